package com.taltelin.mobile.ui.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * The view drawn into a bitmap at its laid-out size; a view not laid out yet is measured at its
 * wanted size first. Null when it has no size.
 */
fun View.toBitmap(): Bitmap? {
    if (width == 0 || height == 0) {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(unspecified, unspecified)
        layout(0, 0, measuredWidth, measuredHeight)
    }
    if (width == 0 || height == 0) return null
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
}
