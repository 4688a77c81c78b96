/*
 * Opens FisModalActivity with the configuration stored as an extra under KEY_DATA, and reads the
 * resulting FisCard back from the same key.
 */
package com.alronex.fis.sdk

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.alronex.fis.sdk.model.FisCard
import com.alronex.fis.sdk.model.FisConfiguration
import com.alronex.fis.sdk.ui.FisModalActivity

class GetFisCard : ActivityResultContract<FisConfiguration, FisCard?>() {

    override fun createIntent(context: Context, input: FisConfiguration): Intent {
        return Intent(context, FisModalActivity::class.java).apply {
            input?.let { putExtra(KEY_DATA, it) }
        }
    }

    /**
     * resultCode is not checked, so a missing intent or missing extra yields null, which
     * FisSdkImpl reports as a dismissal.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): FisCard? {
        return intent?.getParcelableExtra(KEY_DATA)
    }

    companion object {
        const val KEY_DATA = "FIS_MODAL_DATA"
    }
}
