/*
 * Draws a horizontally scrolling row of placeholder cards whose surface carries a moving shimmer.
 * SavingsCenterLoadingCarousel lays out five SavingsCenterLoadingCarouselItem cards between edge
 * spacers. Each item converts its card size to pixels and asks animationTransition for two looping
 * values that place the end point of a linear gradient. The start point trails that end point by a
 * fixed distance on both axes, so a light band slides from top left to bottom right and then
 * restarts.
 */
package com.taltelin.mobile.savings.landing.view.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun SavingsCenterLoadingCarousel() {
    // The 16 dp spacers plus each item's 4 dp side spacers leave 20 dp at both ends of the row and
    // 8 dp between cards.
    LazyRow {
        item {
            Spacer(modifier = Modifier.width(16.dp))
        }
        items(count = 5) {
            SavingsCenterLoadingCarouselItem()
        }
        item {
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

@Composable
fun SavingsCenterLoadingCarouselItem() {
    // The faint middle stop forms the moving light band, and outside the start-to-end span the
    // gradient keeps the 0.9 alpha edge colour.
    val listOfGradient: List<Color> = listOf(
        Color.LightGray.copy(alpha = .9f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = .9f)

    )
    val betaXHeight = with(LocalDensity.current) {
        240.dp.toPx()
    }
    val scaleXYHeight = with(LocalDensity.current) {
        160.dp.toPx()
    }
    val ratioForSlantedEdge = .2f
    // Worked example at density 2: scaleXYHeight is 320 px, so slantedEdgeLength is 64 px and the
    // x value runs from 0 to 384 px.
    val slantedEdgeLength = scaleXYHeight * ratioForSlantedEdge

    // Shimmer gradient sweeping diagonally across the placeholder card
    val xAnimation = animationTransition(scaleXYHeight, slantedEdgeLength)
    // Both values share duration, delay and easing, so they stay in step and the band moves along
    // the card's 160 by 240 dp diagonal.
    val yAnimation = animationTransition(betaXHeight, slantedEdgeLength)

    val brush = Brush.linearGradient(
        colors = listOfGradient,
        start = Offset(
            xAnimation.value - slantedEdgeLength,
            yAnimation.value - slantedEdgeLength
        ),
        end = Offset(
            xAnimation.value,
            yAnimation.value
        )
    )
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(4.dp))
        Surface(
            shape = MaterialTheme.shapes.small,
            elevation = 4.dp
        ) {
            Spacer(
                modifier = Modifier
                    .width(160.dp)
                    .height(240.dp)
                    .background(brush)
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
    }
}

@Composable
fun animationTransition(scaleXY: Float, slantedEdgeLength: Float): State<Float> {
    val transition = rememberInfiniteTransition()
    return transition.animateFloat(
        initialValue = 0f,
        targetValue = scaleXY + slantedEdgeLength,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1300, delayMillis = 300, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
}
