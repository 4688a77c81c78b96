/*
 * Hosts the modal bottom sheet and turns FisListener callbacks into an activity result. onCreate
 * hands the FisConfiguration from the launching intent to a ModalBottomSheet. onAddClicked returns
 * the card under the same extra key with RESULT_OK, and onDismiss finishes with RESULT_CANCELED.
 */
package com.alronex.fis.sdk.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import com.alronex.fis.sdk.model.FisCard
import com.alronex.fis.sdk.model.FisConfiguration
import com.alronex.fis.sdk.util.FisListener

/**
 * SDK Modal experience
 */
class FisModalActivity : FragmentActivity(), FisListener {

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet is shown only on first creation, because after recreation the fragment manager
        // restores it. Without the extra, nothing is shown.
        if (savedInstanceState == null) intent.getParcelableExtra<FisConfiguration>("FIS_MODAL_DATA")?.let { configuration ->
            ModalBottomSheet().let { sheet ->
                sheet.arguments = bundleOf("FIS_CONFIGURATION" to configuration)
                sheet.show(supportFragmentManager, "BOTTOM_SHEET_MODAL")
            }
        }
    }

    // endregion

    // region FisListener

    override fun onDismiss() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onAddClicked(fisCard: FisCard) {
        val data = Intent()
        data.putExtra("FIS_MODAL_DATA", fisCard)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    // endregion
}
