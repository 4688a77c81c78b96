/*
 * Maps a float offset held in Compose state to a vertical-only IntOffset, reading the state on
 * each call.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class ToolbarOffset(
    private val toolbarOffsetHeightPx: MutableState<Float>
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        // Rounded, then negated: a stored 12.6 gives y = -13, moving content up; x stays 0.
        return IntOffset(0, -toolbarOffsetHeightPx.value.roundToInt())
    }
}
