package com.taltelin.mobile.ui.util

import android.os.SystemClock
import android.view.View

/** Time that has to pass after a click before the same view takes the next one. */
const val DEFAULT_SAFE_CLICK_INTERVAL_MS = 1000L

/**
 * Sets a click listener that drops any click that comes within [interval] milliseconds of the
 * last click it let through, so a double tap runs [onSafeClick] once.
 */
fun View.setSafeOnClickListener(interval: Long = DEFAULT_SAFE_CLICK_INTERVAL_MS, onSafeClick: (View) -> Unit) =
    setSafeClickListener(this, interval, onSafeClick)

private fun setSafeClickListener(view: View, interval: Long, onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    view.setOnClickListener { clicked ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            onSafeClick(clicked)
        }
    }
}

/** The same safe click listener, for callers that import it from this object. */
object ListenerUtils {
    fun View.setSafeOnClickListener(interval: Long = DEFAULT_SAFE_CLICK_INTERVAL_MS, onSafeClick: (View) -> Unit) =
        setSafeClickListener(this, interval, onSafeClick)
}
