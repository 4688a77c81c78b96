/*
 * Each level forwards the tag, message and optional throwable to the matching android.util.Log
 * call, so the output is the platform log.
 */
package com.taltelin.mobile.util.log

/** The app's log, written to the platform log. */
object Log {
    /**
     * JvmOverloads also gives Java callers a two-argument form with no throwable. The tag may be
     * null, and it is passed on as given.
     */
    @JvmStatic
    @JvmOverloads
    fun v(tag: String?, message: String, throwable: Throwable? = null) {
        android.util.Log.v(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun d(tag: String?, message: String, throwable: Throwable? = null) {
        android.util.Log.d(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String?, message: String, throwable: Throwable? = null) {
        android.util.Log.i(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String?, message: String, throwable: Throwable? = null) {
        android.util.Log.w(tag, message, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, message: String, throwable: Throwable? = null) {
        android.util.Log.e(tag, message, throwable)
    }
}
