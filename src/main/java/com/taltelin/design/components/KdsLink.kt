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

    /** Makes a link of the characters [start] to [end] of [text], which [textView] then shows. */
    constructor(textView: TextView, text: String, start: Int, end: Int) : this(textView.context) {
        target = textView
        linkRange = start until end
        textView.text = text
    }

    /** The characters of the target's text that are the link; null when the whole text is. */
    private var linkRange: IntRange? = null

    /** Gives the target text view the link's look: underlined, in the accent colour, clickable. */
    fun makeLink(): KdsLink = apply {
        linkRange?.let { range ->
            target.text = android.text.SpannableString(target.text).apply {
                setSpan(android.text.style.UnderlineSpan(), range.first, range.last + 1, 0)
                setSpan(android.text.style.ForegroundColorSpan(context.resolveColorAttribute(R.attr.accentLessProminent)), range.first, range.last + 1, 0)
            }
            target.isClickable = true
            return@apply
        }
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
