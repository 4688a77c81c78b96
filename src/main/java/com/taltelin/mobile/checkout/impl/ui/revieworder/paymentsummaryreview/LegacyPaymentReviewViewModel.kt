/*
 * Builds the rows of the payment summary on the order review screen and publishes them as Lce
 * states. calculateTotals runs in viewModelScope, reads totals from ClickListCheckout and order
 * details from Checkout, builds LegacyPaymentSummaryLineItem rows, and posts Content holding them
 * sorted by line type position. initViewModel must be called first: it builds the first summary
 * and subscribes placeOrderObserver to the shared refreshPaymentInfo flag, and each true value
 * rebuilds the summary. onCleared removes that subscription. The tax, fee and promo rows are built
 * by summing or filtering checkout.adjustmentsList by OrderAdjustmentType.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.Content
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.provider.createorder.OrderAdjustmentType
import com.taltelin.mobile.extensions.twoDigitDollarFormat
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch

class LegacyPaymentReviewViewModel @Inject constructor(
    private val context: Context,
    private val clickListCheckout: ClickListCheckout,

    /** @see PlaceOrderObjectLiveData */
    private val placeOrderObjectLiveData: PlaceOrderObjectLiveData,
    private val checkout: Checkout
) : ViewModel() {

    /**
     * Only this class writes the state; views read it through the read-only paymentsReviewLiveData
     * below.
     */
    private val paymentsReviewDataLD = MutableLiveData<Lce<PaymentReviewData>>()

    internal val paymentsReviewLiveData: LiveData<Lce<PaymentReviewData>>
        get() = paymentsReviewDataLD

    /**
     * This is kept as a field so that onCleared can pass the same instance to removeObserver. It
     * is attached with observeForever, so no lifecycle owner ever detaches it.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val placeOrderObserver = Observer<Boolean> {
        handleRefreshPaymentInfo(it)
    }

    /**
     * Either field may be null, and calculateTotals skips any item where one of them is null.
     */
    data class PromosSavingItem(val description: String?, val amount: String?)

    /** Initializes the ViewModel */
    fun initViewModel() {
        /**
         * observeForever sends the current value at once if one is set, so a flag that is already
         * true makes the summary build a second time straight away.
         */
        calculateTotals()
        placeOrderObjectLiveData.refreshPaymentInfo.observeForever(placeOrderObserver)
    }

    /**
     * Calculates costs and source of payment
     */
    @SuppressWarnings("CyclomaticComplexMethod", "LongMethod")
    private fun calculateTotals() {
        viewModelScope.launch {
            // postValue sends only the latest pending value, and this block does not suspend
            // before posting Content, so observers may see only the final Content.
            paymentsReviewDataLD.postValue(Loading)

            // These gap rows have empty text and exist only for spacing. Their place comes from
            // the final sort by lineType.position, so the order in which rows are added does not
            // matter.
            val lineItems = mutableListOf(
                LegacyPaymentSummaryLineItem("", "", LegacyLineType.TOTAL_GAP),
                LegacyPaymentSummaryLineItem("", "", LegacyLineType.SUBTOTAL_GAP)
            )

            val headerText = context.getString(R.string.payment_review_card_choice_header_by_modality_type)

            val displayName = String.format(headerText, checkout.checkoutType.displayName)

            // Previous total and cost change for modified orders
            if (checkout.basketType == BasketType.MODIFIABLE) {
                // With no original total, a modifiable basket shows neither the previous total row
                // nor the cost change row.
                checkout.originalOrderTotal?.let { orderTotal ->
                    val toDouble = orderTotal.toDouble()

                    context.getString(R.string.payment_review_previous_order_total)
                        .let {
                            lineItems.add(
                                LegacyPaymentSummaryLineItem(
                                    it,
                                    context.getString(R.string.price_format, toDouble),
                                    LegacyLineType.SUBTOTAL
                                )
                            )
                        }

                    // Example: orderTotal 52.10 and original 60.00 give -7.90. That selects the
                    // negative format, which is filled with abs(-7.90) = 7.90. A difference of
                    // zero uses the positive format.
                    val difference = clickListCheckout.orderTotal - toDouble
                    context.getString(R.string.payment_review_cost_change)
                        .let {
                            lineItems.add(
                                LegacyPaymentSummaryLineItem(
                                    it,
                                    context.getString(
                                        if (difference < 0) {
                                            R.string.common_price_display_format_negative
                                        } else {
                                            R.string.payment_review_price_display_format_positive
                                        },
                                        abs(difference)
                                    ),
                                    LegacyLineType.SUBTOTAL
                                )
                            )
                        }
                }
            }

            // This is the same basket check as above. Modifiable orders show the previous total
            // and the cost change, while all other orders show the subtotal.
            if (!isModifyOrder()) {
                context.getString(R.string.payment_review_sub_total_header)
                    .let {
                        LegacyPaymentSummaryLineItem(
                            it,
                            context
                                .getString(R.string.price_format, clickListCheckout.createOrderSubtotal),
                            LegacyLineType.SUBTOTAL
                        )
                    }
                    .let { lineItems.add(it) }
            }

            // Taxes
            if (checkout.taxTransactionId.isNullOrEmpty()) {
                lineItems.add(
                    LegacyPaymentSummaryLineItem(
                        context.getString(R.string.payment_review_sales_tax_header),
                        context.getString(R.string.payment_review_sales_tax_tbd),
                        LegacyLineType.TAX
                    )
                )
            } else {
                val orderTaxes = sumByAdjustmentType(OrderAdjustmentType.TAX)
                lineItems.add(
                    LegacyPaymentSummaryLineItem(
                        context.getString(R.string.payment_review_sales_tax_header),
                        context.getString(R.string.price_format, orderTaxes),
                        LegacyLineType.TAX
                    )
                )
            }

            // fees
            if (checkout.checkoutType == CheckoutType.SHIP) {
                // Each shipment detail gets one fee row, labelled with the vendor name of the
                // first shipping option that has the same vendorId. A detail with no matching
                // option adds no row. The cost() value is formatted with a string format, not a
                // numeric one.
                checkout.shipmentDetails
                    .forEach { shipmentDetail ->
                        checkout.shippingOptions
                            .firstOrNull { it.vendorId == shipmentDetail.vendorId }
                            ?.let {
                                lineItems.add(
                                    LegacyPaymentSummaryLineItem(
                                        context.getString(
                                            R.string.payment_review_shipping_fee_header,
                                            it.vendorName
                                        ),
                                        context.getString(
                                            R.string.string_price_format,
                                            shipmentDetail.cost()
                                        ),
                                        LegacyLineType.FEE
                                    )
                                )
                            }
                    }
            } else {
                // Types other than SHIP always get exactly one service fee row. If there are no
                // FEE adjustments, or the list is null, it shows 0.0.
                lineItems.add(
                    LegacyPaymentSummaryLineItem(
                        String.format(
                            context.getString(R.string.payment_review_service_fees_header),
                            checkout.checkoutType.displayName
                        ),
                        context.getString(
                            R.string.price_format,
                            sumByAdjustmentType(OrderAdjustmentType.FEE)
                        ),
                        LegacyLineType.FEE
                    )
                )
            }

            // promotions from PROMO adjustments
            getPromoSavingList().forEach {
                // Promo rows keep the order from getPromoSavingList, so auto-applied promos come
                // first.
                val description = it.description
                val amount = it.amount
                if (description != null && amount != null) {
                    lineItems.add(
                        LegacyPaymentSummaryLineItem(
                            description,
                            amount,
                            LegacyLineType.PROMO
                        )
                    )
                }
            }

            // total
            context.getString(
                if (isModifyOrder()) {
                    // This only changes the label; the amount is always
                    // clickListCheckout.orderTotal.
                    R.string.payment_review_total_header_for_modify
                } else {
                    R.string.payment_review_total_header
                }
            )
                .let {
                    LegacyPaymentSummaryLineItem(
                        it,
                        context.getString(R.string.price_format, clickListCheckout.orderTotal),
                        LegacyLineType.TOTAL
                    )
                }
                .let { lineItems.add(it) }

            // sortedBy is stable, so rows that share a position, such as several FEE rows, keep
            // the order in which they were added.
            PaymentReviewData(
                displayName,
                checkout.checkoutType,
                lineItems.sortedBy { it.lineType.position }
            )
                .let { paymentsReviewDataLD.postValue(Content(it)) }
        }
    }

    /**
     * Recalculates the totals when a refresh is requested.
     */
    private fun handleRefreshPaymentInfo(refreshPaymentInfo: Boolean) {
        // A false value is ignored, so clearing the flag does not rebuild the summary.
        if (refreshPaymentInfo) {
            calculateTotals()
        }
    }

    /**
     * Adds up adjustmentAmount for entries of the given type and counts all others as 0.0. A null
     * list gives 0.0. Example: TAX 1.25, TAX 0.75 and FEE 3.00 give 2.00 for TAX.
     */
    private fun sumByAdjustmentType(adjustmentType: OrderAdjustmentType): Double {
        return checkout.adjustmentsList?.sumOf { orderAdjustment ->
            if (orderAdjustment.orderAdjustmentType == adjustmentType) {
                orderAdjustment.adjustmentAmount
            } else {
                0.0
            }
        } ?: 0.0
    }

    override fun onCleared() {
        super.onCleared()
        // Without this call the observeForever subscription would keep a reference to this
        // ViewModel after it is cleared.
        placeOrderObjectLiveData.refreshPaymentInfo.removeObserver(placeOrderObserver)
    }

    private fun isModifyOrder(): Boolean =
        checkout.basketType == BasketType.MODIFIABLE

    /**
     * Get promoSavingList
     */
    private fun getPromoSavingList(): ArrayList<PromosSavingItem> {
        // Sorting descending on a Boolean puts autoApplied true entries before false ones. Because
        // the sort is stable, entries within each group keep their original order.
        val promoOrderAdjustment = checkout.adjustmentsList
            ?.filter {
                it.orderAdjustmentType == OrderAdjustmentType.PROMO
            }
            ?.sortedByDescending {
                it.autoApplied
            }

        val promoSavingList = arrayListOf<PromosSavingItem>()

        // A null adjustments list leaves the result empty, which means no promo rows.
        promoOrderAdjustment?.forEach {
            var promoDescription = it.description

            // Handle 'First 3 order free' promo label customizations
            if (it.upc.equals(FIRST_THREE_ORDERS_FREE_PROMO_PROD, true) ||
                it.upc.equals(FIRST_THREE_ORDERS_FREE_PROMO_NON_PROD, true) ||
                it.upc.equals(DSP_FREE_PROMO, true)
            ) {
                // The code matches these UPCs ignoring case and replaces the adjustment's own
                // description with the fixed label.
                promoDescription = FREE
            }

            promoSavingList.add(
                PromosSavingItem(
                    promoDescription,
                    it.adjustmentAmount.twoDigitDollarFormat()
                )
            )
        }
        return promoSavingList
    }

    companion object {
        const val V1_TAX_TRANSACTION_ID = "V1_TAX_TRANSACTION_ID"
        /**
         * getPromoSavingList compares adjustment UPCs against these values ignoring case.
         */
        const val FIRST_THREE_ORDERS_FREE_PROMO_PROD = "0010000000351"
        const val FIRST_THREE_ORDERS_FREE_PROMO_NON_PROD = "0000000023102"
        const val DSP_FREE_PROMO = "0010000000306"
        private const val FREE = "Free"
    }
}
