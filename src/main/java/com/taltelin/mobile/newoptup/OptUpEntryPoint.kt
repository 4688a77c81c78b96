package com.taltelin.mobile.newoptup

import android.content.Context
import android.content.Intent

/**
 * Callers get back an Intent and start it themselves; a context is needed to build it.
 */
interface OptUpEntryPoint {

    /**
     * @return an [Intent] to navigate to Opt Up Screen.
     */
    fun getOptUpIntent(context: Context): Intent
}
