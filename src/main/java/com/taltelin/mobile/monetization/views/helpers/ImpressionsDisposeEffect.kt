/*
 * Forwards resume and pause events of the current lifecycle owner to callbacks while this
 * composable is shown, and calls onDisposed when it leaves or its key changes.
 */
package com.taltelin.mobile.monetization.views.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun ImpressionsDisposeEffect(
    key: String,
    onLifecycleResumed: () -> Unit,
    onLifecyclePaused: () -> Unit,
    onDisposed: () -> Unit,
) {
    val context = LocalLifecycleOwner.current

    // The callbacks are captured when the effect starts, and only a new key restarts it, which
    // disposes the old observer before adding a new one.
    DisposableEffect(key) {
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onLifecycleResumed()
                Lifecycle.Event.ON_PAUSE -> onLifecyclePaused()
                else -> {}
            }
        }
        // Adding an observer to an already resumed lifecycle delivers ON_RESUME at once, so
        // onLifecycleResumed fires on first show.
        context.lifecycle.addObserver(lifecycleObserver)

        onDispose {
            onDisposed()
            context.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}
