package com.taltelin.design.components

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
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

    /** The text view that [makeLink] and [registerListener] act on: this one, or one that a layout holds. */
    private var target: TextView = this

    /** Makes a link of [textView], a plain text view of a layout. */
    constructor(textView: TextView) : this(textView.context) {
        target = textView
    }

    /** Gives the target text view the link's look: underlined, in the accent colour, clickable. */
    fun makeLink(): KdsLink = apply {
        target.paintFlags = target.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        target.setTextColor(context.resolveColorAttribute(R.attr.accentLessProminent))
        target.isClickable = true
    }

    /** Tells [listener] of each tap on the target text view. */
    fun registerListener(listener: LinkClickListener): KdsLink = apply {
        target.setOnClickListener { listener.onClick() }
    }

    fun interface LinkClickListener {
        fun onClick()
    }
}
