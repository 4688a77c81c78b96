package com.taltelin.mobile.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that doesn't jump to a child when it takes focus; it moves only when the user
 * scrolls it.
 */
class NonFocusingScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int = 0
}
