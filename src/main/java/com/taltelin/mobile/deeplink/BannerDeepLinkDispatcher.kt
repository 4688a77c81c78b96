package com.taltelin.mobile.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Applies flags to the intent based on the passed in [context]
 *
 * If [maintainBackStack] is false or [context] is not an Activity, [Intent.FLAG_ACTIVITY_NEW_TASK] and
 * [Intent.FLAG_ACTIVITY_CLEAR_TOP] will be set on the intent for navigation.
 */
fun Intent.determineBackStack(
    context: Context,
    maintainBackStack: Boolean
): Intent =
    apply {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // back stack is only kept when both the flag asks for it and the caller is an Activity.
        if (maintainBackStack && context is Activity) {
            // Nothing to do
        } else {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
