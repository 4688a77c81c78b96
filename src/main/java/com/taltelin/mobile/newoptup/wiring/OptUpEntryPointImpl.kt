/*
 * Lets other features open the nutrition insight screen. getOptUpIntent only builds the Intent
 * through NewNutritionInsightActivity.buildIntent, and the caller must start it.
 */
package com.taltelin.mobile.newoptup.wiring

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.newoptup.OptUpEntryPoint
import com.taltelin.mobile.newoptup.impl.ui.NewNutritionInsightActivity
import javax.inject.Inject

class OptUpEntryPointImpl @Inject constructor(): OptUpEntryPoint {

    override fun getOptUpIntent(context: Context): Intent {
        return NewNutritionInsightActivity.buildIntent(context)
    }

}
