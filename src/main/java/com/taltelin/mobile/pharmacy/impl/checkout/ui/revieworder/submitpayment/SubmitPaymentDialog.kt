/*
 * Shows the outcome of a payment submission in a dialog whose content is driven by
 * SubmitPaymentViewModel. The dialog observes two LiveData streams, view state and navigation, and
 * then calls init on the view model. View states are rendered into the bound layout. Navigation
 * events start other activities or show a session-expired dialog. Each button tap first reports
 * the button's visible label and then asks the view model for the next step.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.submitpayment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.submitpayment.SubmitPaymentViewModel.Navigation
import com.taltelin.mobile.pharmacy.impl.databinding.PhCheckoutSubmitPaymentBinding
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

/**
 * This is the dialog that shows the result of submitting a payment
 */
class SubmitPaymentDialog :
    ViewBindingDialogFragment<PhCheckoutSubmitPaymentBinding>(PhCheckoutSubmitPaymentBinding::inflate) {

    /**
     * This must be injected before viewModel is first read in onViewCreated, or the lateinit
     * access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access, and the view model is scoped to this fragment.
     */
    private val viewModel: SubmitPaymentViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Transparent window background behind the dialog content
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // and they are registered before init is called.
        viewModel.viewState.observe(viewLifecycleOwner) {
            handleViewState(it)
        }
        viewModel.navigation.observe(viewLifecycleOwner) {
            handleNavigation(it)
        }
        viewModel.init()

        // The first button sends true to navigateToNextStep and the second sends false, so the
        // view model decides the destination from which button was pressed.
        binding.firstBtn.setSafeOnClickListener {
            viewModel.fireStartNavigate(binding.firstBtn.text.toString())
            viewModel.navigateToNextStep(true)
        }

        binding.secondBtn.setSafeOnClickListener {
            viewModel.fireStartNavigate(binding.secondBtn.text.toString())
            viewModel.navigateToNextStep(false)
        }
    }

    /**
     * If the fragment is detached, this returns without touching any view. States other than
     * Failure and Success leave the logo and texts as they were but still update the buttons.
     */
    private fun handleViewState(result: SubmitPaymentViewModel.SubmitPaymentViewState) {
        val context = context ?: return
        when (result) {
            is SubmitPaymentViewModel.SubmitPaymentViewState.Failure -> {
                binding.logo.setImageResource(R.drawable.kds_accent_icons_alerts)
                binding.headerText.text = getString(R.string.failure_header)
                binding.subHeaderText.text = getString(R.string.failure_sub_header)
                binding.body.text = getString(R.string.failure_body)
                binding.progressBar.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
            }
            is SubmitPaymentViewModel.SubmitPaymentViewState.Success -> {
                binding.logo.setImageResource(R.drawable.kds_accent_icons_pharmacy_success)
                binding.headerText.text = getString(R.string.payment_added_title)
                binding.subHeaderText.text = result.estimatedTotalDisplay.asString(context)
                // The count both selects the plural form and fills the placeholder, so a count of
                // 1 picks the singular text and 3 the plural one in English.
                binding.body.text = context.resources.getQuantityString(
                    R.plurals.payment_added_body,
                    result.prescriptionCount,
                    result.prescriptionCount
                )
                binding.progressBar.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
            }
            else -> {
            }
        }

        // Update buttons based on what the current state dictates should be displayed
        binding.firstBtn.text = result.firstBtnText.asString(context)
        // A null second label hides the button, and its text is only replaced when a label exists,
        // so a hidden button keeps its previous text.
        binding.secondBtn.isVisible = result.secondBtnText != null
        result.secondBtnText?.let {
            binding.secondBtn.text = it.asString(context)
        }
    }

    private fun handleNavigation(destination: SubmitPaymentViewModel.Navigation) {
        // Without a context the navigation event is dropped.
        val context = context ?: return
        when (destination) {
            Navigation.RxStatus -> {
                // Start Rx Status screen
                val rxTrackingIntent = RxTrackerActivity.buildForStatus(context)
                // The status screen is started before the host activity finishes, so it replaces
                // the checkout flow rather than stacking above it.
                startActivity(rxTrackingIntent)
                // Finish the hosting activity
                activity?.finish()
            }
            Navigation.BackToMenu -> {
                navigateToPharmacyMenu()
            }
            Navigation.ShowUnauthorizedDialog -> {
                // Using childFragmentManager nests the session-expired dialog inside this dialog
                // fragment.
                PharmacySessionExpiredDialog.show(childFragmentManager)
            }
        }
    }

    private fun navigateToPharmacyMenu() {
        val context = context ?: return
        // Start pharmacy menu
        val pharmacyMenuIntent = PharmacyMenuActivity.buildPharmacyMenuActivity(context)
        // If a menu activity is already in the task, the activities above it are cleared and that
        // instance is reused instead of a new one being created.
        pharmacyMenuIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(pharmacyMenuIntent)
    }

    companion object {
        const val TAG = "SubmitPaymentDialog"

        /**
         * No arguments bundle is set, so all content comes from the view model.
         */
        fun newInstance() = SubmitPaymentDialog()
    }
}
