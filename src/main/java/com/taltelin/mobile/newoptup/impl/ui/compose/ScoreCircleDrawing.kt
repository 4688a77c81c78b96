/*
 * Draw callback for a circular score gauge. It first paints a background ring in the given colour,
 * 4 dp thicker than strokeWidth, then a white round-capped arc on top. The arc runs clockwise from
 * the top for sweepAngle degrees, so 360 closes the ring. The ring size depends only on the canvas
 * width.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class ScoreCircleDrawing(
    private val backgroundCircleColor: Color,
    private val strokeWidth: Dp,
    private val sweepAngle: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The radius is a third of the width. The arc's box is centred and square, with side
            // center.x + width / 6 = 2/3 width, the ring's diameter. For example, width 300 gives
            // radius 100 and a 200 by 200 box at the centre minus 100, so the arc lies exactly on
            // the ring.
            val radius: Float = size.width / 3
            // Background ring, slightly wider than the progress arc
            drawCircle(
                color = backgroundCircleColor,
                radius = radius,
                style = Stroke(
                    width = (strokeWidth + 4.dp).toPx(),
                ),
            )
            // Progress arc starting at the top of the ring
            drawArc(
                color = Color.White,
                startAngle = -90f,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset(
                    x = (center.x - size.width / 3),
                    y = (center.y - size.width / 3),
                ),
                size = Size(
                    width = (center.x + size.width / 6),
                    height = (center.x + size.width / 6),
                ),
                style = Stroke(
                    width = strokeWidth.toPx(),
                    cap = StrokeCap.Round,
                ),
            )
        }
    }
}
