/*
 * Context and lifecycle helpers for Compose: one walks ContextWrapper chains up to the hosting
 * Activity, and the other exposes lifecycle events as Compose state.
 */
package com.taltelin.amp.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Recurses through each wrapper's baseContext and returns null when the chain ends without
 * reaching an Activity.
 */
fun Context.findActivity(): Activity? = when (this) {
  is Activity -> this
  is ContextWrapper -> baseContext.findActivity()
  else -> null
}

/**
 * A Composable function that returns the latest [Lifecycle.Event] observed on the [LifecycleOwner],
 * or [Lifecycle.Event.ON_ANY] before any event has been observed.
 */
@Composable
fun rememberLifecycleEvent(owner: LifecycleOwner = LocalLifecycleOwner.current): Lifecycle.Event {
  var state by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
  // Keyed on owner, so a new owner disposes the old observer and registers a fresh one; removing
  // it in onDispose stops it writing state after leaving composition.
  DisposableEffect(owner) {
    val observer = LifecycleEventObserver { _, event ->
      state = event
    }
    owner.lifecycle.addObserver(observer)
    onDispose {
      owner.lifecycle.removeObserver(observer)
    }
  }
  return state
}
