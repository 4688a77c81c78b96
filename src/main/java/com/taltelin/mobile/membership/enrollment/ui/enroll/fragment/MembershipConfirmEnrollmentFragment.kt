/*
 * Drives the membership enrollment confirmation screen: the address card, the plan card, the order
 * summary with legal links and checkboxes, the payment method and the enroll button. All state
 * lives in a MembershipEnrollmentViewModel scoped to the host activity, so it is shared with the
 * other fragments of that activity. The fragment mostly observes its LiveData and forwards clicks
 * and checkbox changes back to it. onViewCreated wires every section once through initUI. Payment
 * choices return from a bottom sheet through fragment result listeners that hand off to the view
 * model's own listeners.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerize
import com.taltelin.mobile.membership.analytics.MembershipEvent
import com.taltelin.mobile.membership.analytics.model.MembershipComponentName
import com.taltelin.mobile.membership.analytics.model.MembershipPageName
import com.taltelin.mobile.membership.analytics.model.MembershipUsageContext
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.databinding.FragmentMembershipConfirmEnrollmentBinding
import com.taltelin.mobile.membership.enrollment.model.enrollment.EmailPreferenceViewState
import com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity
import com.taltelin.mobile.membership.enrollment.ui.enroll.adapter.MembershipBenefitsRecyclerViewAdapter
import com.taltelin.mobile.membership.enrollment.util.htmlSpan
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipEnrollmentViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.makeSubStringClickable
import com.taltelin.mobile.ui.extensions.setText
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.toCurrencyString
import com.taltelin.mobile.wallet.domain.SelectPaymentSheetConfig
import com.taltelin.mobile.wallet.ui.WalletFrom
import com.taltelin.mobile.wallet.ui.selectpayment.SelectPaymentBottomSheetFragment
import com.taltelin.mobile.walletservice.domain.WalletCardType
import javax.inject.Inject

/**
 * [MembershipConfirmEnrollmentFragment]
 *
 * This class contains the ViewModel and UI setup stuff for the MembershipConfirmEnrollment
 * fragment.
 */
class MembershipConfirmEnrollmentFragment :
    ViewBindingFragment<FragmentMembershipConfirmEnrollmentBinding>(
        FragmentMembershipConfirmEnrollmentBinding::inflate
    ) {

    /**
     * Used only by launchDisclaimerLink, where every legal link is passed through bannerize before
     * it is opened.
     */
    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * Supplies the view model below; it must be injected before viewModel is first read, which
     * happens in initUI.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazily resolved against the activity, so every fragment of the same activity that asks for
     * this type gets the same instance and sees the same enrollment state.
     */
    private val viewModel by activityViewModels<MembershipEnrollmentViewModel> { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here rather than in onCreate because the observers below are bound to
        // viewLifecycleOwner, which only exists once the view has been created.
        initUI()
    }

    private fun initUI() {
        // The binding is the receiver so that the extension-style init functions can reach the
        // views directly; initEnrollButton and initBottomSheetListeners read binding or the
        // fragment themselves.
        with(binding) {
            initAddressCard()
            initBoostLiteCard()
            initOrderSummaryView()
            initEnrollButton()
            initEmailPreferences()
            initBottomSheetListeners()
        }
    }

    private fun FragmentMembershipConfirmEnrollmentBinding.initAddressCard() {
        addressEditCard.confirmEnrollmentAddressEditAddress.apply {
            // The edit-address link is hidden for members who are eligible for manual renewal.
            isVisible = !viewModel.isEligibleForManualRenewal
            setOnClickListener { viewModel.changeConfirmedAddress() }
        }
        viewModel.boostAddress.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the card keeps whatever address text it already
            // shows.
            it?.let {
                addressEditCard.confirmEnrollmentAddress.setText(it.formattedAddress)
                addressEditCard.confirmEnrollmentAddress.contentDescription = it.formattedAddressContentDescription
            }
        }

        // The label of the edit link comes from the view model as a string resource id and is
        // resolved here.
        viewModel.boostAddressLinkTextResId.observe(viewLifecycleOwner) { linkTextResId ->
            addressEditCard.confirmEnrollmentAddressEditAddress.setText(getString(linkTextResId))
        }
    }

    private fun FragmentMembershipConfirmEnrollmentBinding.initBoostLiteCard() {
        boostLiteCardView.apply {
            // The enroll and availability buttons inside this card are hidden because enrollment
            // uses the separate button frame.
            membershipPrice.setSuperScriptStyle(true)
            membershipEnrollBtn.isVisible = false
            membershipCheckAvailabilityBtn.isVisible = false
            createCheckoutFailedMessage.isVisible = false
            membershipAutoRenewal.isVisible = viewModel.isMembershipRenewalEnabled
        }

        viewModel.boostSubscriptionForCheckout.observe(viewLifecycleOwner) { boostSubscription ->
            boostSubscription?.let {
                val boostLiteCard = binding.boostLiteCardView
                // With the free-trial UI flag on, price and duration are filled by the
                // boostItemForCheckout observer further down; this branch sets only the button
                // title and the delivery-unavailable message.
                if (viewModel.isMembershipMonthlyFreeTrialUiEnabled) {
                    binding.enrollmentButtonFrame.membershipEnrollBtn.setText(boostSubscription.confirmButtonTitle)
                    boostLiteCard.apply {
                        kdsAchUnavailableMessage.isVisible = boostSubscription.deliveryUnavailable
                    }
                } else {
                    boostLiteCard.apply {
                        membershipPrice.setPrice(boostSubscription.price)
                        membershipPriceDuration.text = boostSubscription.duration
                        kdsAchUnavailableMessage.isVisible = boostSubscription.deliveryUnavailable
                    }
                }
                boostLiteCard.run {
                    // The adapter is created on the first emission only, so later emissions do not
                    // replace the benefits list.
                    if (membershipBenefitsRecyclerview.adapter == null) {
                        membershipBenefitsRecyclerview.adapter =
                            MembershipBenefitsRecyclerViewAdapter(boostSubscription.benefits)
                    }
                }
                binding.enrollmentOrderSummaryCard.apply {
                    // The order summary title and price are written here only with the flag off;
                    // with it on, the boostItem observer writes them instead.
                    if (viewModel.isMembershipMonthlyFreeTrialUiEnabled.not()) {
                        selectedMembershipTitle.text = boostSubscription.name
                        confirmMembershipPrice.text = boostSubscription.price?.toCurrencyString()
                    }
                }
            }
        }

        // The flag is read once at setup, so this observer is either registered for the fragment
        // view's whole life or not at all.
        if (viewModel.isMembershipMonthlyFreeTrialUiEnabled) {
            viewModel.boostItemForCheckout.observe(viewLifecycleOwner) { boostItem ->
                boostItem?.let {
                    val boostLiteCard = binding.boostLiteCardView
                    boostLiteCard.apply {
                        membershipPrice.setPrice(boostItem.price)
                        membershipPriceDuration.text = boostItem.priceSuffix.htmlSpan()
                        membershipAutoRenewal.text = boostItem.renewalDescription.htmlSpan()
                    }
                    binding.enrollmentOrderSummaryCard.apply {
                        selectedMembershipTitle.text = boostItem.summaryDescription.htmlSpan()
                        selectedMembershipDetailedDesc.text = boostItem.summaryFreeTrialChargeDescription.htmlSpan()
                        // The detail line is hidden whenever the free-trial charge text is blank,
                        // which keeps an empty row off the summary.
                        selectedMembershipDetailedDesc.isVisible = boostItem.summaryFreeTrialChargeDescription.isNotBlank()
                        // A trial item shows a price of 0.0 formatted by toCurrencyString; any
                        // other item shows its HTML price description.
                        confirmMembershipPrice.text =
                            if (boostItem.trialItem) {
                                0.toDouble().toCurrencyString()
                            } else {
                                boostItem.priceDescription.htmlSpan()
                            }
                        enrollmentDealsCheckboxDesc.text = boostItem.subscriptionDescription.htmlSpan()
                        // Only this observer sets the renewal disclaimer when the flag is on,
                        // because initOrderSummaryView writes its plain text only when the flag is
                        // off.
                        autoRenewalConditionsTitle.text = boostItem.renewalDisclaimer.htmlSpan()
                    }
                }
            }
        }
    }

    private fun FragmentMembershipConfirmEnrollmentBinding.initOrderSummaryView() {
        enrollmentOrderSummaryCard.apply {
            // The three link labels are fetched once so that the exact strings inserted into the
            // disclaimer are the same ones given to makeSubStringClickable.
            val termsAndConditionsText = getString(
                R.string.order_summary_card_terms_and_conditions
            )
            val californiaNoticeText = getString(
                R.string.order_summary_card_california_notice_of_financial_incentive
            )
            val privacyPolicyText = getString(
                R.string.order_summary_card_privacy_policy
            )
            enrollmentTermsAndConditionsTitle.setText(
                R.string.order_summary_card_legal_disclaimer,
                termsAndConditionsText,
                californiaNoticeText,
                privacyPolicyText
            )
            enrollmentTermsAndConditionsTitle.makeSubStringClickable(termsAndConditionsText) {
                // Tapping the terms text does nothing while the view model has no terms link.
                viewModel.termsAndConditionsLink?.let { termsLink ->
                    launchDisclaimerLink(termsLink)
                }
            }
            enrollmentTermsAndConditionsTitle.makeSubStringClickable(californiaNoticeText) {
                // The California notice and privacy policy links come from string resources, not
                // from the view model.
                val californiaNoticeLink = getString(
                    R.string.order_summary_card_rights_and_choices_link
                )
                launchDisclaimerLink(californiaNoticeLink)
            }
            enrollmentTermsAndConditionsTitle.makeSubStringClickable(
                privacyPolicyText
            ) {
                val privacyPolicyLink = getString(
                    R.string.order_summary_card_privacy_policy_link
                )
                launchDisclaimerLink(privacyPolicyLink)
            }
            // Every change of the terms checkbox is pushed to the view model, which holds the
            // acceptance state.
            enrollmentTermsAndConditionsCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateTermAcceptance(isChecked)
            }

            // The renewal conditions text has the view model's calculated renewal date formatted
            // into it.
            val autoRenewalConditions = getString(
                R.string.auto_renewal_conditions_description,
                viewModel.calculatedAutoRenewalDateText
            )
            if (!viewModel.isMembershipMonthlyFreeTrialUiEnabled) {
                autoRenewalConditionsTitle.text = autoRenewalConditions
            }
            // Title and checkbox for auto-renewal are shown or hidden together by the same renewal
            // flag.
            autoRenewalConditionsTitle.isVisible = viewModel.isMembershipRenewalEnabled
            autoRenewalConditionsCheckbox.isVisible = viewModel.isMembershipRenewalEnabled
            autoRenewalConditionsCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateAutoRenewalConditionsAcceptance(isChecked)
            }

            // The sheet is opened before the analytics event is sent; the add and change buttons
            // differ only in the usage context they report.
            addPaymentMethodButton.setSafeOnClickListener {
                openPaymentSelectionBottomSheet()
                viewModel.sendMembershipEvent(
                    MembershipEvent.NavigateStarted(
                        pageName = MembershipPageName.EnrollmentConfirmation,
                        componentName = MembershipComponentName.ConfirmEnrollment(),
                        usageContext = MembershipUsageContext.AddPayment(),
                        exitAppType = StartNavigateExitApp.IsNotLeavingApp
                    )
                )
            }
            changePaymentButton.setSafeOnClickListener {
                openPaymentSelectionBottomSheet()
                viewModel.sendMembershipEvent(
                    MembershipEvent.NavigateStarted(
                        pageName = MembershipPageName.EnrollmentConfirmation,
                        componentName = MembershipComponentName.ConfirmEnrollment(),
                        usageContext = MembershipUsageContext.ChangePayment(),
                        exitAppType = StartNavigateExitApp.IsNotLeavingApp
                    )
                )
            }

            // A null card shows only the add button; a card fills paymentCard and shows it with
            // the change button, so exactly one payment action is visible.
            viewModel.selectedCard.observe(viewLifecycleOwner) { selectedCard ->
                if (selectedCard == null) {
                    addPaymentMethodButton.isVisible = true
                    paymentCard.isVisible = false
                    changePaymentButton.isVisible = false
                } else {
                    addPaymentMethodButton.isVisible = false
                    paymentCard.setCard(selectedCard)
                    paymentCard.isVisible = true
                    changePaymentButton.isVisible = true
                }
            }

            // Comparing with true treats a null emission as not loading; the error observers below
            // use the same rule.
            viewModel.cardListDataLoading.observe(viewLifecycleOwner) { isLoading ->
                walletLoadingIndicator.isVisible = isLoading == true
            }
            viewModel.showNoPaymentMethodError.observe(viewLifecycleOwner) { show ->
                membershipPaymentMethodNotSelectedError.isVisible = show == true
            }
            viewModel.showTermsNotAcceptedError.observe(viewLifecycleOwner) { show ->
                membershipTermsNotAcceptedError.isVisible = show == true
            }
            // The auto-renewal error is observed only when renewal is enabled, matching the
            // visibility of its checkbox.
            if (viewModel.isMembershipRenewalEnabled) {
                viewModel.showAutoRenewalConfirmationError.observe(viewLifecycleOwner) { show ->
                    autoRenewalConditionsError.isVisible = show == true
                }
            }

            viewModel.showCardExpiredError.observe(viewLifecycleOwner) { show ->
                membershipPaymentMethodExpiredError.isVisible = show == true
            }
            viewModel.showFinalizeEnrollmentError.observe(viewLifecycleOwner) { show ->
                membershipPurchaseFailedError.isVisible = show == true
            }
        }
    }

    private fun FragmentMembershipConfirmEnrollmentBinding.initEmailPreferences() {
        // Loading and error states both hide the deals group. A success state showing the toggle
        // checks the deals checkbox each time it is emitted, which overrides an earlier uncheck by
        // the user.
        viewModel.emailPreferenceViewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is EmailPreferenceViewState.LoadingState,
                is EmailPreferenceViewState.ErrorState ->
                    enrollmentOrderSummaryCard.enrollmentDealsGroup.isVisible = false
                is EmailPreferenceViewState.SuccessState -> {
                    if (state.showEmailToggle) {
                        enrollmentOrderSummaryCard.apply {
                            enrollmentDealsGroup.isVisible = true
                            enrollmentDealsCheckbox.isChecked = true
                        }
                    } else {
                        enrollmentOrderSummaryCard.enrollmentDealsGroup.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * The button label is chosen once at setup: renew for members eligible for manual renewal,
     * enroll for everyone else.
     */
    private fun initEnrollButton() {
        binding.enrollmentButtonFrame.membershipEnrollBtn.apply {
            text = if (viewModel.isEligibleForManualRenewal) {
                getText(R.string.membership_renew)
            } else {
                getText(R.string.order_summary_card_enroll)
            }
            setOnClickListener {
                // Email subscriptions are updated and reported before confirmEnrollment runs, and
                // only while the deals checkbox is checked.
                if (binding.enrollmentOrderSummaryCard.enrollmentDealsCheckbox.isChecked) {
                    viewModel.updateEmailSubscriptions()
                    viewModel.sendMembershipEvent(
                        MembershipEvent.PreferencesUpdated(
                            pageName = MembershipPageName.EnrollmentConfirmation,
                            emailPreferences = true
                        )
                    )
                }
                viewModel.confirmEnrollment()
            }
        }

        // The loading indicator and the enroll button are shown in turn, never together; null
        // emissions leave both as they are.
        viewModel.finalizeEnrollmentLoading.observe(viewLifecycleOwner) { showLoading ->
            showLoading?.let {
                binding.enrollmentButtonFrame.finalizeEnrollmentLoadingIndicator.isVisible = it
                binding.enrollmentButtonFrame.membershipEnrollBtn.isVisible = !it
            }
        }
    }

    private fun initBottomSheetListeners() {
        // Results arrive only under these exact key strings, so the payment sheets must set their
        // results with the same keys; each one is handled by the view model.
        setFragmentResultListener("RESULT_SELECT_PAYMENT", viewModel.selectPaymentResultListener)
        setFragmentResultListener("RESULT_ADD_CARD", viewModel.addCardResultListener)
        setFragmentResultListener("RESULT_EDIT_CARD", viewModel.editCardResultListener)
        // When the sheet is dismissed, the action bar title is reset by the host; if the host is
        // not a MembershipLandingActivity, the safe cast makes this a no-op.
        setFragmentResultListener("RESULT_BOTTOM_SHEET_DISMISSED") { _, _ ->
            (requireActivity() as? MembershipLandingActivity)?.setActionBarTitle(findNavController())
        }
    }

    private fun openPaymentSelectionBottomSheet() {
        // EBT cards are excluded and adding PayPal is allowed, while pickup, tip, receipt-note and
        // swipe options are turned off for this flow.
        val sheetConfig = SelectPaymentSheetConfig(
            showUseForPickupPayments = false,
            showReceiptNotesAndTip = false,
            supportedCardTypes = WalletCardType.allExceptEBT(),
            showSwipePaywave = false,
            showAddPayPal = true,
            appName = getString(R.string.banner_app_name)
        )

        val sheet = SelectPaymentBottomSheetFragment.create(sheetConfig, WalletFrom.MEMBERSHIP)
        // The sheet is shown on parentFragmentManager, the same manager the result listeners above
        // are registered on, so its results reach them.
        sheet.show(parentFragmentManager, "SelectPaymentBottomSheet")
    }

    private fun launchDisclaimerLink(link: String) {
        // The link is bannerized once, and the same URL goes both into the browser intent and into
        // the analytics event.
        val bannerizedLink = banner.bannerize(link)
        val intent = IntentUtil.buildIntentForOpeningWebpage(bannerizedLink)
        viewModel.sendMembershipEvent(
            MembershipEvent.NavigateStarted(
                pageName = MembershipPageName.EnrollmentConfirmation,
                componentName = MembershipComponentName.ConfirmEnrollment(),
                usageContext = MembershipUsageContext.TermsAndConditions(),
                exitAppType = StartNavigateExitApp.IsLeavingApp(bannerizedLink)
            )
        )
        // The analytics event is sent before this call, since opening the page leaves the app.
        startActivity(intent)
    }
}
