/*
 * Loads images into ImageViews with Glide through one shared instance.
 */
package com.zaltavia.utils.picture

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads pictures with Glide. */
class GlideEngine private constructor() {

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        /**
         * Created with the companion and never replaced, so createGlideEngine always returns this
         * same object.
         */
        private val instance = GlideEngine()

        fun createGlideEngine(): GlideEngine = instance
    }
}
