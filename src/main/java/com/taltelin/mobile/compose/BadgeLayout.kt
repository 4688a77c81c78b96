package com.taltelin.mobile.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

/** Lays a badge out at least as wide as it is high, centred, so a short count sits in a circle. */
fun Modifier.badgeLayout(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val side = maxOf(placeable.width, placeable.height)
    layout(side, side) {
        placeable.placeRelative((side - placeable.width) / 2, (side - placeable.height) / 2)
    }
}
