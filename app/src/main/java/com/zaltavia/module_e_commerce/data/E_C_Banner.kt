/*
 * Carousel entry for XBanner, which reads the image address through getXBannerUrl.
 */
package com.zaltavia.module_e_commerce.data

import com.stx.xhb.androidx.entity.SimpleBannerInfo

data class E_C_Banner(val res:Int?=0,val url:String?=""): SimpleBannerInfo(){

    override fun getXBannerUrl(): String? {
      return url
    }
}
