/*
 * Draw callback that outlines the whole drawing area with a rounded rectangle in the given color
 * and stroke style.
 */
package com.taltelin.mobile.pdp.impl.ui.coupon

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class CouponBorderDrawer(
    private val borderColor: Color,
    private val stroke: Stroke
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // DrawScope measures in pixels, so this radius is 8px and is not scaled by screen density.
        val radius = 8.0f
        with(drawScope) {
            drawRoundRect(
                color = borderColor,
                style = stroke,
                cornerRadius = CornerRadius(radius, radius)
            )
        }
    }
}
