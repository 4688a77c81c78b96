package com.taltelin.design.components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.taltelin.design.R
import com.taltelin.design.extensions.resolveColorAttribute

/** A text link: underlined, in the theme's accent colour. */
class KdsLink @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    init {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setTextColor(context.resolveColorAttribute(R.attr.accentLessProminent))
        isClickable = true
    }
}
