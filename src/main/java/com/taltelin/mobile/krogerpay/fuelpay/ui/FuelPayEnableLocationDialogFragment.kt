/*
 * Shows a dialog that the user can't dismiss by tapping outside it, offering to open this app's
 * page in system settings or to cancel. onViewCreated turns off outside-touch cancelling, then
 * wires both buttons. Each button closes the dialog after its action.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.taltelin.mobile.databinding.FragmentFuelPayEnableLocationDialogBinding
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener

import javax.inject.Inject

/**
 * Dialog for user to enable the location
 */
class FuelPayEnableLocationDialogFragment :
    ViewBindingDialogFragment<FragmentFuelPayEnableLocationDialogBinding>(FragmentFuelPayEnableLocationDialogBinding::inflate) {

    @Inject
    internal lateinit var analyticsManager: FuelPayAnalytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false) // so that the user can not click outside of dialog and dismiss it.

        setUpActionable()
    }

    private fun setUpActionable() {
        binding.fuelPayLocationOpenSettings.setSafeOnClickListener {
            // Opens this app's details page in the system settings
            val settingsContext = context!!
            // The "package:" scheme plus this app's package name selects which app the details
            // screen shows.
            val uri = Uri.parse("package:" + context!!.packageName)
            // This action string is the platform's application-details settings action.
            settingsContext.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri))

            dismiss()
        }

        binding.fuelPayLocationCancelBtn.setSafeOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * Takes no arguments, so the dialog is created without a Bundle.
         */
        fun build() = FuelPayEnableLocationDialogFragment()
    }
}
