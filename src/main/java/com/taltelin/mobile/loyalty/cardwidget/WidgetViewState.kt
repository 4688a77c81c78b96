package com.taltelin.mobile.loyalty.cardwidget

import android.graphics.Bitmap

/**
 * View state that represents the widget UI.
 */
internal sealed class WidgetViewState {
    /**
     * Sealed, so the when in onUpdate must handle each subtype.
     */
    data class Data(val barcode: String, val bitmap: Bitmap) : WidgetViewState()
    object SignedOut : WidgetViewState()
    object Error : WidgetViewState()
}
