/*
 * Helper for drawing screen content under a transparent status bar.
 */
package com.zaltavia.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtils {
    /** Lays the content under a transparent status bar; darkText for light pages. */
    fun transparencyBar(activity: Activity, darkText: Boolean) {
        val window = activity.window
        // Without this flag the window does not draw the bar background, and the transparent
        // statusBarColor would not take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE puts content under the bar without layout jumps;
        // LIGHT_STATUS_BAR turns the bar icons dark, and passing false adds nothing, leaving them
        // light.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                if (darkText) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    }
}
