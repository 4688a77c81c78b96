/*
 * Provides modifiers for ad cards: one reports on every layout pass whether an element's center
 * lies inside an area anchored at the window origin, the other fixes card dimensions per ad type.
 */
package com.taltelin.mobile.monetization.views.modifiers

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.monetization.model.AdType

// Reports whether the center of this element lies within the scrollable area.
internal fun Modifier.toaAnalytic(
    scrollableSize: () -> IntSize,
    setVisibility: (Boolean) -> Unit,
) = onGloballyPositioned { layoutCoordinates ->
    val position = layoutCoordinates.positionInWindow()

    // Center in window pixels, with integer halving of size, e.g. x 100 and width 201 give middleX
    // 200.
    val middleX = position.x + layoutCoordinates.size.width / 2
    val middleY = position.y + layoutCoordinates.size.height / 2

    // Read on each layout pass so the latest container size is compared.
    val size = scrollableSize()
    val measuredHeight = size.height
    val measureWidth = size.width

    // Both ranges start at 0 and include their ends, so a center at y 900 in an 800-high area
    // counts as not visible.
    val isVisible = (middleX in 0f..measureWidth.toFloat()) && (middleY in 0f..measuredHeight.toFloat())

    setVisibility(isVisible)
}

internal fun Modifier.toaCardSize(
    adType: AdType,
): Modifier =
    then(
        when(adType) {
            AdType.BANNER -> fillMaxWidth().height(84.dp)
            AdType.CARD -> fillMaxHeight().width(160.dp)
            AdType.HERO -> fillMaxSize()
        }
    )
