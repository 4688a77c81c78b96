package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.ui.dialog.AlertModalKt
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource

/**
 * A convenience class for showing a Tip Disclaimer
 */
class TipDisclaimerDialog : DialogFragment() {

    /**
     * Build the dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reads the banner from arguments, which survive fragment recreation, and falls back to
        // the Taltelin display text when none was set.
        val bannerName = arguments?.getString(BANNER_NAME) ?: Banners.TALTELIN.displayText
        // The banner name is passed twice to fill two placeholders in the tipping policy string.
        return AlertModalKt.buildAlertDialogWithPositiveCallback(
            requireContext(),
            Resource(R.string.tipping_policy_header),
            Formatted(
                R.string.tipping_policy,
                bannerName,
                bannerName
            ),
            Resource(R.string.tipping_policy_done)
        ) { _, _ -> onOkClicked() }.create()
    }

    private fun onOkClicked() {
        dismiss()
    }

    companion object {
        /**
         * Argument key shared by build and onCreateDialog.
         */
        private const val BANNER_NAME: String = "bannerName"

        /**
         * The fragment tag
         */
        const val TAG = "TipDisclaimerTagID"

        /**
         * Build a new tip disclaimer dialog for a given [bannerName]
         */
        fun build(bannerName: String): TipDisclaimerDialog =
            TipDisclaimerDialog().apply {
                // Passed through arguments rather than a constructor, so the system can restore
                // the fragment with its banner name.
                arguments = Bundle().apply { putString(BANNER_NAME, bannerName) }
            }
    }
}
