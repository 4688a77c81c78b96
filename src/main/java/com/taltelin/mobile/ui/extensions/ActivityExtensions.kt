package com.taltelin.mobile.ui.extensions

import android.app.Activity
import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.core.view.WindowCompat

/**
 * Draws [backgroundRes] (a drawable or colour) behind the whole window, status bar included.
 */
fun Activity.setFullScreenBackground(@DrawableRes backgroundRes: Int) {
    window.setBackgroundDrawableResource(backgroundRes)
    window.statusBarColor = Color.TRANSPARENT
}

/** [setFullScreenBackground] on [activity], for callers that pass it. */
@JvmName("setFullScreenBackgroundOf")
fun setFullScreenBackground(activity: Activity, @DrawableRes backgroundRes: Int) =
    activity.setFullScreenBackground(backgroundRes)

/**
 * Gives the status bar light icons, for a dark background behind it.
 */
fun Activity?.setStatusBarDark() {
    val window = this?.window ?: return
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
}
