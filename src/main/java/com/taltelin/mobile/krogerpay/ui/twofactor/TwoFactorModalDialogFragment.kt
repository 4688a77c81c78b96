package com.taltelin.mobile.krogerpay.ui.twofactor

import android.app.Dialog
import android.os.Bundle
import android.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager

/**
 * The two-factor prompt: Taltelin Pay confirms each payment with a code texted to the shopper's
 * verified mobile number. It is shown once: showing it records that it was seen, which
 * TwoFactorOnboardingFeature reads.
 */
class TwoFactorModalDialogFragment() : DialogFragment() {

    constructor(launchedFrom: LaunchedFrom) : this() {
        arguments = bundleOf(LAUNCHED_FROM to launchedFrom.name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        SharedPreferencesManager(requireContext()).setBoolean(HAS_SEEN_TWO_FACTOR_MODAL_PREFS_KEY, true)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.two_factor_modal_title)
            .setMessage(R.string.two_factor_modal_message)
            .setPositiveButton(R.string.two_factor_modal_got_it) { _, _ -> dismiss() }
            .create()
    }

    fun showIn(activity: FragmentActivity) = show(activity.supportFragmentManager, TAG)

    companion object {
        private const val TAG = "TwoFactorModalDialogFragment"
        private const val LAUNCHED_FROM = "LAUNCHED_FROM"
        private const val HAS_SEEN_TWO_FACTOR_MODAL_PREFS_KEY = "HAS_SEEN_TWO_FACTOR_MODAL_PREFS_KEY"

        /** The screen that opened the prompt. */
        enum class LaunchedFrom { HOME }
    }
}
