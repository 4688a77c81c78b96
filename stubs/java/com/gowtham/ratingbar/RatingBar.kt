// Stand-in for the compose rating bar of com.gowtham.ratingbar (a914-gowtham/compose-ratingbar),
// which no registry serves. It draws a row of stars, filled up to the value; a tap sets the value
// unless the bar is an indicator.
package com.gowtham.ratingbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class RatingBarConfig {
    internal var size: Dp = 26.dp
    internal var padding: Dp = 2.dp
    internal var isIndicator: Boolean = false
    internal var activeColor: Color = Color(0xFFFFC700)
    internal var inactiveColor: Color = Color(0xFFBDBDBD)
    internal var numStars: Int = 5

    fun size(value: Dp) = apply { size = value }
    fun padding(value: Dp) = apply { padding = value }
    fun isIndicator(value: Boolean) = apply { isIndicator = value }
    fun activeColor(value: Color) = apply { activeColor = value }
    fun inactiveColor(value: Color) = apply { inactiveColor = value }
}

@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    config: RatingBarConfig = RatingBarConfig(),
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    Row(modifier) {
        for (star in 1..config.numStars) {
            val starModifier = Modifier.padding(config.padding).size(config.size)
            // This stub fills each star whole, rounding the value: 3.4 fills three stars and 3.5
            // fills four. The library can also draw part of a star for a fractional rating.
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                tint = if (star <= value + 0.5f) config.activeColor else config.inactiveColor,
                modifier = if (config.isIndicator) starModifier else starModifier.clickable {
                    onValueChange(star.toFloat())
                    onRatingChanged(star.toFloat())
                }
            )
        }
    }
}

@Composable
fun RatingBar(
    rating: Number,
    modifier: Modifier = Modifier,
    config: RatingBarConfig = RatingBarConfig(),
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) = RatingBar(rating.toFloat(), modifier, config, onValueChange, onRatingChanged)
