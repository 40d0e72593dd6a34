/*
 * TextView that puts a run of tag words before its content, each tag drawn with its own
 * white-on-red span.
 */
package com.zaltavia.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text led by tag words, each white on red. */
class TagTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setContentAndTag(content: String, tags: List<String>) {
        val text = SpannableStringBuilder()
        for (tag in tags) {
            // Each span starts at the current end of the text, so it covers just the tag that is
            // appended next.
            val start = text.length
            text.append(tag)
            text.setSpan(BackgroundColorSpan(Color.parseColor("#E53935")), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(Color.WHITE), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The space is appended after the spans are set, and EXCLUSIVE_EXCLUSIVE spans do not
            // grow over text added at their end, so the space between tags stays uncoloured. Tags
            // "A" and "B" with content "x" give "A B x".
            text.append(" ")
        }
        setText(text.append(content))
    }
}
