/*
 * Shows the confirmation screen for a placed prescription delivery order by rendering the view
 * model's view state and turning button taps into analytics calls plus navigation. onViewCreated
 * wires the click listeners, starts collecting viewState for the view's lifecycle, then calls
 * viewModel.init(). Loading, and any state that arrives while the fragment has no context, leave
 * the screen unchanged. Confirmation fills the details card, and Error shows a
 * PharmacyGenericError. Each click handler calls its view model analytics method before it
 * navigates.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.confirmation

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryOrderConfirmationFragmentBinding
import com.taltelin.mobile.pharmacy.impl.delivery.ui.confirmation.RxDeliveryOrderConfirmationViewModel.ViewState
import com.taltelin.mobile.pharmacy.impl.delivery.ui.review.prescriptions.RxDeliveryReviewPrescriptionsBottomSheet
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileActivity
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.ui.util.setSafeOnClickListener

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * RxDelivery order confirmation fragment
 */
class RxDeliveryOrderConfirmationFragment :
    ViewBindingFragment<RxDeliveryOrderConfirmationFragmentBinding>(
        RxDeliveryOrderConfirmationFragmentBinding::inflate
    ) {

    /**
     * Injected before onViewCreated runs; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var pharmacyNavigator: PharmacyNavigationHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily on first access using viewModelFactory, so injection must finish before
     * anything touches viewModel.
     */
    val viewModel: RxDeliveryOrderConfirmationViewModel by viewModels {
        viewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backToMenuButton.setSafeOnClickListener {
            handleBackToMenuButtonClick()
        }
        binding.deliveryFeedbackCard.setSafeOnClickListener {
            openDeliveryFeedbackPage()
        }
        binding.deliveryConfirmationDetails.viewPrescriptionsBtn.setSafeOnClickListener {
            viewPrescriptionsList()
        }
        binding.deliveryConfirmationDetails.addMobilePhoneBtn.setSafeOnClickListener {
            navigateToPatientProfile()
        }

        // Collecting in repeatOnLifecycle on viewLifecycleOwner pauses binding updates while the
        // view is below STARTED and stops them once the view is destroyed, so binding is never
        // touched after teardown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.viewState.collect { handleViewState(it) }
            }
        }
        // Runs every time a view is created, so a recreated view calls init again.
        viewModel.init()
    }

    private fun handleViewState(viewState: ViewState) {
        // Read once into a local because the formatted values below need a non-null context; a
        // detached fragment drops the state.
        val context = context
        when {
            context == null || viewState == ViewState.Loading -> {
                // do nothing
            }
            viewState is ViewState.Confirmation -> {
                binding.deliveryFeedbackCard.isVisible = viewState.details.showFeedbackCard
                binding.deliveryConfirmationDetails.run {
                    deliveryAddress.text = viewState.details.address
                    // A null number shows the add-phone button and message and hides both phone
                    // rows. Any non-null string, even an empty one, is shown as the number and
                    // hides the add prompt.
                    with(viewState.details.mobilePhoneNumbers) {
                        if (this == null) {
                            addMobilePhoneBtn.isVisible = true
                            addMobileNumberMessage.isVisible = true
                            deliveryMobilePhone.isVisible = false
                            deliveryMobilePhoneBody.isVisible = false
                        } else {
                            deliveryMobilePhone.text = this
                            addMobilePhoneBtn.isVisible = false
                            addMobileNumberMessage.isVisible = false
                            deliveryMobilePhone.isVisible = true
                            deliveryMobilePhoneBody.isVisible = true
                        }
                    }
                    // These asString calls resolve their text through the context checked above.
                    deliveryDate.text = viewState.details.deliveryDate.asString(context)
                    deliveryWindow.text = viewState.details.deliveryWindow
                    prescriptionCount.text = viewState.details.prescriptionsCount.asString(context)
                    prescriptionCost.text = viewState.details.prescriptionCost.asString(context)
                    deliveryFee.text = viewState.details.deliveryFee.asString(context)
                    estimatedTotal.setPrice(viewState.details.estimatedTotal)
                }
            }
            viewState is ViewState.Error -> showErrorMessage(viewState.pharmacyGenericError)
        }

    }

    /**
     * Sends the analytics event even when the fragment is detached; navigation happens only with a
     * context.
     */
    private fun handleBackToMenuButtonClick() {
        viewModel.sendAnalyticsForBackToMenuButtonClick()
        context?.let {
            startActivity(PharmacyMenuActivity.buildPharmacyMenuActivity(it))
            // Finishing the host after starting the menu keeps Back from returning to this
            // confirmation screen.
            activity?.finish()
        }
    }

    private fun openDeliveryFeedbackPage() {
        viewModel.sendAnalyticsForLoadDeliveryFeedbackPage()
        context?.let {
            // The intent comes from pharmacyNavigator; the string passed with it is the error text
            // used when the intent cannot be opened.
            it.startIntentOrShowError(
                pharmacyNavigator.getAppFeedbackIntent(it),
                getString(com.taltelin.mobile.pharmacy.impl.R.string.error_no_browser_client)
            )
        }
    }

    private fun viewPrescriptionsList() {
        viewModel.sendAnalyticsForViewPrescriptions()
        // The tag lookup keeps rapid repeat taps from stacking a second bottom sheet; both places
        // must use the same tag string.
        if (childFragmentManager
                .findFragmentByTag("RxDeliveryReviewPrescriptionsBottomSheet") == null
        ) {
            RxDeliveryReviewPrescriptionsBottomSheet.newInstance().show(
                childFragmentManager,
                "RxDeliveryReviewPrescriptionsBottomSheet"
            )
        }
    }

    private fun navigateToPatientProfile() {
        viewModel.sendAnalyticsForAddPhoneNumber()
        context?.let {
            activity?.overridePendingTransition(
                com.taltelin.mobile.pharmacy.impl.R.anim.pull_in_left,
                com.taltelin.mobile.pharmacy.impl.R.anim.push_out_right
            )
            // Starts two activities as one back stack: the menu first, then the patient profile on
            // top, so Back from the profile lands on the menu.
            it.startActivities(
                arrayOf(
                    PharmacyMenuActivity.buildPharmacyMenuActivity(it).apply {
                        // CLEAR_TOP with SINGLE_TOP reuses an existing menu instance and removes
                        // the activities above it, including this one's host.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    },
                    PatientProfileActivity.build(it)
                )
            )
        }
    }

    private fun showErrorMessage(pharmacyGenericError: PharmacyGenericError) {
        context?.let {
            // Shown through childFragmentManager, so the error is tied to this fragment's
            // lifecycle.
            pharmacyGenericError.show(childFragmentManager, it, activity)
        }
    }

    companion object {
        const val TAG = "RxDeliveryOrderConfirmationFragment"

        /**
         * Takes no arguments; everything shown comes from the view model.
         */
        fun newInstance(): RxDeliveryOrderConfirmationFragment {
            return RxDeliveryOrderConfirmationFragment()
        }
    }
}
