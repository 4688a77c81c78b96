package com.taltelin.mobile.ui.extensions

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

/**
 * Delegate view binding to the actual widget view
 */
fun <T : View> Activity.bind(@IdRes id: Int): Lazy<T> {
    // Looked up once on first access and cached, even if null; unsynchronized, so main thread
    // only.
    return lazy(mode = LazyThreadSafetyMode.NONE) { findViewById<T>(id) as T }
}
