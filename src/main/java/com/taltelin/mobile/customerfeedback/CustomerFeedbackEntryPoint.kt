/*
 * Builds the intents that the two launch strategies start for feedback and customer service.
 */
package com.taltelin.mobile.customerfeedback

import android.content.Context
import android.content.Intent

interface CustomerFeedbackEntryPoint {
    fun appFeedbackIntent(context: Context): Intent
    fun customerServiceIntent(context: Context): Intent
}
