/*
 * Shows the review step of a prescription delivery order and turns each state from
 * RxDeliveryReviewViewModel into updates on the delivery details, payment option and payment
 * summary cards. Data moves in one loop: viewState is collected into handleViewState, which sets
 * visibility, text and the submit flag. User taps then go back to the view model as calls such as
 * navigateToWallet, submitDeliveryOrder and retry. Results from the wallet screen arrive through
 * an activity result, and results from the failure dialog arrive through a fragment result
 * listener. The submit button is enabled only while both the view model's flag and the disclaimer
 * checkbox are true.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.review

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryReviewSummaryFragmentBinding
import com.taltelin.mobile.pharmacy.impl.delivery.ui.RxDeliveryViewModel
import com.taltelin.mobile.pharmacy.impl.delivery.ui.review.prescriptions.RxDeliveryReviewPrescriptionsBottomSheet
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.pharmacy.impl.wallet.model.PharmacyWalletSelectCardResult
import com.taltelin.mobile.pharmacy.impl.wallet.ui.PharmacyWallet
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class RxDeliveryReviewFragment :
    ViewBindingFragment<RxDeliveryReviewSummaryFragmentBinding>(
        RxDeliveryReviewSummaryFragmentBinding::inflate,
    ) {
    companion object {
        const val TAG = "RxDeliveryReviewFragment"

        /**
         * Takes no arguments; all screen data comes from the view model after init runs.
         */
        fun newInstance(): RxDeliveryReviewFragment {
            return RxDeliveryReviewFragment()
        }
    }

    /**
     * Holds the latest submit flag sent by the view model, so the checkbox listener can combine it
     * with the checkbox state. It starts false, so the button stays disabled until a state
     * supplies a value.
     */
    private var enableSubmitButton: Boolean = false

    /**
     * Must be injected before viewModel or hostViewModel is first read, because both lazy
     * delegates use it; reading a lateinit property before it is set throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RxDeliveryReviewViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so it is shared with the other delivery steps and drives the move to
     * confirmation.
     */
    private val hostViewModel: RxDeliveryViewModel by activityViewModels { viewModelFactory }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is started. A result with no data, or with no card under
     * "EXTRA_RESULT", is ignored.
     */
    private val walletResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        result.data?.getParcelableExtra<PharmacyWalletSelectCardResult>("EXTRA_RESULT")?.let {
            viewModel.handleWalletResult(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled; only updateSubmitButtonState or the checkbox listener can enable it.
        binding.submitButton.setEnabledState(false)

        // Collection begins only once the view reaches STARTED, so states from the init call below
        // are rendered after that point.
        setupObservers()

        // A failure dialog restored with this view needs its result listener on the new view.
        registerFailureResultListener()

        binding.deliveryDetailsCard.apply {
            viewPrescriptionsBtn.setSafeOnClickListener {
                viewPrescriptionsList()
            }

            pharmacyPhoneNumber.setSafeOnClickListener {
                // The number is read back from the text that handleDeliveryDetailsWrapper set. The
                // analytics call runs right after the dial attempt, whether or not an app handled
                // the intent.
                pharmacyPhoneNumber.text.toString().also { phoneNo ->
                    context?.startIntentOrShowError(
                        IntentUtil.buildIntentForDialingPhoneNumber(requireContext(), phoneNo),
                        getString(R.string.error_no_browser_client),
                    )
                    viewModel.sendAnalyticsForClickToCall(phoneNo)
                }
            }
        }

        // The checkbox listener pairs the new checked value with the stored flag, so with
        // enableSubmitButton true, unchecking the box disables the button.
        binding.paymentOptionCard.apply {
            // Payment Disclaimer checkbox
            paymentDisclaimerCheck.setOnCheckedChangeListener { _, isChecked ->
                binding.submitButton.setEnabledState(enableSubmitButton && isChecked)
            }

            // Edit button
            cardDataContainer.editPaymentButton.setSafeOnClickListener {
                // Both the edit button and the empty-card select button call this; the view model
                // answers with a NavigateToWallet state.
                viewModel.navigateToWallet()
            }

            // SelectPayment button
            emptyCardContainer.paymentEditButton.setSafeOnClickListener {
                viewModel.navigateToWallet()
            }
        }

        binding.submitButton.setSafeOnClickListener {
            // The result arrives as a MoveToNextStep, ServiceFailure, Error or Unauthorized state.
            viewModel.submitDeliveryOrder()
        }

        // Called last, after every listener and observer is in place.
        viewModel.init()
    }

    private fun setupObservers() {
        // Set up observers for viewState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted when it starts again, so
            // no view updates run while the view is stopped or after it is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Launch a coroutine tied to the lifecycle of the fragment's view
                viewModel.viewState.collect { viewState ->
                    handleViewState(viewState)
                }
            }
        }
    }

    private fun handleViewState(viewState: RxDeliveryReviewViewModel.ViewState) {
        // If the fragment has no context, the state is dropped; the context is used here to
        // resolve StringResult values.
        context?.run {
            when (viewState) {
                is RxDeliveryReviewViewModel.ViewState.ReviewSummary -> {
                    // Hide loading view
                    binding.progressBar.visibility = View.GONE

                    // show the main views
                    binding.deliveryDetailsCard.root.visibility = View.VISIBLE
                    binding.paymentOptionCard.root.visibility = View.VISIBLE
                    binding.paymentSummaryCard.root.visibility = View.VISIBLE
                    binding.buttonContainer.visibility = View.VISIBLE

                    // The flag is stored before the button is updated so the checkbox state and
                    // this flag are combined.
                    enableSubmitButton = viewState.enableSubmitBtn
                    updateSubmitButtonState()

                    binding.apply {
                        handleDeliveryDetailsWrapper(viewState.detailsWrapper)
                        handlePaymentCard(viewState.billingInfo)

                        paymentSummaryCard.apply {
                            prescriptionCost.text =
                                viewState.paymentSummary.prescriptionCost.asString(this@run)
                            deliveryFee.text = viewState.paymentSummary.deliveryFee.asString(this@run)
                            estimatedTotal.setPrice(viewState.paymentSummary.estimatedTotal)
                        }
                    }
                }
                // Hides every card and the button row until a ReviewSummary state shows them
                // again.
                RxDeliveryReviewViewModel.ViewState.Loading -> {
                    // Show loading view
                    binding.progressBar.visibility = View.VISIBLE
                    binding.deliveryDetailsCard.root.visibility = View.GONE
                    binding.paymentOptionCard.root.visibility = View.GONE
                    binding.paymentSummaryCard.root.visibility = View.GONE
                    binding.buttonContainer.visibility = View.GONE
                }
                is RxDeliveryReviewViewModel.ViewState.NavigateToWallet -> {
                    // cardId may be null; it is passed to the wallet screen unchanged.
                    navigateToWallet(viewState.cardId, viewState.userId)
                }
                // With no card, the flag is forced to false, so the button stays disabled even
                // when the disclaimer is checked.
                RxDeliveryReviewViewModel.ViewState.EmptyWallet -> {
                    binding.paymentOptionCard.apply {
                        cardChargedMessage.visibility = View.VISIBLE
                        paymentCardWrapper.visibility = View.VISIBLE
                        cardProgressBar.visibility = View.GONE
                        cardDataContainer.root.visibility = View.GONE
                        emptyCardContainer.root.visibility = View.VISIBLE
                        paymentDisclaimerCheck.visibility = View.VISIBLE
                    }
                    enableSubmitButton = false
                    updateSubmitButtonState()
                }
                is RxDeliveryReviewViewModel.ViewState.SuccessPaymentCard -> {
                    binding.paymentOptionCard.apply {
                        cardChargedMessage.visibility = View.VISIBLE
                        paymentCardWrapper.visibility = View.VISIBLE
                        cardProgressBar.visibility = View.GONE

                        // handlePaymentCard sets the same container visibilities; the lines after
                        // it set them again for this state.
                        handlePaymentCard(viewState.paymentCard)
                        cardDataContainer.root.visibility = View.VISIBLE
                        emptyCardContainer.root.visibility = View.GONE
                        paymentDisclaimerCheck.visibility = View.VISIBLE
                    }
                    enableSubmitButton = viewState.enableSubmitBtn
                    updateSubmitButtonState()
                }
                // Navigation belongs to the shared host view model, which switches the activity to
                // the confirmation step.
                RxDeliveryReviewViewModel.ViewState.MoveToNextStep ->
                    hostViewModel.moveTo(RxDeliveryViewModel.Navigation.Confirmation)
                is RxDeliveryReviewViewModel.ViewState.Error ->
                    showErrorMessage(viewState.pharmacyGenericError)
                RxDeliveryReviewViewModel.ViewState.Unauthorized ->
                    PharmacySessionExpiredDialog.show(childFragmentManager)
                is RxDeliveryReviewViewModel.ViewState.ServiceFailure -> {
                    // Analytics are sent on every ServiceFailure state, even when the
                    // duplicate-dialog guard in showServiceFailureDialog then skips showing a
                    // dialog.
                    viewModel.sendAnalyticsForOrderSubmissionFailure(
                        viewState.errMsg.asString(this@run),
                        viewState.responseCode,
                    )
                    showServiceFailureDialog(viewState.title, viewState.errMsg)
                }
            }
        }
    }

    /**
     * Fills the delivery details card. A null mobilePhoneNumbers hides the phone views and shows
     * the prompt to add a mobile number.
     */
    private fun handleDeliveryDetailsWrapper(detailsWrapper: RxDeliveryReviewViewModel.DeliveryDetailsWrapper) {
        context?.run {
            binding.deliveryDetailsCard.apply {
                deliveryAddress.text = detailsWrapper.address

                detailsWrapper.mobilePhoneNumbers?.let {
                    deliveryMobilePhone.text = it
                    addMobileNumberMessage.visibility = View.GONE
                    deliveryMobilePhone.visibility = View.VISIBLE
                    deliveryMobilePhoneBody.visibility = View.VISIBLE
                } ?: run {
                    // No Mobile Phone
                    deliveryMobilePhone.visibility = View.GONE
                    deliveryMobilePhoneBody.visibility = View.GONE
                    addMobileNumberMessage.visibility = View.VISIBLE
                }

                // Delivery Date
                deliveryDate.text = detailsWrapper.deliveryDate.asString(this@run)

                // delivery window
                deliveryWindow.text = detailsWrapper.deliveryWindow

                // prescription count
                prescriptionCount.text =
                    detailsWrapper.prescriptionsCount.asString(this@run)

                // pharmacy contact number
                pharmacyPhoneNumber.text = detailsWrapper.pharmacyContactNumber
            }
        }
    }

    /**
     * Shows a card or the empty container. The expiry line is set by the first true check, in
     * order: isValid, isExpired, isBillingAddressMissing. If none is true, the text and color keep
     * whatever they showed before.
     */
    private fun handlePaymentCard(pharmacyPaymentCard: PharmacyPaymentCard?) {
        binding.paymentOptionCard.apply {
            cardProgressBar.visibility = View.GONE

            pharmacyPaymentCard?.let {
                emptyCardContainer.root.visibility = View.GONE
                cardDataContainer.apply {
                    editPaymentButton.text = getString(R.string.common_change)
                    paymentCardLogo.setImageResource(pharmacyPaymentCard.iconResource)
                    paymentCardName.text = pharmacyPaymentCard.cardName
                    paymentCardLastFour.text =
                        getString(R.string.card_last_four_digits, pharmacyPaymentCard.last4Digits)
                    if (pharmacyPaymentCard.isValid) {
                        paymentCardExpires.text =
                            getString(
                                R.string.payment_card_expires_string,
                                pharmacyPaymentCard.expirationDate,
                            )
                        paymentCardExpires.setTextColor(
                            requireContext().resolveColorAttribute(
                                R.attr.textColorPrimary,
                            ),
                        )
                    } else if (pharmacyPaymentCard.isExpired) {
                        paymentCardExpires.text =
                            getString(R.string.payment_card_expired)
                        paymentCardExpires.setTextColor(
                            requireContext()
                                .resolveColorAttribute(R.attr.negativeLessProminent),
                        )
                    } else if (pharmacyPaymentCard.isBillingAddressMissing) {
                        paymentCardExpires.text =
                            getString(
                                R.string.we_need_your_billing_address,
                            )
                        paymentCardExpires.setTextColor(
                            requireContext()
                                .resolveColorAttribute(R.attr.negativeLessProminent),
                        )
                    }
                    root.visibility = View.VISIBLE
                }
            }

            // A null card shows the select-payment container instead of the card details.
            if (pharmacyPaymentCard == null) {
                cardDataContainer.root.visibility = View.GONE
                emptyCardContainer.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the tag "RxDeliveryOrderFailureDialog" both to check for an open dialog and to show
     * one, so repeated failures show only one dialog.
     */
    private fun showServiceFailureDialog(
        title: StringResult,
        errorMessage: StringResult,
    ) {
        // Prevent opening a new dialog when one is already open
        if (childFragmentManager.findFragmentByTag("RxDeliveryOrderFailureDialog") != null) {
            return
        }

        val dialog = RxDeliveryOrderFailureDialog.newInstance(title, errorMessage)
        // The dialog cannot be dismissed, so the user must pick retry or leave, and the result
        // listener always gets one of the two.
        dialog.isCancelable = false
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, "RxDeliveryOrderFailureDialog")
        }
    }

    /**
     * Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed and
     * registered again in onViewCreated.
     */
    private fun registerFailureResultListener() {
        childFragmentManager.setFragmentResultListener(
            "EXTRA_REQUEST_KEY",
            viewLifecycleOwner,
        ) { requestKey, bundle ->
            when (requestKey) {
                // Handle the key
                "EXTRA_REQUEST_KEY" -> {
                    // A bundle without the flag reads as false and is treated as the user choosing
                    // to leave.
                    when (bundle.getBoolean("EXTRA_TRY_AGAIN_CLICKED", false)) {
                        true -> viewModel.retry()
                        false -> {
                            // Opens the tracker status screen first, then finishes the hosting
                            // activity, which ends the delivery flow.
                            navigateToPrescriptionStatus()
                            this.activity?.finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Analytics are sent on every tap, even when the sheet is already open and no new one is
     * shown.
     */
    private fun viewPrescriptionsList() {
        viewModel.sendAnalyticsForViewPrescriptions()
        // Prevent opening a new dialog when one is already open
        if (
            childFragmentManager.findFragmentByTag("RxDeliveryReviewPrescriptionsBottomSheet") !=
            null
        ) {
            return
        }

        RxDeliveryReviewPrescriptionsBottomSheet.newInstance().show(
            childFragmentManager,
            "RxDeliveryReviewPrescriptionsBottomSheet",
        )
    }

    /**
     * Does nothing when the fragment has no context; otherwise the chosen card returns through
     * walletResult.
     */
    private fun navigateToWallet(cardId: String?, userId: String) {
        context?.let {
            walletResult.launch(
                PharmacyWallet.buildSelectCard(it, cardId, userId),
            )
        }
    }

    /**
     * Uses the same rule as the checkbox listener: both the disclaimer and the view model's flag
     * must be true.
     */
    private fun updateSubmitButtonState() {
        binding.submitButton.setEnabledState(
            binding.paymentOptionCard.paymentDisclaimerCheck.isChecked && enableSubmitButton,
        )
    }

    /**
     * Skipped when detached; the error object shows itself using the child fragment manager and
     * the hosting activity.
     */
    private fun showErrorMessage(pharmacyGenericError: PharmacyGenericError) {
        context?.run {
            pharmacyGenericError.show(childFragmentManager, this, activity)
        }
    }

    /**
     * Skipped when detached, though the caller still finishes the activity.
     */
    private fun navigateToPrescriptionStatus() {
        context?.also {
            startActivity(RxTrackerActivity.buildForStatus(it))
        }
    }
}
