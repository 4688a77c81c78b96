/*
 * Copies every measured layout size into the given card-size state, so code reading that state
 * recomposes or redraws with the new dimensions.
 */
package com.taltelin.mobile.pdp.impl.ui.variants

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

private class CardSizeLayoutListener(private val cardSize: MutableState<IntSize>) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        cardSize.value = it.size
    }
}
