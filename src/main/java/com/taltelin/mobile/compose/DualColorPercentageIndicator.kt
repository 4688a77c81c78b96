/*
 * Draws a circular progress ring on a square canvas: a full background circle, then a
 * progress-coloured arc over it starting at the top and sweeping clockwise.
 */
package com.taltelin.mobile.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme

/**
 *此元件繪製一個背景圓圈，並以弧線顯示目前的進度
 * @param modifier 套用於畫布的修飾符，例如 padding 或點擊監聽器
 * @param size 元件的寬度和高度
 * @param progress 進度，以 0 到 1 之間的比例表示
 * @param stroke 圓圈與弧線的筆劃寬度
 * @param progressColor 進度弧線的顏色
 * @param backgroundColor 背景圓圈的顏色
 **/

@Composable
fun DualColorPercentageIndicator(
    modifier: Modifier = Modifier,
    size: Dp,
    progress: Float,
    stroke: Dp = 4.dp,
    progressColor: Color,
    backgroundColor: Color
) {
    // The fixed size comes first, so the caller's modifier is applied after the square size has
    // been set.
    Canvas(modifier = Modifier.size(size).then(modifier)) {
        // With no radius given, the circle spans the smaller canvas side, and half the stroke
        // width falls outside the canvas.
        drawCircle(
            color = backgroundColor,
            style = Stroke(stroke.toPx())
        )
        // Angles run clockwise from three o'clock, so 270 is twelve o'clock; progress 0.75 sweeps
        // 270 degrees, ending at nine o'clock. Progress is not clamped to 0..1.
        drawArc(
            color = progressColor,
            startAngle = 270f,
            sweepAngle = progress * 360f,
            useCenter = false,
            style = Stroke(width = stroke.toPx())
        )
    }
}

/**
 * 此功能在主題中顯示一個示範用的進度指示器
 **/
@Composable
private fun Demo() {
    KdsTheme {
        DualColorPercentageIndicator(
            size = 100.dp,
            progress = .75f,
            progressColor = Color.Blue,
            backgroundColor = Color.Gray
        )
    }
}
