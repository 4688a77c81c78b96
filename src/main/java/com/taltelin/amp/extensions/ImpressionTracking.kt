/*
 * Times how long a composable stays visible while the lifecycle event is ON_RESUME. Each layout
 * pass sets a flag when the element's center lies within zero to the scrollableSize bounds, in
 * window coordinates. An effect keyed on that flag and the event starts a session, then reports
 * the elapsed milliseconds when either key changes or the element leaves composition.
 */
package com.taltelin.amp.extensions

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle

fun Modifier.impressionTracking(
    scrollableSize: () -> IntSize,
    startAnalytics: () -> Unit,
    endAnalytics: (elapsedTime: Long) -> Unit
): Modifier {
    return composed {
        var isMajorityVisible by remember { mutableStateOf(false) }
        val lifecycleEvent = rememberLifecycleEvent()

        // Any key change disposes the previous effect first, so a running session is closed
        // through endAnalytics before another can start.
        DisposableEffect(isMajorityVisible, lifecycleEvent) {
            if (isMajorityVisible && lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                val startTime = System.currentTimeMillis()
                startAnalytics()

                onDispose {
                    val elapsedTime = System.currentTimeMillis() - startTime
                    endAnalytics(elapsedTime)
                }
            } else {
                onDispose {}
            }
        }
        onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
            val position = layoutCoordinates.positionInWindow()
            val centerX = position.x + layoutCoordinates.size.width.div(2)
            val centerY = position.y + layoutCoordinates.size.height.div(2)
            val boundSize = scrollableSize.invoke()
            // Example: with bounds 1080x1920, an element at y 1800 with height 400 has centerY
            // 2000, so it is not visible.
            isMajorityVisible =
                (centerX in 0.0..boundSize.width.toDouble()) &&
                (centerY in 0.0..boundSize.height.toDouble())
        }
    }
}
