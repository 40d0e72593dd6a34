/*
 * MainActivity casts each tab path's ARouter result to this and calls getFragment when nothing was
 * restored.
 */
package com.zaltavia.frame.common.provider

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

/** A module's tab: found by its route path through ARouter, it makes the tab's fragment. */
interface FragmentProvider : IProvider {
    fun getFragment(): Fragment
}
