package com.taltelin.design.components

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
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

    /** The text the target shows when only a part of it, from [linkBegin] up to [linkEnd], is the link. */
    private var linkText: String? = null
    private var linkBegin = 0
    private var linkEnd = 0

    /** Makes a link of [text]'s characters from [begin] up to [end] (exclusive), which [textView] shows. */
    @JvmOverloads
    constructor(textView: TextView, text: String, begin: Int, end: Int = text.length) : this(textView) {
        linkText = text
        linkBegin = begin
        linkEnd = end
    }

    /** Gives the target text view (or its link part) the link's look: underlined, in the accent colour, clickable. */
    fun makeLink(): KdsLink = apply {
        val color = context.resolveColorAttribute(R.attr.accentLessProminent)
        val text = linkText
        if (text == null) {
            target.paintFlags = target.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            target.setTextColor(color)
        } else {
            target.text = SpannableString(text).apply {
                setSpan(UnderlineSpan(), linkBegin, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(color), linkBegin, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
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
