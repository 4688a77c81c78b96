/*
 * Draws a 4-pixel line in the supplied colour from the canvas origin to the point held in the
 * card-size state, reading that state at each draw.
 */
package com.taltelin.mobile.pdp.impl.ui.variants

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize

private class ProductVariantTagStrokeCanvas(
    private val cardSize: MutableState<IntSize>,
    private val strokeColor: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope) {
        val startOffset = Offset(x = 0.0f, y = 0.0f)
        // If the state still holds a zero size, the start and end points are the same and nothing
        // visible is drawn.
        val endOffset = Offset(
            x = cardSize.value.width.toFloat(),
            y = cardSize.value.height.toFloat(),
        )
        // Diagonal line from the top-left to the bottom-right corner of the card
        canvas.drawLine(
            color = strokeColor,
            start = startOffset,
            end = endOffset,
            strokeWidth = 4.0f,
        )
    }
}
