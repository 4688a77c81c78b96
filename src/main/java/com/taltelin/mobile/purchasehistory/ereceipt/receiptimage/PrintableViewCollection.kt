package com.taltelin.mobile.purchasehistory.ereceipt.receiptimage

import android.graphics.Color
import android.widget.TextView

/**
 * Interface for view holders that have a collection of views that can be converted to a print ready format
 */
interface PrintableViewCollection {
    /**
     * The list of TextViews inside the view holder that need to be changed to a print ready color
     * The color that we need to set it to is black.
     */
    val textViews: List<TextView>

    /**
     * Converts all of the text views to a printable color - black
     */
    fun convertTextToPrintReadyColor() {
        // Must run after binding, because bind resets the color to the theme's primary text color.
        // An empty list changes nothing.
        textViews.forEach {
            it.setTextColor(Color.BLACK)
        }
    }
}
