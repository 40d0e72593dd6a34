/*
 * Hosts a web page in an X5WebView and decides, link by link, whether the page, another installed
 * app or this screen handles navigation. Callers open it through start(), which stores the address
 * in the "url" extra. initView then sets the web view's storage paths, exposes a script bridge,
 * installs the link handler and finally loads that address. The link handler sends app-scheme
 * links out through an ACTION_VIEW intent and reloads http links in place. It treats "go:back" as
 * a back step that closes the screen when there is no page history.
 */
package com.zaltavia.module_e_commerce.ui.module_1

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.zaltavia.frame.common.mvvm.BaseWebActivity
import com.zaltavia.module_e_commerce.R
import com.zaltavia.utils.LogUtils
import com.zaltavia.utils.ToastUtil
import com.zaltavia.view.webview.WebContrl
import com.zaltavia.view.webview.X5WebView

/**
 * The route path lets the routing library open this screen by path as well as through start().
 */
@Route(path = "/moduleCoreE_Commerce/E_CommerceWebActivity", name = "电商web")
class E_CommerceWebActivity : BaseWebActivity() {



    /**
     * Holds the "url" extra read in initView; it is null if the extra was absent.
     */
    private var currentUrl:String? = null
    /**
     * Fixed page addresses for callers to pass to start(); each one carries its app_key as a query
     * parameter after the hash.
     */
    companion object Launcher{
        const val specialEditionUrl = "http://jingpage.com/#/specialEdition?app_key=SPECIAL_EDITION_APP_KEY"
        const val tmallOneUrl = "http://jingpage.com/#/tmallOne?app_key=TMALL_ONE_APP_KEY"
        const val doubleUrl = "http://jingpage.com/#/double?app_key=DOUBLE_APP_KEY"
        const val ddqUrl = "http://jingpage.com/#/ddq?app_key=DDQ_APP_KEY"
        const val doubleUrlAlt = "http://jingpage.com/#/double?app_key=DOUBLE_APP_KEY"
        const val nineMailUrl = "http://jingpage.com/#/nineMail?app_key=NINE_MAIL_APP_KEY"
        const val fqbUrl = "http://jingpage.com/#/fqb?app_key=FQB_APP_KEY"
        const val doubleUrlAlt2 = "http://jingpage.com/#/double?app_key=DOUBLE_APP_KEY"
        const val fqbUrlAlt = "http://jingpage.com/#/fqb?app_key=FQB_APP_KEY"
        const val ddqUrlAlt = "http://jingpage.com/#/ddq?app_key=DDQ_APP_KEY"
        const val productSpaUrl = "http://jingpage.com/#/productSpa?app_key=PRODUCT_SPA_APP_KEY"
        const val tipOffUrl = "http://jingpage.com/#/tipOff?app_key=TIP_OFF_APP_KEY"
        @JvmStatic
        fun start(context: Context, title:String?, url: String) {
            val intent = Intent(context, E_CommerceWebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("url", url)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }






    override fun getLayoutId(): Int {
        return  R.layout.e_commerce_activity_web
    }

    override fun hasTitleBar(): Boolean  = true

    override fun initView() {
        // Databases, app cache and geolocation data are kept in app-private directories from
        // getDir, which creates each folder when it is missing.
        val webSettings: WebSettings = findViewById<X5WebView>(R.id.webView).settings

        val dir = getDir("databases", Context.MODE_PRIVATE)

        webSettings.setDatabasePath(dir.path)

        webSettings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).path)

        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).path)

        // Pages can call WebContrl methods through the JavaScript object named "webCtrl". It is
        // bound before the first load, so the first page already sees it.
        findViewById<X5WebView>(R.id.webView).addJavascriptInterface(WebContrl(this, findViewById<X5WebView>(R.id.webView)), "webCtrl")


        findViewById<X5WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Links containing "s.click" return false, so the web view loads them itself
                // without going through the scheme checks below.
                if (url.contains("s.click")) {
                    return false
                }
                LogUtils.e("shouldOverrideUrl--->", "$url-------")
                // Listed app schemes are handed to the system as an ACTION_VIEW intent and
                // consumed. If no app can take the intent, startActivity throws, and the catch
                // shows a toast instead while still consuming the link.
                try {
                    if (url.startsWith("weixin://") || //微信
                            url.startsWith("alipays://") || //支付宝
                            url.startsWith("mailto://") || //邮件
                            url.startsWith("geo://") || //地图
                            url.startsWith("tel://") || //电话
                            url.startsWith("dianping://") ||  //大众点评
                            url.startsWith("tbopen://") ||
                            url.startsWith("openapp.jdmobile://") ||
                            url.startsWith("tmast://") ||
                            url.startsWith("taobao://")  //淘宝

                    ) {
                        //其他自定义的scheme
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    ToastUtil.showToast("没有安装该app!")
                    return true
                }
                // Web links are loaded into this same view rather than opened in a browser.
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url)
                }

                // "go:back" is a command sent by the page. It stops any load in progress and steps
                // back in history, and it finishes the activity when there is nothing to go back
                // to.
                if (url.startsWith("go:") && url.startsWith("go:back")) {
                    //详情跳转上级页
                    if (findViewById<X5WebView>(R.id.webView).canGoBack()) {
                        findViewById<X5WebView>(R.id.webView).stopLoading()
                        findViewById<X5WebView>(R.id.webView).goBack()
                    } else {
                        finish()
                    }
                }
                // Every link not returned above is consumed here, so an unrecognised scheme leads
                // nowhere.
                return true
            }
        }

        currentUrl = intent.getStringExtra("url")

        findViewById<X5WebView>(R.id.webView).loadUrl(currentUrl)
    }

    override fun onLoadFinished() {

    }


}
