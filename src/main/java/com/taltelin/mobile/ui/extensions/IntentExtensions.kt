package com.taltelin.mobile.ui.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * Starts [intent], then runs [onStarted]; when no app can handle it, shows [errorMessage]
 * instead.
 */
fun Context.startIntentOrShowError(intent: Intent, errorMessage: String, onStarted: () -> Unit = {}) {
    try {
        startActivity(intent)
        onStarted()
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }
}
