/*
 * Shows a payment summary review screen. An injected view model publishes an Lce stream that
 * switches the view between a progress indicator and a list of line items. When content arrives,
 * the adapter is filled, and for checkout types other than SHIP a price disclaimer appears with a
 * linked part that opens a dialog. Tapping the tip policy opens a tip disclaimer built from the
 * banner's display text. Each dialog is shown under a fixed tag and only when no fragment with
 * that tag already exists.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsLink
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.Content
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.LegacyFragmentPaymentReviewBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.PriceDisclaimerDialog
import javax.inject.Inject

class LegacyPaymentReviewFragment :
    ViewBindingFragment<LegacyFragmentPaymentReviewBinding>(LegacyFragmentPaymentReviewBinding::inflate) {
    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * Created in onCreate rather than per view, so it outlives view recreation and is reattached
     * to the list on each onViewCreated.
     */
    private lateinit var adapter: LegacyPaymentSummaryLineItemAdapter
    /**
     * Created in onViewCreated and shown only from the price disclaimer click, so it is null
     * before any view exists.
     */
    private var priceDisclaimerDialog: PriceDisclaimerDialog? = null

    /**
     * Resolved lazily through the injected factory, so injection must finish before the first
     * access in onViewCreated.
     */
    private val viewModel: LegacyPaymentReviewViewModel by viewModels { viewModelFactory }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = LegacyPaymentSummaryLineItemAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        // The observer is registered before initViewModel runs.
        viewModel.initViewModel()

        with(binding) {
            paymentTotalView.paymentReviewLineItemsList.adapter = adapter
            priceDisclaimerDialog = PriceDisclaimerDialog()
            paymentTotalView.paymentReviewTipPolicy.setOnClickListener {
                // Looking up the tag first keeps repeated taps from stacking a second tip dialog
                // while one is open.
                if (childFragmentManager.findFragmentByTag("TipDisclaimerTagID") == null) {
                    TipDisclaimerDialog.build(banner.displayText)
                        .show(childFragmentManager, "TipDisclaimerTagID")
                }
            }
        }
    }

    private fun setupObservers() {
        viewModel.paymentsReviewLiveData.observe(viewLifecycleOwner) { lce ->
            handlePaymentReviewData(lce)
        }
    }

    private fun handlePaymentReviewData(paymentLce: Lce<PaymentReviewData>) {
        when (paymentLce) {
            is Loading -> showLoading()
            is Content -> {
                val data = paymentLce.data
                binding.paymentTotalView.apply {
                    paymentReviewDataProgress.gone()
                    paymentReviewLineItemsList.visible()
                    adapter.setLineItems(data.lineItems)
                    paymentPaymentSummaryHeader.visible()

                    // The disclaimer is made visible only here. For SHIP it keeps its prior state,
                    // which is gone after showLoading.
                    if (data.checkoutType != CheckoutType.SHIP) {
                        // begin is the index of the selectable phrase inside the full text. For
                        // example, with "Prices may vary. Learn more" and "Learn more", begin is
                        // 17. indexOf returns -1 if the phrase is absent.
                        paymentPriceDisclaimer.visible()
                        // Link only the selectable part of the disclaimer text
                        val selectText = KdsLink(
                            textView = paymentPriceDisclaimer,
                            text = getString(R.string.payment_review_price_disclaimer),
                            begin = getString(R.string.payment_review_price_disclaimer)
                                .indexOf(
                                    getString(
                                        R.string
                                            .payment_review_price_disclaimer_selectable
                                    )
                                )
                        )
                        selectText.makeLink()
                        // Each Content emission assigns a new listener, which replaces the
                        // previous one.
                        paymentPriceDisclaimer.setOnClickListener {
                            if (childFragmentManager.findFragmentByTag("PriceDisclaimerTagID") == null) {
                                priceDisclaimerDialog?.show(
                                    childFragmentManager,
                                    "PriceDisclaimerTagID"
                                )
                            }
                        }
                    }
                }
            }
            // An error leaves the view as it is (the older compiler took a when without this branch).
            else -> Unit
        }
    }

    /**
     * The summary header is not hidden here, so once it has been shown it stays visible during
     * later loads.
     */
    private fun showLoading() {
        binding.paymentTotalView.apply {
            paymentReviewLineItemsList.gone()
            paymentReviewDataProgress.visible()
            paymentPriceDisclaimer.gone()
        }
    }

    companion object {
        /**
         * Takes no arguments; the view model supplies the data once the view is created.
         */
        fun build(): LegacyPaymentReviewFragment {
            return LegacyPaymentReviewFragment()
        }

        const val TAG = "LegacyPaymentReviewFragment"
    }
}
