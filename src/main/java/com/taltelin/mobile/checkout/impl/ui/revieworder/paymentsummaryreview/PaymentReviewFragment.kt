package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsLink
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.FragmentPaymentReviewBinding
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewViewModel.PaymentSummaryDisplayData
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewViewModel.PaymentSummaryDisplayData.LineItems
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewViewModel.PaymentSummaryDisplayData.Loading
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewViewModel.TippingData
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewViewModel.TippingData.Tip
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentReviewViewModel.TippingData.TipNotSupported
import com.taltelin.mobile.checkout.impl.ui.revieworder.tipping.TippingBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.updatesnapamount.SNAPAmountUpdateBottomSheetFragment
import com.taltelin.mobile.extensions.twoDigitDollarFormat
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.PriceDisclaimerDialog
import javax.inject.Inject

/**
 * This is used to show the payment summary of the order. It will
 * have line item details to show how the user was charged
 */
@StabilityInferred(parameters = 0)
class PaymentReviewFragment :
    ViewBindingFragment<FragmentPaymentReviewBinding>(
        FragmentPaymentReviewBinding::inflate
    ),
    PaymentSummaryLineItemAdapter.PaymentSummaryLineItemActionInterface {

    /**
     * This is the payment summary adapter instance that is injected into the fragment
     */
    @Inject
    internal lateinit var adapter: PaymentSummaryLineItemAdapter

    /**
     * Provides the string that is used in the Policy dialog fragment.
     */
    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * The dialog to display a price disclaimer when it is encountered by the user.
     */
    private var priceDisclaimerDialog: PriceDisclaimerDialog? = null

    /**
     * The view model factory that provides the [PaymentReviewViewModel] of the fragment
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is the instance of the [PaymentReviewViewModel] that is used to provide data to
     * the fragment
     */
    private val viewModel: PaymentReviewViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stable ids must be set before the adapter is attached to a RecyclerView, because
        // RecyclerView rejects the change once the adapter has observers. onCreate runs once per
        // fragment instance and before onViewCreated attaches the adapter, so this ordering holds
        // even when the view is recreated.
        adapter.setHasStableIds(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action interface is set before the list is attached, so line item expand callbacks
        // reach this fragment and are forwarded to analytics.
        adapter.setActionInterface(this)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and registers
        // again when a new view is created. LiveData replays the latest value, so the current
        // state is drawn right away.
        setupObservers()
        viewModel.initViewModel()

        binding.paymentTotalView.paymentReviewLineItemsList.adapter = adapter

        // The dialog is created fresh for each view; the tag check at the click site keeps it from
        // being shown twice.
        priceDisclaimerDialog = PriceDisclaimerDialog()
    }

    /**
     * This is used to setup the observers for the payment summary fragment
     */
    private fun setupObservers() {
        with(viewModel) {
            paymentSummaryDisplayLiveData.observe(viewLifecycleOwner) { displayData ->
                handlePaymentSummaryDisplayData(displayData)
            }
        }
    }

    /**
     * This is called in order to handle the incoming [displayData] and set up the UI elements to
     * respond and handle the data as needed.
     */
    private fun handlePaymentSummaryDisplayData(
        displayData: PaymentSummaryDisplayData
    ) {
        if (displayData is Loading) {
            showLoading()
        } else if (displayData is LineItems) {
            with(binding.paymentTotalView) {
                paymentReviewDataProgress.gone()
                paymentReviewLineItemsList.visible()
                paymentPaymentSummaryHeader.visible()
                adapter.setLineItems(displayData.lineItems)

                // A non-null disclaimer shows the alert with its resolved text, and a null
                // disclaimer hides it, so an alert from an earlier emission never stays on screen.
                displayData.paymentDisclaimer?.run {
                    backToOriginalPaymentDisclaimerAlert.visible()
                    backToOriginalPaymentDisclaimerAlert.setMessageLabel(
                        asString(
                            requireContext()
                        )
                    )
                } ?: backToOriginalPaymentDisclaimerAlert.gone()

                // The policy click handler is wired only for Tip; the other states leave the
                // policy view hidden, or leave it as it was while tipping is still loading.
                setupTipDisclaimer(displayData.tippingData)
                // Setup the tipping section based on the information that has been sent back
                when (val tipData = displayData.tippingData) {
                    is TippingData.Loading -> {
                        // Nothing to be done while the tipping data is still loading
                    }
                    is TipNotSupported -> {
                        // When tipping is not supported, every tip view is hidden, including the
                        // NA text and the policy link.
                        paymentReviewTipBottomBarBorder.gone()
                        paymentReviewTipAmountValueLink.gone()
                        paymentReviewTipHeader.gone()
                        paymentReviewTipAmountNA.gone()
                        paymentReviewTipLogo.gone()
                        paymentReviewTipPolicy.gone()
                    }
                    is Tip -> {
                        // This handles the case when the tips is loaded successfully and not tied
                        // to a loading or not supported value
                        val tipAmount = tipData.amount
                        // A Tip with no amount shows "not available" and the policy link instead
                        // of the editable amount. The NA and policy views are hidden again once an
                        // amount arrives.
                        if (tipAmount == null) {
                            // If the value is null, hide the tip amount link and show the
                            // not available amount along with the tip policy
                            paymentReviewTipAmountValueLink.gone()
                            paymentReviewTipBottomBarBorder.visible()
                            paymentReviewTipHeader.visible()
                            paymentReviewTipAmountNA.visible()
                            paymentReviewTipLogo.visible()
                            paymentReviewTipPolicy.visible()
                        } else {
                            // Handle the case when an actual value is provided
                            paymentReviewTipAmountNA.gone()
                            paymentReviewTipPolicy.gone()
                            paymentReviewTipBottomBarBorder.visible()
                            paymentReviewTipAmountValueLink.visible()
                            val costValue = tipAmount.toCostValue()
                            // toCostValue may yield null, in which case the link text becomes
                            // null. The accessibility label is still built from the raw amount.
                            paymentReviewTipAmountValueLink.text = costValue?.twoDigitDollarFormat()
                            paymentReviewTipAmountValueLink.contentDescription = getString(
                                R.string.tip_amount_edit_accessibility,
                                tipAmount
                            )

                            // Declare the variable indicating whether the bottom sheet should be
                            // enabled or not
                            var tipBottomSheetEnabled = true

                            // Set up the result listener to fire whenever the result of the tipping
                            // interface has come back from the update done by the user
                            setFragmentResultListener("TIP_UPDATE_RESULT") { _, res ->
                                // Set the bottom sheet to be disabled if the result comes back in
                                // the positive
                                tipBottomSheetEnabled = !res.getBoolean("TIP_UPDATE_DISABLED")
                            }

                            // Taps are ignored once a result has switched the flag off. Each new
                            // Tip emission builds a fresh flag starting at true and registers a
                            // new listener under the same key, which replaces the earlier one, so
                            // the sheet is enabled again after every update.
                            paymentReviewTipAmountValueLink.setOnClickListener {
                                if (tipBottomSheetEnabled) {
                                    showTipBottomSheet()
                                }
                            }

                            paymentReviewTipHeader.visible()
                            paymentReviewTipLogo.visible()
                        }
                    }
                }

                // This is used to update the update button depending on whether or not
                // it should be shown
                snapUpdateBtn.visibility = if (displayData.shouldShowSnapUpdateButton) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                snapUpdateBtn.setOnClickListener {
                    launchSnapUpdateBottomSheet()
                }

                // Show the price disclaimer if it exists. If not, the link just
                // needs to be gone
                displayData.priceDisclaimer?.also { priceDisclaimer ->
                    paymentPriceDisclaimer.visible()

                    // The link starts where the second string occurs inside the first. For
                    // example, with "Prices may vary. Learn more" and "Learn more", indexOf gives
                    // 17. If the second string is absent, indexOf gives -1.
                    val priceDisclaimerStr = priceDisclaimer.first.asString(requireContext())
                    // Link the price disclaimer based on the given string returned from the
                    // ViewModel
                    KdsLink(
                        textView = paymentPriceDisclaimer,
                        text = priceDisclaimerStr,
                        begin =
                        priceDisclaimer.first.asString(requireContext()).indexOf(
                            priceDisclaimer.second.asString(
                                requireContext()
                            )
                        )
                    ).makeLink()

                    paymentPriceDisclaimer.setOnClickListener {
                        // The tag lookup keeps repeated taps from stacking a second copy of the
                        // dialog while one is already showing.
                        if (childFragmentManager.findFragmentByTag("PriceDisclaimerTagID") ==
                            null
                        ) {
                            priceDisclaimerDialog?.show(
                                childFragmentManager,
                                "PriceDisclaimerTagID"
                            )
                        }
                    }
                } ?: paymentPriceDisclaimer.gone()
            }
        }
    }

    /**
     * Setup the tip policy link when the tipping data holds a tip
     */
    private fun setupTipDisclaimer(tippingData: TippingData) {
        when (tippingData) {
            is Tip -> {
                binding.paymentTotalView.paymentReviewTipPolicy.setOnClickListener {
                    // This uses the same tag guard as the price disclaimer, so only one tip policy
                    // dialog is added to the child fragment manager at a time.
                    if (childFragmentManager.findFragmentByTag("TipDisclaimerTagID") == null) {
                        TipDisclaimerDialog.build(banner.displayText)
                            .show(childFragmentManager, "TipDisclaimerTagID")
                    }
                }
            }
            else -> {
                // Do nothing here because this state does not really need to be handled by the logic
            }
        }
    }

    override fun onDestroyView() {
        binding.paymentTotalView.paymentReviewLineItemsList.adapter = null
        super.onDestroyView()
    }

    private fun showLoading() {
        with(binding.paymentTotalView) {
            // Content from an earlier emission is hidden before the progress indicator is shown,
            // so loading never appears alongside stale line items or tip values.
            paymentReviewLineItemsList.gone()

            // Because the loading state makes sure that we do not have any information that
            // can be shown to the user at that time, we need to make sure that we hide any values
            // that we may have shown before the loading was initiated
            paymentReviewTipLogo.gone()
            paymentReviewTipHeader.gone()
            paymentReviewTipAmountValueLink.gone()
            paymentReviewTipBottomBarBorder.gone()
            paymentReviewTipAmountNA.gone()
            paymentReviewTipPolicy.gone()
            paymentPriceDisclaimer.gone()

            paymentReviewDataProgress.visible()
        }
    }

    private fun showTipBottomSheet() {
        val tippingFragment = TippingBottomSheetFragment.build()
        tippingFragment.show(childFragmentManager, "TIPPING_FRAGMENT_TAG")
    }

    private fun launchSnapUpdateBottomSheet() {
        // The tag check prevents a second SNAP update sheet from opening on repeated taps.
        if (childFragmentManager.findFragmentByTag("SNAPAmountUpdateBottomSheetFragment") == null
        ) {
            val updateSnapFragment = SNAPAmountUpdateBottomSheetFragment.build()
            updateSnapFragment.show(
                childFragmentManager,
                "SNAPAmountUpdateBottomSheetFragment"
            )
        }
    }

    override fun onPaymentSummaryLineItemExpanded(
        lineType: LineType,
        expand: Boolean,
        lineDescription: String
    ) {
        // Expanding or collapsing a line only triggers an analytic here; the expanded state itself
        // is handled by the adapter.
        viewModel.firePromoCouponExpandedAnalytic(lineType, expand, lineDescription)
    }

    companion object {

        /**
         * This is the tag for the fragment for the payment review
         */
        const val TAG: String = "PaymentReviewFragment"

        /**
         * Key for the EBT card ID
         */
        const val EBT_CARD_ID = "EBT_CARD_ID"

        fun build(): PaymentReviewFragment {
            return PaymentReviewFragment()
        }
    }
}
