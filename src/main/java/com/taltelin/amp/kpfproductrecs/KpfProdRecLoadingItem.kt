/*
 * Draws an animated placeholder for a product carousel item while content loads. Two infinite
 * float animations move a diagonal gradient band across the item, and the same brush paints both a
 * card-shaped surface and a bar beside it.
 */
package com.taltelin.amp.kpfproductrecs

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.taltelin.amp.R

@Composable
fun LoadingCarouselItem() {
    val gradient = listOf(Color.LightGray.copy(alpha = 0.9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.9f))

    val rotationHeight = with(LocalDensity.current) { 200.dp.toPx() }
    val rotationWidth = with(LocalDensity.current) { 160.dp.toPx() }
    // With 160dp of width, extraSize is 32dp in pixels, and the same value is used for both axes,
    // so x animates from 0 to 192dp and y from 0 to 232dp.
    val extraSize = rotationWidth * 0.2f
    val xOffset = animationTransition(rotationWidth, extraSize)
    val yOffset = animationTransition(rotationHeight, extraSize)

    // The gradient runs from (x - extraSize, y - extraSize) to (x, y), so the light band stays
    // 32dp long on each axis while both animations slide it forward.
    val brush = Brush.linearGradient(colors = gradient,
        start = Offset(xOffset.value - extraSize, yOffset.value - extraSize),
        end = Offset(xOffset.value, yOffset.value))

    // The same 4 is used as the spacer width in dp and as the surface elevation in dp.
    val padding = 4f

    Row(verticalAlignment = Alignment.Top) {
        Spacer(modifier = Modifier
            .width(padding.dp)
            .padding(start = dimensionResource(R.dimen.kds_space_16)))
        Surface(shape = MaterialTheme.shapes.small,
            elevation = padding.dp) {
            // requiredWidth comes first, so the card stays 89% of the screen width, and
            // size(174.dp) only fixes its height.
            Spacer(
                modifier = Modifier
                    .requiredWidth((LocalConfiguration.current.screenWidthDp.dp * (0.89f)))
                    .size(174.dp)
                    .background(brush = brush)
            )
        }
        // Padding is applied before the background, so only 14dp of the 30dp bar is painted.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(30.dp)
            .padding(vertical = 8.dp)
            .background(brush = brush))
    }
}

/**
 * Animates from 0 to translateAnim + extraSize. Each cycle waits 300ms, then moves linearly for
 * 1300ms and restarts from 0.
 */
@Composable
private fun animationTransition(translateAnim: Float, extraSize: Float): State<Float> =
    rememberInfiniteTransition().animateFloat(initialValue = 0f,
        targetValue = translateAnim + extraSize,
        animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1300,
            delayMillis = 300,
            easing = LinearEasing),
            repeatMode = RepeatMode.Restart)
    )
