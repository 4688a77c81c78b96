package com.taltelin.mobile.krogerpay.fuelpay.ui

import android.os.Bundle
import android.view.View

import com.taltelin.mobile.databinding.FragmentFuelPayNoCentreFoundDialogBinding
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics
import com.taltelin.mobile.storelocator.StoreLocatorNavigator
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener

import javax.inject.Inject

/**
 * Dialog shown when no fuel center is found; lets the user open the store locator
 * or dismiss the modal
 */
class NoFuelCentreFoundDialogFragment :
    ViewBindingDialogFragment<FragmentFuelPayNoCentreFoundDialogBinding>(FragmentFuelPayNoCentreFoundDialogBinding::inflate) {

    @Inject
    internal lateinit var analyticsManager: FuelPayAnalytics

    @Inject
    internal lateinit var storeLocatorNavigator: StoreLocatorNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false) // so that the user can not click outside of dialog and dismiss it.

        setUpActionable()
    }

    private fun setUpActionable() {
        binding.fuelPayCenterNotFoundFindCenter.setSafeOnClickListener {
            // Both buttons fire the same close event before dismissing, so either way of leaving
            // is recorded alike.
            analyticsManager.fireCloseFuelCenterClosedDialog()
            // context is null once the fragment is detached; the store locator is then skipped but
            // the dialog is still dismissed below.
            context?.let {
                startActivity(storeLocatorNavigator.storeLocatorIntent(it))
            }
            dismiss()
        }

        binding.fuelPayCenterNotFoundCancelBtn.setSafeOnClickListener {
            analyticsManager.fireCloseFuelCenterClosedDialog()
            dismiss()
        }
    }

    companion object {
        /**
         * Takes no arguments; each call returns a new dialog.
         */
        fun build() = NoFuelCentreFoundDialogFragment()
    }
}
