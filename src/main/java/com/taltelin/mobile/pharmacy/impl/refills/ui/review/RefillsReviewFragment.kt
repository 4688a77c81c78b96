/*
 * Shows the refill order review step: a summary of the prescriptions, the pickup pharmacy and the
 * total, plus a payment section that switches between paying at the store, paying online with a
 * wallet card, or adding a loyalty card first. Clicks go to RefillsReviewViewModel, and its
 * viewState flow is collected while the view is started and drawn by handleViewState, one branch
 * per state. Results from the wallet and patient profile screens come back through activity result
 * launchers into the same view model. The continue button's enabled state combines the
 * enableContinueBtn flag, which the payment states set, with the disclaimer checkbox and the
 * pay-at-store radio. Submitting, or retrying from an error dialog, reads the pay-online radio at
 * that moment.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.review

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RefillReviewSummaryFragmentBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileActivity
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsViewModel
import com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails.PickupPharmacyErrorDialog
import com.taltelin.mobile.pharmacy.impl.refills.ui.review.prescriptionsreview.ReviewPrescriptionsBottomSheet
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.pharmacy.impl.wallet.model.PharmacyWalletSelectCardResult
import com.taltelin.mobile.pharmacy.impl.wallet.ui.PharmacyWallet
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setOrHide
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class RefillsReviewFragment :
    ViewBindingFragment<RefillReviewSummaryFragmentBinding>(RefillReviewSummaryFragmentBinding::inflate) {

    /**
     * Injected field that both view model delegates below read lazily, so it must be set before
     * viewModel or hostViewModel is first touched in onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RefillsReviewViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the host activity, so MoveToNextStep reaches a view model that outlives this
     * fragment.
     */
    private val hostViewModel: RefillsViewModel by activityViewModels { viewModelFactory }

    /**
     * Written only by the payment states and read only by updateSubmitButtonState; it starts
     * false, so continue stays disabled until a state such as PayAtStore turns it on.
     */
    private var enableContinueBtn = false

    // region Activity Result Handlers
    private val walletResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getParcelableExtra<PharmacyWalletSelectCardResult>("EXTRA_RESULT")
                ?.let { viewModel.handleWalletResult(it) }
        }
    /**
     * Registered at construction, as launchers must be; only RESULT_OK re-runs init with
     * fireAnalytics = false, and any other result code is ignored.
     */
    private val loyaltyResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK)
            viewModel.init(fireAnalytics = false)
    }
    // endregion

    // region Lifecycle Methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up collection and the dialog result listener before init() starts loading;
        // collection itself begins once the view reaches STARTED.
        setupObservers()

        binding.paymentOptionCard.run {
            // Radio clicks only report the choice; the payment section changes when the view model
            // emits the matching state.
            payOnlineRadio.setOnClickListener {
                viewModel.paymentOptionSelected(isPayOnline = true)
            }
            payAtStoreRadio.setOnClickListener {
                viewModel.paymentOptionSelected(isPayOnline = false)
            }
            cardDataContainer.editPaymentButton.setSafeOnClickListener {
                // The button's current label, lowercased, goes along with the request; the wallet
                // opens only when the view model later emits NavigateToWallet.
                viewModel.navigateToWallet(cardDataContainer.editPaymentButton.text.toString().lowercase())
            }
            emptyCardContainer.paymentEditButton.setSafeOnClickListener {
                viewModel.navigateToWallet(emptyCardContainer.paymentEditButton.text.toString().lowercase())
            }
            addLoyaltyBtn.setSafeOnClickListener {
                // The button label, lowercased, is sent as the analytics value before the profile
                // screen is launched through loyaltyResult.
                viewModel.sendStartNavigateAnalytics(addLoyaltyBtn.text.toString().lowercase())
                // With no context (fragment detached) the click does nothing.
                context?.let { loyaltyResult.launch(PatientProfileActivity.buildForLoyaltyCardUpdate(it)) }
            }
            // Ticking the disclaimer enables continue only when enableContinueBtn is also true.
            paymentDisclaimerCheck.setOnCheckedChangeListener { _, _ ->
                updateSubmitButtonState()
            }
        }
        binding.reviewSummaryCard.viewPrescriptionsBtn.setSafeOnClickListener {
            viewPrescriptionsList()
        }
        binding.continueBtn.setSafeOnClickListener {
            // Passes the radio state read at click time, not a stored value.
            viewModel.submitRefillOrder(binding.paymentOptionCard.payOnlineRadio.isChecked)
        }
        // First load uses init's default arguments, unlike the reload after a loyalty update.
        viewModel.init()
    }
    // endregion

    // region State Management
    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState ->
                    handleViewState(viewState)
                }
            }
        }

        // The listener is tied to the view lifecycle and removed when the view is destroyed.
        // It is registered with each view, so a dialog restored after recreation still reaches it.
        childFragmentManager.setFragmentResultListener(
            "EXTRA_REQUEST_KEY",
            viewLifecycleOwner
        ) { key, bundle ->
            when (key) {
                "EXTRA_REQUEST_KEY" -> {
                    // A missing extra reads as false, so a result without it is treated like a
                    // dismissal and navigates back.
                    val didTapTryAgain =
                        bundle.getBoolean(
                            "EXTRA_TRY_AGAIN_CLICKED",
                            false
                        )
                    if (didTapTryAgain) {
                        val payOnline = binding.paymentOptionCard.payOnlineRadio.isChecked
                        // Retry repeats the submission with whatever payment option is checked
                        // now.
                        viewModel.submitRefillOrder(payOnline)
                    } else {
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    @Suppress("LongMethod", "ComplexMethod", "NestedBlockDepth")
    private fun handleViewState(viewState: RefillsReviewViewModel.ViewState) = context?.let {
        when (viewState) {
            // Only the spinner shows while loading; content and buttons are hidden.
            RefillsReviewViewModel.ViewState.Loading -> {
                with(binding) {
                    progressBar.visibility = View.VISIBLE
                    content.visibility = View.GONE
                    buttonContainer.visibility = View.GONE
                }
            }
            is RefillsReviewViewModel.ViewState.Failure -> {
                // Failure shows the generic error dialog and leaves current visibility unchanged.
                showFailureErrorDialog(viewState.genericError)
            }
            is RefillsReviewViewModel.ViewState.Success -> {
                binding.reviewSummaryCard.run {
                    prescriptionCount.text = viewState.prescriptionCount.asString(it)
                    promiseTime.text = viewState.promiseTime.asString(it)
                    pharmacyName.text = viewState.pharmacyInfo.name.orEmpty()
                    pharmacyAddressLine.text = viewState.pharmacyInfo.address.address1
                    pharmacyAddressLine2.text = viewState.pharmacyInfo.address.cityStateZipCodeFormatted
                    pharmacyPhoneNumber.setOrHide(viewState.pharmacyInfo.phoneNumber)
                    estimatedTotal.setPrice(viewState.totalCost)
                }
                // Example: showPayOnlineOption false checks pay-at-store and hides the pay-online
                // radio unchecked; true shows pay-online checked and unchecks pay-at-store.
                binding.paymentOptionCard.payAtStoreRadio.isChecked = !viewState.showPayOnlineOption
                binding.paymentOptionCard.payOnlineRadio.run {
                    visibility = if (viewState.showPayOnlineOption) View.VISIBLE else View.GONE
                    isChecked = viewState.showPayOnlineOption
                }
                binding.progressBar.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
                binding.buttonContainer.visibility = View.VISIBLE
                // Reports the default choice as if the user had clicked the matching radio, so the
                // payment section follows with its own state.
                viewModel.paymentOptionSelected(isPayOnline = viewState.showPayOnlineOption)
            }
            // Card, disclaimer and loyalty views are hidden; continue can be enabled without the
            // disclaimer because the pay-at-store radio satisfies that check.
            RefillsReviewViewModel.ViewState.PayAtStore -> binding.paymentOptionCard.run {
                payAtStoreRadio.isChecked = true
                payOnlineRadio.isChecked = false
                cardChargedMessage.visibility = View.GONE
                paymentCardWrapper.visibility = View.GONE
                paymentDisclaimerCheck.visibility = View.GONE
                loyaltyCardHeader.visibility = View.GONE
                loyaltyCardBody.visibility = View.GONE
                addLoyaltyBtn.visibility = View.GONE
                enableContinueBtn = true
                updateSubmitButtonState()
            }
            // This state leaves enableContinueBtn and the button untouched, so the button keeps
            // whatever enabled state it had before.
            RefillsReviewViewModel.ViewState.WalletLoading -> binding.paymentOptionCard.run {
                payAtStoreRadio.isChecked = false
                payOnlineRadio.isChecked = true
                cardChargedMessage.visibility = View.VISIBLE
                paymentCardWrapper.visibility = View.VISIBLE
                cardProgressBar.visibility = View.VISIBLE
                cardDataContainer.root.visibility = View.GONE
                emptyCardContainer.root.visibility = View.GONE
                paymentDisclaimerCheck.visibility = View.VISIBLE
                loyaltyCardHeader.visibility = View.GONE
                loyaltyCardBody.visibility = View.GONE
                addLoyaltyBtn.visibility = View.GONE
            }
            // Shows the add-card container and forces continue off whatever the checkbox says.
            RefillsReviewViewModel.ViewState.EmptyWallet -> binding.paymentOptionCard.run {
                payAtStoreRadio.isChecked = false
                payOnlineRadio.isChecked = true
                cardChargedMessage.visibility = View.VISIBLE
                paymentCardWrapper.visibility = View.VISIBLE
                cardProgressBar.visibility = View.GONE
                cardDataContainer.root.visibility = View.GONE
                emptyCardContainer.root.visibility = View.VISIBLE
                paymentDisclaimerCheck.visibility = View.VISIBLE
                loyaltyCardHeader.visibility = View.GONE
                loyaltyCardBody.visibility = View.GONE
                addLoyaltyBtn.visibility = View.GONE
                enableContinueBtn = false
                updateSubmitButtonState()
            }
            is RefillsReviewViewModel.ViewState.LoyaltyRequired -> binding.paymentOptionCard.run {
                // Loyalty texts come from the state as StringResults resolved with the current
                // context; card and disclaimer views are hidden.
                payAtStoreRadio.isChecked = false
                payOnlineRadio.isChecked = true
                cardChargedMessage.visibility = View.GONE
                paymentCardWrapper.visibility = View.GONE
                paymentDisclaimerCheck.visibility = View.GONE
                loyaltyCardHeader.text = viewState.title.asString(it)
                loyaltyCardBody.text = viewState.body.asString(it)
                addLoyaltyBtn.text = viewState.addBtnText.asString(it)
                loyaltyCardHeader.visibility = View.VISIBLE
                loyaltyCardBody.visibility = View.VISIBLE
                addLoyaltyBtn.visibility = View.VISIBLE
                enableContinueBtn = false
                updateSubmitButtonState()
            }
            is RefillsReviewViewModel.ViewState.SuccessPaymentCard -> binding.paymentOptionCard.run {
                payAtStoreRadio.isChecked = false
                payOnlineRadio.isChecked = true
                cardChargedMessage.visibility = View.VISIBLE
                paymentCardWrapper.visibility = View.VISIBLE
                cardProgressBar.visibility = View.GONE
                setPaymentCardInformation(viewState.paymentCard)
                cardDataContainer.root.visibility = View.VISIBLE
                emptyCardContainer.root.visibility = View.GONE
                paymentDisclaimerCheck.visibility = View.VISIBLE
                loyaltyCardHeader.visibility = View.GONE
                loyaltyCardBody.visibility = View.GONE
                addLoyaltyBtn.visibility = View.GONE
                // Example: enableSubmitBtn true with the disclaimer ticked enables continue; with
                // it unticked continue stays disabled.
                enableContinueBtn = viewState.enableSubmitBtn
                updateSubmitButtonState()
            }
            is RefillsReviewViewModel.ViewState.NavigateToWallet -> navigateToWallet(
                viewState.cardId,
                viewState.userId
            )
            // Hands control to the host view model, telling it the review step is finished.
            RefillsReviewViewModel.ViewState.MoveToNextStep -> hostViewModel.moveToNextStep(
                RefillsViewModel.Navigation.Review
            )
            is RefillsReviewViewModel.ViewState.ServiceFailure -> {
                // Reports the resolved message and response code before showing the error dialog.
                viewModel.sendAnalyticsForServiceFailure(
                    viewState.errorMessage.asString(it),
                    viewState.responseCode
                )
                showErrorMessage(viewState.errorTitle, viewState.errorMessage)
            }
            RefillsReviewViewModel.ViewState.Unauthorized -> {
                // Session expiry reports the sign-in dialog text as the error message, without a
                // response code.
                val errorMessage = getString(R.string.pharmacy_sign_in_dialog_message)
                viewModel.sendAnalyticsForServiceFailure(errorMessage)
                PharmacySessionExpiredDialog.show(childFragmentManager)
            }
        }
    }
    // endregion

    // region Wallet Methods
    private fun setPaymentCardInformation(card: PharmacyPaymentCard) = binding.paymentOptionCard.cardDataContainer.run {
        // Fills the card row; the expiry line below depends on the card's status flags.
        paymentCardLogo.setImageResource(card.iconResource)
        paymentCardName.text = card.cardName
        paymentCardLastFour.text = getString(R.string.card_last_four_digits, card.last4Digits)
        editPaymentButton.text = getString(R.string.common_change)
        // Branches are checked in order, so the first true flag wins; if none is true,
        // paymentCardExpires keeps its previous text and color.
        when {
            card.isValid -> {
                paymentCardExpires.text = getString(R.string.payment_card_expires_string, card.expirationDate)
                paymentCardExpires.setTextColor(requireContext().resolveColorAttribute(R.attr.textColorPrimary))
            }
            card.isExpired -> {
                paymentCardExpires.text = getString(R.string.payment_card_expired)
                paymentCardExpires.setTextColor(requireContext().resolveColorAttribute(R.attr.negativeLessProminent))
            }
            card.isBillingAddressMissing -> {
                paymentCardExpires.text = getString(R.string.we_need_your_billing_address)
                paymentCardExpires.setTextColor(requireContext().resolveColorAttribute(R.attr.negativeLessProminent))
            }
        }
    }

    /**
     * cardId may be null; the wallet is still opened for the given userId, and nothing happens
     * without a context.
     */
    private fun navigateToWallet(cardId: String?, userId: String) {
        context?.let {
            walletResult.launch(PharmacyWallet.buildSelectCard(it, cardId, userId))
        }
    }
    // endregion

    private fun viewPrescriptionsList() {
        viewModel.sendStartNavigateAnalytics(VIEW_USAGE_CONTEXT)
        // The tag lookup stops repeated taps from stacking sheets; the tag must match the one
        // passed to show.
        if (childFragmentManager.findFragmentByTag("ReviewPrescriptionsBottomSheet") == null) {
            ReviewPrescriptionsBottomSheet.newInstance()
                .show(childFragmentManager, "ReviewPrescriptionsBottomSheet")
        }
    }

    private fun showErrorMessage(title: StringResult, errorMessage: StringResult) {
        // Only one error dialog is shown at a time; a second failure while it is visible is not
        // shown.
        if (childFragmentManager.findFragmentByTag("PickupPharmacyErrorDialog") == null) {
            val dialog = PickupPharmacyErrorDialog.newInstance(title = title, message = errorMessage).apply {
                // Not cancelable, so the user must leave through the dialog's own buttons.
                isCancelable = false
            }
            if (!dialog.isAdded) {
                dialog.show(
                    childFragmentManager,
                    "PickupPharmacyErrorDialog"
                )
            }
        }
    }

    /**
     * Example: pay online with enableContinueBtn true but the disclaimer unticked gives disabled;
     * pay at store with enableContinueBtn true gives enabled whatever the checkbox says.
     */
    private fun updateSubmitButtonState() {
        binding.continueBtn.setEnabledState(
            binding.paymentOptionCard.run {
                (paymentDisclaimerCheck.isChecked || payAtStoreRadio.isChecked) &&
                    enableContinueBtn
            }
        )
    }

    /**
     * The error object shows itself using this fragment's child manager, the context and the
     * possibly null activity; without a context nothing is shown.
     */
    private fun showFailureErrorDialog(serviceError: PharmacyGenericError) {
        context?.let {
            serviceError.show(childFragmentManager, context = it, activity = activity)
        }
    }

    companion object {
        /**
         * Public tag other code can use to add or find this fragment.
         */
        const val TAG = "RefillsReviewFragment"
        /**
         * Analytics value sent when the prescriptions list is opened.
         */
        private const val VIEW_USAGE_CONTEXT = "view"

        fun newInstance() = RefillsReviewFragment()
    }
}
