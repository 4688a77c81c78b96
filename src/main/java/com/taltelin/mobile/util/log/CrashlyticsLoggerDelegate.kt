package com.taltelin.mobile.util.log

import javax.inject.Inject

/** Records exceptions that were handled but should be seen, in the app's log. */
class CrashlyticsLoggerDelegate @Inject constructor() {
    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message ?: throwable.javaClass.name, throwable)
    }

    private companion object {
        const val TAG = "NonFatal"
    }
}
