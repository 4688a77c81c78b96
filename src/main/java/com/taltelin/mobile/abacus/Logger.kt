package com.taltelin.mobile.abacus

import android.util.Log
import javax.inject.Inject

/** Where the experiment client reports what went wrong. */
class Logger @Inject constructor() {
    fun warn(message: String, throwable: Throwable? = null) {
        Log.w("Abacus", message, throwable)
    }
}
