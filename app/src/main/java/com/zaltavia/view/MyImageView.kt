package com.zaltavia.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The app's image button. */
class MyImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
