package com.taltelin.mobile.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The estimated price disclaimer, as a dialog fragment that survives recreation. */
class PriceDisclaimerDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertModalKt.buildPriceDisclaimerAlertDialog(requireContext())
}
