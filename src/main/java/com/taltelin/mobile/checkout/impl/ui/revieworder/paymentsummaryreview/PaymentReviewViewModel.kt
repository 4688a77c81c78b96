/*
 * Builds the rows of the order-review payment summary from one injected Checkout and publishes
 * them to the UI through LiveData. initViewModel generates the rows once and then keeps listening
 * for refresh signals from the place-order flow; onCleared stops that listening. Each generation
 * resets the shared line list and running totals and posts Loading. It then runs a fixed series of
 * builders that each append zero or more rows to the shared list, sorts the rows by their line
 * type position, and posts one LineItems value. That value also carries tipping options,
 * disclaimers and the SNAP update flag, all derived from the same Checkout.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.extensions.toBigDecimalCostValue
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.impl.ui.revieworder.analytics.ToggleItEvents
import com.taltelin.mobile.checkout.service.domain.CheckoutStatus
import com.taltelin.mobile.extensions.twoDigitDollarFormat
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentType
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * ViewModel for the payment summary review.
 *
 * @param placeOrderObjectLiveData Live data carrying data related to place order flow.
 * @param banner Taltelin banner.
 * @param checkout Domain model of checkout.
 * @param telemeter Telemeter for logging events.
 * @property banner Taltelin banner.
 */
@SuppressWarnings("LongParameterList", "TooManyFunctions")
class PaymentReviewViewModel @Inject constructor(
    private val placeOrderObjectLiveData: PlaceOrderObjectLiveData,
    private val banner: TaltelinBanner,
    private val checkout: Checkout,
    private val telemeter: Telemeter
) : ViewModel() {

    /**
     * Private LiveData which has the payment summary line items for the adapter
     */
    private val _paymentSummaryDisplayLiveData: MutableLiveData<PaymentSummaryDisplayData> = MutableLiveData()

    /**
     * Internal LiveData which has the data for UI to display the payment summary line items for the adapter
     */
    internal val paymentSummaryDisplayLiveData: LiveData<PaymentSummaryDisplayData> = _paymentSummaryDisplayLiveData

    /**
     * Object of the payment summary line item class
     */
    private val paymentSummaryLineItems: MutableList<PaymentSummaryLineItem> = mutableListOf()

    /**
     * local variable to store the total value of all GC applied to the order
     */
    private var gcTotal: BigDecimal = BigDecimal.ZERO

    /**
     * local variable to store the change in the cost of the order of a modified order
     */
    private var costChange: BigDecimal = BigDecimal.ZERO

    /**
     * On refresh payment info updates, regenerate the order summary line items.
     */
    @VisibleForTesting
    val placeOrderObserver = Observer<Boolean> { refresh -> handleRefreshPaymentInfo(refresh) }

    /**
     * Classes for the payment summary live data:
     *      - For the Loading progress bar
     *      - Once it is not loading, send LineItemsRecyclerView data
     */
    sealed class PaymentSummaryDisplayData {
        /**
         * First value posted on every generation, so the UI can show progress before the rows
         * arrive.
         */
        object Loading : PaymentSummaryDisplayData()
        /**
         * modify is true only for a MODIFIABLE basket, the same condition that makes
         * buildModifyLines emit rows and buildSubtotalLine emit none.
         */
        data class LineItems(
            val lineItems: List<PaymentSummaryLineItem>,
            val modify: Boolean,
            val tippingData: TippingData,
            val priceDisclaimer: Pair<StringResult, StringResult>?,
            val paymentDisclaimer: StringResult?,
            val shouldShowSnapUpdateButton: Boolean
        ) : PaymentSummaryDisplayData()
    }

    /**
     * Classes for the tip option in payment summary live data:
     *      - Loading progress bar
     *      - Display tip options and current set amount
     *      - Tipping is not supported
     */
    sealed class TippingData {
        object Loading : TippingData()
        /**
         * amount is null for the OC001 vendor and the checkout's gratuity amount for IC001 (see
         * getTippingData).
         */
        data class Tip(val amount: String?) : TippingData()
        /**
         * Returned for every checkout that is not a draft delivery, and for draft deliveries whose
         * first promise selection has any other vendor id.
         */
        object TipNotSupported : TippingData()
    }

    /***
     * Function to observe changes to placeOrder live data.
     * If place order live data is triggered, the order summary line items will get re-generated.
     *
     */
    fun initViewModel() {
        // Runs one generation before observing, so rows exist even if no refresh is ever
        // signalled. observeForever delivers the LiveData's current value right away when it
        // already holds one, so a stored true triggers a second generation at once.
        generatePaymentSummaryLineItems()
        // observeForever is not tied to a lifecycle, so the observer stays attached until
        // onCleared removes it.
        placeOrderObjectLiveData.refreshPaymentInfo.observeForever(placeOrderObserver)
    }

    /**
     * Record analytic events reporting the expanded/collapsed state of a promo or a coupon
     *
     * @param lineType The line type of the given event
     * @param expand True if item is expanded. False if collapsed
     * @param lineDescription The promo or coupon offer description
     */
    fun firePromoCouponExpandedAnalytic(lineType: LineType, expand: Boolean, lineDescription: String) {
        // Only line types flagged expandable record an event, so toggles on other rows produce no
        // telemetry.
        if (lineType.expandable) {
            telemeter.record(
                ToggleItEvents.OrderReviewToggleEvent(checkout.checkoutType,
                    lineType,
                    expand,
                    lineDescription
                )
            )
        }
    }

    /***
     * Function to generate the order summary line items
     */
    private fun generatePaymentSummaryLineItems() {
        // Every builder appends to this shared list, so without clearing, a refresh would
        // duplicate every row.
        paymentSummaryLineItems.clear()
        // costChange and gcTotal are also reset because buildModifyLines and buildGiftCardLines
        // only adjust them and do not start them from zero.
        costChange = BigDecimal.ZERO
        gcTotal = BigDecimal.ZERO
        // postValue can be called from any thread. If both posts in this method happen before the
        // main thread dispatches, LiveData delivers only the later LineItems and the Loading state
        // is skipped.
        _paymentSummaryDisplayLiveData.postValue(PaymentSummaryDisplayData.Loading)
        // Arguments are evaluated in order, so buildPaymentSummary fills the line list before the
        // other helpers run; none of the other helpers reads that list.
        val lineItems = PaymentSummaryDisplayData.LineItems(
            buildPaymentSummary(),
            checkout.basketType == BasketType.MODIFIABLE,
            getTippingData(),
            getPriceDisclaimer(),
            getPaymentDisclaimer(),
            shouldShowSnapUpdateButton()
        )
        // Replaces Loading with the finished rows and flags.
        _paymentSummaryDisplayLiveData.postValue(lineItems)
    }

    /**
     * Show SNAP update button if the customer has a SNAP payment card and either
     * the basket is fulfillable and the checkout is not active, or no remaining SNAP balance is known
     * and the authorized SNAP amount is lower than the SNAP subtotal.
     * */
    private fun shouldShowSnapUpdateButton(): Boolean {
        // Without a SNAP card, the button is never shown.
        return if (checkout.snapCard != null) {
            // For a FULFILLABLE basket, the button appears whenever the checkout is not ACTIVE;
            // the balance checks below are not consulted.
            if (checkout.basketType == BasketType.FULFILLABLE) {
                checkout.checkoutStatus != CheckoutStatus.ACTIVE
            } else if (checkout.remainingSnapBalance != null) {
                false
            } else {
                // The SNAP card is read as a placed-order card here, and its authorized amount is
                // compared with the SNAP subtotal. An amount that does not parse counts as 0.0.
                val snapPaymentAmount =
                    (checkout.snapCard as PaymentMethod.PlacedOrderCard).authorizedAmount.toCostValue() ?: 0.0
                val snapSubTotal = checkout.summary.cost.ebtTotal.toCostValue() ?: 0.0
                // Example: authorized 20.00 against an ebtTotal of 25.50 gives 20.0 < 25.5, so the
                // button shows. An authorized amount equal to or above the subtotal hides it.
                snapPaymentAmount < snapSubTotal
            }
        } else {
            false
        }
    }

    /***
     * Function to retrieve payment disclaimer for payment summary review
     * Specifically returns a disclaimer depending on basket type and payment split amounts
     */
    @SuppressWarnings("SpacingAroundBracketsCheck")
    private fun getPaymentDisclaimer(): StringResult? {
        // Payment splits may be null. The FULFILLABLE branch reads them null-safely, and the later
        // branch checks for null explicitly.
        val paymentSplits = checkout.paymentSplit
        return when {
            // Elvis binds tighter than ==, so this compares (amount ?: 0.0) with 0.0. A missing
            // card or bank split, a null split list or an unparseable amount all count as zero and
            // show the zero-total disclaimer.
            checkout.basketType == BasketType.FULFILLABLE -> if (
                paymentSplits?.firstOrNull {
                    it.paymentType == PaymentType.ACH_CARD || it.paymentType == PaymentType.BANK_CARD
                }?.amountToAuthorize.toCostValue() ?: 0.0 == 0.0
            ) {
                // Example: a bank card split authorizing 0.00 (say, fully covered by gift cards)
                // yields this disclaimer; 12.40 yields null.
                Resource(R.string.zero_total_disclaimer)
            } else {
                null
            }

            // Only reached for non-FULFILLABLE baskets; without splits there is no disclaimer.
            paymentSplits != null -> {
                // Any split with a negative amount to authorize, for example -5.00 after a
                // modified order got cheaper, selects the refund disclaimer. Unparseable amounts
                // count as 0.0 and never trigger it.
                if (paymentSplits.firstOrNull { it.amountToAuthorize.toCostValue() ?: 0.0 < 0.0 } != null) {
                    Resource(R.string.customer_is_getting_a_refund_disclaimer)
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /***
     * Function to generate list of PaymentSummaryLineItem objects to serve as the data for RecyclerView Adapter
     */
    private fun buildPaymentSummary(): List<PaymentSummaryLineItem> {
        // Call order sets only the order in which rows are appended. The final display order comes
        // from the sort below.
        buildModifyLines()
        buildGiftCardLines()
        buildSubtotalLine()
        buildPromoLine()
        buildCouponLine()
        buildYellowTagLine()
        buildModalityFeeLine()
        buildFeesLine()
        buildTaxLine()
        buildTipLine()
        buildTotalLine()
        buildPaymentSplitLines()
        // sortBy is stable, so rows sharing a position keep their build order. One case is the
        // previous-total and cost-change rows, both SUBTOTAL. Another is the several PAYMENTS
        // rows: SNAP, then gift cards, then primary card.
        if (paymentSummaryLineItems.size > 1) {
            paymentSummaryLineItems.sortBy { it.lineType.position }
        }
        // Returns the shared list itself, which generatePaymentSummaryLineItems places into
        // LineItems.
        return paymentSummaryLineItems
    }

    /**
     * Build data for a displaying the payment split lines if needed.
     */
    private fun buildPaymentSplitLines() {
        // The primary payment is the first ACH or bank card split. Its display amount feeds the
        // primary card row at the end.
        val paymentSplits = checkout.paymentSplit
        val primaryPayment = paymentSplits?.firstOrNull {
            it.paymentType == PaymentType.ACH_CARD || it.paymentType == PaymentType.BANK_CARD
        }
        // A split breakdown appears only when more than one split exists; a single payment gets no
        // header or card rows.
        if (paymentSplits != null && paymentSplits.size > 1) {
            // Header row with no amount, positioned by PAYMENT_SPLIT_HEADER.
            paymentSummaryLineItems.add(
                PaymentSummaryLineItem(
                    description = Resource(R.string.payment_review_payment_split),
                    amount = null,
                    lineType = LineType.PAYMENT_SPLIT_HEADER
                )
            )
            // Only the first EBT split is used. If none exists, the SNAP row shows an amount
            // formatted from 0.0.
            val ebtPayment = paymentSplits.firstOrNull { it.paymentType == PaymentType.EBT_CARD }
            (checkout.snapCard as? PaymentMethod.WalletCard)?.let { card ->
                val remainingSnapBalance = checkout.remainingSnapBalance
                // Added only when the SNAP card is a wallet card. The remaining SNAP balance, when
                // known, becomes the row's extra detail line.
                paymentSummaryLineItems.add(
                    PaymentSummaryLineItem(
                        description = Formatted(R.string.payment_review_payment_card, card.cardName, card.lastFourDigits()!!),
                        amount = Literal((ebtPayment?.displayAmount.toCostValue() ?: 0.0).twoDigitDollarFormat()),
                        lineType = LineType.PAYMENTS,
                        extraDetails = remainingSnapBalance?.let {
                            // A balance that does not parse is shown as 0.0 rather than dropped.
                            Formatted(R.string.remaining_balance, it.toCostValue() ?: 0.0)
                        }
                    )
                )
            }
            // All gift card splits are collapsed into one row instead of one row per card.
            val giftCardPayments = paymentSplits.filter { it.paymentType == PaymentType.GIFT_CARD }
            // Sums in BigDecimal so that several card amounts do not pick up floating-point error
            // before rounding.
            val giftCardTotal = giftCardPayments.fold(BigDecimal.valueOf(0L)) { total, giftCard ->
                total.add(giftCard.displayAmount.toBigDecimalCostValue() ?: BigDecimal.ZERO)
            }
            // No gift card splits means no gift card row, even though the fold above still ran to
            // zero.
            if (giftCardPayments.isNotEmpty()) {
                paymentSummaryLineItems.add(
                    PaymentSummaryLineItem(
                        description = Resource(R.string.payment_review_gift_cards),
                        lineType = LineType.PAYMENTS,
                        amount = giftCardTotal.setScale(2, RoundingMode.HALF_EVEN).let {
                            // Rounded HALF_EVEN to cents, then shown as an absolute value.
                            // Example: -10.005 and -5.00 sum to -15.005, which rounds to -15.00
                            // (the kept digit 0 is even) and displays as 15.00.
                            Literal(Math.abs(it.toDouble()).twoDigitDollarFormat())
                        }
                    )
                )
            }
            (checkout.primaryCard as? PaymentMethod.WalletCard)?.let { card ->
                paymentSummaryLineItems.add(
                    PaymentSummaryLineItem(
                        description = Formatted(R.string.payment_review_payment_card, card.cardName, card.lastFourDigits()!!),
                        amount = Literal(
                            (primaryPayment?.displayAmount.toCostValue() ?: 0.0).twoDigitDollarFormat()
                        ),
                        lineType = LineType.PAYMENTS
                    )
                )
            }
        }
    }

    /**
     * total line
     */
    private fun buildTotalLine() {
        // EBT-at-pickup orders show separate EBT and non-EBT totals instead of one order total.
        // The header wording differs for modifiable baskets.
        if (checkout.primaryCard is PaymentMethod.EbtAtPickup) {
            paymentSummaryLineItems.add(
                PaymentSummaryLineItem(
                    description = Resource(
                        if (checkout.basketType == BasketType.MODIFIABLE) {
                            // Modifiable baskets use the modify wording for the EBT total header.
                            R.string.payment_review_ebt_modify_total_header
                        } else {
                            // Other baskets label the EBT figure as a subtotal.
                            R.string.payment_review_ebt_subtotal_header
                        }
                    ),
                    amount = Literal((checkout.summary.cost.ebtTotal.toCostValue() ?: 0.0).twoDigitDollarFormat()),
                    lineType = LineType.EBT_TOTAL
                )
            )
            // The second row carries the non-EBT part of the order under its own line type.
            paymentSummaryLineItems.add(
                PaymentSummaryLineItem(
                    description = Resource(
                        if (checkout.basketType == BasketType.MODIFIABLE) {
                            // Modifiable baskets use the modify wording for the non-EBT header.
                            R.string.payment_review_non_ebt_modify_total_header
                        } else {
                            // Other baskets label the non-EBT figure as a subtotal.
                            R.string.payment_review_non_ebt_subtotal_header
                        }
                    ),
                    amount = Literal((checkout.summary.cost.nonEbtTotal.toCostValue() ?: 0.0).twoDigitDollarFormat()),
                    lineType = LineType.NON_EBT_TOTAL
                )
            )
        } else {
            // Every other primary payment type gets a single TOTAL row from the summary total.
            paymentSummaryLineItems.add(
                PaymentSummaryLineItem(
                    description = Resource(
                        if (checkout.basketType == BasketType.MODIFIABLE) {
                            // Modifiable baskets get the modify-specific total header.
                            R.string.payment_review_total_header_for_modify
                        } else {
                            // Other baskets use the standard total header.
                            R.string.payment_review_total_header
                        }
                    ),
                    amount = Literal((checkout.summary.cost.total.toCostValue() ?: 0.0).twoDigitDollarFormat()),
                    lineType = LineType.TOTAL
                )
            )
        }
    }

    /**
     * tip
     */
    private fun buildTipLine() {
        // The tip row appears only for ACTIVE checkouts whose vendor id is exactly IC001.
        // getTippingData offers tip editing only for DRAFT checkouts, so a checkout never gets
        // both the row and the editor.
        if (checkout.checkoutStatus == CheckoutStatus.ACTIVE && checkout.checkoutVendorId == "IC001") {
            // A gratuity that does not parse is shown as 0.0.
            paymentSummaryLineItems.add(
                PaymentSummaryLineItem(
                    description = Resource(R.string.payment_review_tip_amount),
                    amount = Literal((checkout.gratuityAmount.toCostValue() ?: 0.0).twoDigitDollarFormat()),
                    lineType = LineType.TIP
                )
            )
        }
    }

    /**
     * tax
     */
    private fun buildTaxLine() {
        // Exactly one tax row is always added; only its amount varies.
        paymentSummaryLineItems.add(
            if (checkout.nullableSummary?.status == "FRESH") {
                // Fresh summary: the tax total is shown as dollars.
                PaymentSummaryLineItem(
                    description = Resource(R.string.payment_review_sales_tax_header),
                    amount = Literal((checkout.summary.cost.taxTotal.toCostValue() ?: 0.0).twoDigitDollarFormat()),
                    lineType = LineType.TAX
                )
            } else {
                // Otherwise the amount is a to-be-determined string instead of a number.
                PaymentSummaryLineItem(
                    description = Resource(R.string.payment_review_sales_tax_header),
                    amount = Resource(R.string.payment_review_sales_tax_tbd),
                    lineType = LineType.TAX
                )
            }
        )
    }

    /**
     * yellow tag
     */
    private fun buildYellowTagLine() {
        // An unparseable discount counts as 0.0 and so produces no row.
        val yellowtagDiscount = checkout.summary.cost.yellowTagDiscountTotal.toCostValue() ?: 0.0
        // Only positive discounts show. Example: 3.50 is displayed negated as -3.5 formatted to
        // two digits, so the row reads as a deduction.
        if (yellowtagDiscount > 0.0) {
            paymentSummaryLineItems.add(
                PaymentSummaryLineItem(
                    description = Formatted(R.string.payment_summary_taltelin_savings, banner.displayText),
                    amount = Literal((yellowtagDiscount.times(-1)).twoDigitDollarFormat()),
                    lineType = LineType.TALTELIN_SAVINGS
                )
            )
        }
    }

    /**
     * Previous order total and cost difference
     */
    private fun buildModifyLines() {
        // Non-modifiable baskets get no previous-total or cost-change rows; buildSubtotalLine
        // covers them instead.
        if (checkout.basketType == BasketType.MODIFIABLE) {
            // The previous order total is typed SUBTOTAL so it sorts with the subtotal rows.
            checkout.originalOrderTotal?.let {
                // Adds the previous-total row only when an original order total is known.
                paymentSummaryLineItems.add(
                    PaymentSummaryLineItem(
                        description = Resource(R.string.payment_review_previous_order_total),
                        amount = Literal(it.toDouble().twoDigitDollarFormat()),
                        lineType = LineType.SUBTOTAL
                    )
                )
            }
            // if snap order, expandable cost difference with SNAP and non-SNAP total line items nested
            if (checkout.snapCard != null) {
                // The string is null when there is no original total, and then no cost-change row
                // is added below.
                val costDifferenceDisplayString = checkout.originalOrderTotal?.let {
                    // The original total goes through its Double string form, so the BigDecimal
                    // holds the short decimal (42.1) rather than the binary expansion of the
                    // double. Example: total 45.35 minus 42.1 gives 3.25.
                    costChange = (checkout.summary.cost.total.toBigDecimalCostValue() ?: BigDecimal.ZERO)
                        .minus(BigDecimal(it.toDouble().toString()))
                    // Only positive changes get a leading plus. Zero and decreases are formatted
                    // as they are, for example 3.25 becomes "+ " followed by the formatted 3.25.
                    if (costChange > BigDecimal.ZERO) {
                        "+ ${costChange.setScale(2, RoundingMode.HALF_EVEN).toDouble().twoDigitDollarFormat()}"
                    } else {
                        // Zero or negative change, rounded HALF_EVEN to cents without a prefix.
                        costChange.setScale(2, RoundingMode.HALF_EVEN).toDouble().twoDigitDollarFormat()
                    }
                }
                // SNAP-portion change: current EBT total minus the original SNAP total, formatted
                // with the same plus rule. It is null when no original SNAP total exists.
                val snapCostChange = checkout.originalSnapTotal?.let { originalSnapTotal ->
                    val snapDifference = (checkout.summary.cost.ebtTotal.toBigDecimalCostValue() ?: BigDecimal.ZERO)
                        .minus(originalSnapTotal)
                    // Positive SNAP differences get the plus prefix.
                    if (snapDifference > BigDecimal.ZERO) {
                        "+ ${snapDifference.setScale(2, RoundingMode.HALF_EVEN).toDouble().twoDigitDollarFormat()}"
                    } else {
                        // Zero or negative SNAP differences are formatted without a prefix.
                        snapDifference.setScale(2, RoundingMode.HALF_EVEN).toDouble().twoDigitDollarFormat()
                    }
                }
                // Same computation for the non-SNAP portion, using the non-EBT total.
                val nonSnapCostChange = checkout.originalNonSnapTotal?.let { originalNonSnapTotal ->
                    val nonSnapDifference =
                        (checkout.summary.cost.nonEbtTotal.toBigDecimalCostValue() ?: BigDecimal.ZERO)
                            .minus(originalNonSnapTotal)
                    // Positive non-SNAP differences get the plus prefix.
                    if (nonSnapDifference > BigDecimal.ZERO) {
                        "+ ${nonSnapDifference.setScale(2, RoundingMode.HALF_EVEN).toDouble().twoDigitDollarFormat()}"
                    } else {
                        // Zero or negative non-SNAP differences are formatted without a prefix.
                        nonSnapDifference.setScale(2, RoundingMode.HALF_EVEN).toDouble().twoDigitDollarFormat()
                    }
                }
                // Nested rows require both portion changes. If either original portion total is
                // missing, the cost change row is plain.
                val nestedLineItems = if (
                    snapCostChange != null &&
                    nonSnapCostChange != null
                ) {
                    // Labels here are literal strings, not resources, so they are not localized.
                    listOf(
                        NestedPaymentSummaryLineItem(
                            description = Literal("SNAP EBT Total"),
                            amount = Literal(snapCostChange),
                            lineType = NestedLineType.PREVIOUS_PAYMENT
                        ),
                        NestedPaymentSummaryLineItem(
                            description = Literal("Non-SNAP EBT Total"),
                            amount = Literal(nonSnapCostChange),
                            lineType = NestedLineType.PREVIOUS_PAYMENT
                        )
                    )
                } else null
                // With nested rows, the row becomes EXPANDABLE_COST_CHANGE; otherwise it is a
                // plain SUBTOTAL-positioned row.
                costDifferenceDisplayString?.let {
                    // Adds the cost-change row, typed by whether nested rows were built.
                    paymentSummaryLineItems.add(
                        PaymentSummaryLineItem(
                            description = Resource(R.string.payment_review_cost_change),
                            amount = Literal(it),
                            lineType = nestedLineItems?.let {
                                // Nested rows present: the expandable line type.
                                LineType.EXPANDABLE_COST_CHANGE
                            } ?: LineType.SUBTOTAL,
                            subItems = nestedLineItems
                        )
                    )
                }
            } else {
                // Non-SNAP path: the same cost difference and plus rule, always as a plain
                // SUBTOTAL row and never expandable.
                checkout.originalOrderTotal?.let {
                    // Stores the difference in costChange as well as using it for display.
                    costChange = (checkout.summary.cost.total.toBigDecimalCostValue() ?: BigDecimal.ZERO)
                        .minus(BigDecimal(it.toDouble().toString()))
                    // Positive changes get the plus prefix.
                    val costDifferenceDisplayString = if (costChange > BigDecimal.ZERO) {
                        "+ ${costChange.setScale(2, RoundingMode.HALF_EVEN).toDouble().twoDigitDollarFormat()}"
                    } else {
                        // Zero or negative changes are formatted without a prefix.
                        costChange.setScale(2, RoundingMode.HALF_EVEN).toDouble().twoDigitDollarFormat()
                    }
                    // Adds the plain cost-change row.
                    paymentSummaryLineItems.add(
                        PaymentSummaryLineItem(
                            description = Resource(R.string.payment_review_cost_change),
                            amount = Literal(costDifferenceDisplayString),
                            lineType = LineType.SUBTOTAL
                        )
                    )
                }
            }
        }
    }

    /**
     * subtotal
     */
    private fun buildSubtotalLine() {
        // Modifiable baskets skip the item subtotal and instead show the previous total and cost
        // change.
        if (checkout.basketType != BasketType.MODIFIABLE) {
            // The amount is the summary's item total, with unparseable values shown as 0.0.
            paymentSummaryLineItems.add(
                PaymentSummaryLineItem(
                    description = Resource(R.string.payment_review_sub_total_header),
                    amount = Literal((checkout.summary.cost.itemTotal.toCostValue() ?: 0.0).twoDigitDollarFormat()),
                    lineType = LineType.SUBTOTAL
                )
            )
        }
    }

    /**
     * gift cards
     */
    private fun buildGiftCardLines() {
        // local variable to track the total balance remaining of all GC applied to the order
        var gcRemainingBalance = BigDecimal.ZERO
        // Adjusts gcTotal for each applied gift card; gcRemainingBalance carries over from one
        // card to the next.
        checkout.giftCards.forEach {
            // The card's authorized amount, or zero when absent or unparseable.
            val totalAmountForErrorGCs =
                BigDecimal.ZERO.add(it.amountAuthorized?.toBigDecimalCostValue() ?: BigDecimal.ZERO)
            // Modifiable baskets compare each card's authorized amount with the order total. Other
            // baskets simply subtract the authorized amount.
            if (checkout.basketType == BasketType.MODIFIABLE) {
                when {
                    // A card whose authorized amount covers the whole order total reduces gcTotal
                    // by the order total itself.
                    totalAmountForErrorGCs >= checkout.summary.cost.total.toBigDecimalCostValue()!! -> {
                        // Reduces gcTotal by the order total, zero if unparseable.
                        gcTotal = gcTotal.subtract(checkout.summary.cost.total.toBigDecimalCostValue() ?: BigDecimal.ZERO)
                    }

                    // Otherwise payOrderWithGC is what remains of the order after this card. The
                    // card's amount is added to the running balance, and gcTotal drops by the card
                    // amount plus the smaller of the balance and that remainder.
                    totalAmountForErrorGCs < checkout.summary.cost.total.toBigDecimalCostValue()!! -> {
                        // determine the max amount payable if order total becomes less than all of the other gc error balances remaining plus the current error balance
                        val payOrderWithGC = checkout.summary.cost.total.toBigDecimalCostValue()?.subtract(totalAmountForErrorGCs) ?: BigDecimal.ZERO

                        // add up all of the gc applied as payment for order plus the current gifts card error balance
                        gcRemainingBalance = gcRemainingBalance.add(it.amountAuthorized.toBigDecimalCostValue() ?: BigDecimal.ZERO)

                        // check if we are paying for the order fully - pay the order with the total error balance remaining. else pay the remaining order balance after applying the error balances
                        gcTotal = if (payOrderWithGC > gcRemainingBalance) {
                            // Example: total 50.00 and a first card of 20.00 give payOrderWithGC
                            // 30.00 and a balance of 20.00. Because 30 > 20, gcTotal drops by
                            // 40.00.
                            gcTotal.subtract(totalAmountForErrorGCs.add(gcRemainingBalance))
                        } else {
                            // Remainder not above the balance: the drop uses the remainder
                            // instead.
                            gcTotal.subtract(totalAmountForErrorGCs.add(payOrderWithGC))
                        }
                    }
                }
            } else {
                // Non-modifiable baskets: gcTotal ends as the negative sum of all authorized
                // amounts.
                gcTotal = gcTotal.subtract(it.amountAuthorized.toBigDecimalCostValue() ?: BigDecimal.ZERO)
            }
        }
    }

    /**
     * promos
     */
    private fun buildPromoLine() {
        // Each promo becomes a nested row, and their sum becomes the parent row's amount.
        val nestedPaymentSummaryLineItems = mutableListOf<NestedPaymentSummaryLineItem>()
        // Running total of promo amounts.
        var promoTotal = BigDecimal.ZERO

        // Null promos and an empty list both result in no promo row.
        checkout.promos?.forEach { promoCode ->
            promoTotal = promoTotal.add(BigDecimal(promoCode.amount))
            // Each promo amount is shown as given, with no sign change.
            nestedPaymentSummaryLineItems.add(
                NestedPaymentSummaryLineItem(
                    description = Literal(promoCode.description),
                    amount = Literal(promoCode.amount.twoDigitDollarFormat()),
                    lineType = NestedLineType.PROMO
                )
            )
        }
        // The promo row is added only when at least one promo exists.
        if (nestedPaymentSummaryLineItems.isNotEmpty()) {
            // Parent row showing the promo total, with the promos nested under it.
            paymentSummaryLineItems.add(
                PaymentSummaryLineItem(
                    description = Resource(R.string.payment_summary_promo_total),
                    amount = Literal(promoTotal.toDouble().twoDigitDollarFormat()),
                    lineType = LineType.PROMOS,
                    subItems = nestedPaymentSummaryLineItems
                )
            )
        }
    }

    /**
     * coupons
     */
    private fun buildCouponLine() {
        // Mirrors buildPromoLine for coupons: nested rows per coupon plus a summed parent.
        val nestedPaymentSummaryLineItems = mutableListOf<NestedPaymentSummaryLineItem>()
        // Running total of coupon amounts.
        var couponTotal = BigDecimal.ZERO
        // Null or empty coupons produce no row.
        checkout.coupons?.forEach { coupon ->
            couponTotal = couponTotal.add(BigDecimal(coupon.amount))
            // Each coupon amount is shown as given, with no sign change.
            nestedPaymentSummaryLineItems.add(
                NestedPaymentSummaryLineItem(
                    description = Literal(coupon.description),
                    amount = Literal(coupon.amount.twoDigitDollarFormat()),
                    lineType = NestedLineType.COUPON
                )
            )
        }
        // The coupon row is added only when at least one coupon exists.
        if (nestedPaymentSummaryLineItems.isNotEmpty()) {
            // Parent row showing the coupon total, with the coupons nested under it.
            paymentSummaryLineItems.add(
                PaymentSummaryLineItem(
                    description = Resource(R.string.payment_summary_coupon_total),
                    amount = Literal(couponTotal.toDouble().twoDigitDollarFormat()),
                    lineType = LineType.COUPONS,
                    subItems = nestedPaymentSummaryLineItems
                )
            )
        }
    }

    /**
     * modality fee
     */
    private fun buildModalityFeeLine() {
        // The base price is the cost of the first promise selection. A missing selection or
        // unparseable cost counts as 0.0.
        val basePriceCost = checkout.promise?.selections?.firstOrNull()?.cost.toCostValue() ?: 0.0
        // The header text includes the checkout type's display name, and the same text is reused
        // for any nested adjusted row.
        val deliveryFee = Formatted(R.string.payment_review_service_fees_header, checkout.checkoutType.displayName)
        // A modality fee row is always added, in one of three forms.
        paymentSummaryLineItems.add(
            when {
                // Compares the base price with the parsed fee total. An unparseable fee total is
                // null, which never equals the base price, so it lands here and is treated as 0.0.
                basePriceCost != checkout.summary.cost.feeTotal.toCostValue() -> {
                    // The charged fee, or 0.0 when unparseable.
                    val delFee = checkout.summary.cost.feeTotal.toCostValue() ?: 0.0
                    // Chooses between a free row and an adjusted row.
                    when {
                        // A charged fee of zero is shown as the free string.
                        delFee == 0.0 -> PaymentSummaryLineItem(
                            description = deliveryFee,
                            amount = Resource(R.string.time_slot_free),
                            lineType = LineType.MODALITY_FEE
                        )

                        else -> PaymentSummaryLineItem(
                            description = deliveryFee,
                            amount = Literal(delFee.twoDigitDollarFormat()),
                            lineType = LineType.MODALITY_FEE,
                            adjustedLineItem = NestedPaymentSummaryLineItem(
                                description = deliveryFee,
                                amount = Literal(basePriceCost.twoDigitDollarFormat()),
                                lineType = NestedLineType.FEE
                            )
                        )
                    }
                }
                else -> PaymentSummaryLineItem(
                    description = deliveryFee,
                    amount = Literal(basePriceCost.twoDigitDollarFormat()),
                    lineType = LineType.MODALITY_FEE
                )
            }
        )
    }

    /**
     * order fees
     */
    private fun buildFeesLine() {
        // Each fee becomes a nested row; the parent amount comes from the summary surcharge total,
        // not from adding the nested amounts.
        val nestedPaymentSummaryLineItems = mutableListOf<NestedPaymentSummaryLineItem>()
        // Null or empty fees produce no fees row.
        checkout.fees?.forEach { fee ->
            val display = fee.description ?: fee.upc
            // Nested row per fee. The label is empty text when both description and upc are null.
            nestedPaymentSummaryLineItems.add(
                NestedPaymentSummaryLineItem(
                    description = Literal(display.orEmpty()),
                    amount = Literal((fee.amount.toCostValue() ?: 0.0).twoDigitDollarFormat()),
                    lineType = NestedLineType.FEE
                )
            )
        }
        // The fees row is added only when at least one fee exists.
        if (nestedPaymentSummaryLineItems.isNotEmpty()) {
            // Parent row with the surcharge total and the fees nested under it.
            paymentSummaryLineItems.add(
                PaymentSummaryLineItem(
                    description = Resource(R.string.payment_summary_fee_total),
                    amount = Literal((checkout.summary.cost.surchargeTotal.toCostValue() ?: 0.0).twoDigitDollarFormat()),
                    lineType = LineType.FEES,
                    subItems = nestedPaymentSummaryLineItems
                )
            )
        }
    }

    /**
     * Function that returns the tipping data object
     */
    private fun getTippingData(): TippingData {
        // Tipping is offered only for DELIVERY checkouts still in DRAFT.
        return if (checkout.checkoutType == CheckoutType.DELIVERY &&
            checkout.checkoutStatus == CheckoutStatus.DRAFT
        ) {
            // The vendor of the first promise selection decides tip support. A missing promise,
            // selection or vendor means not supported.
            when (checkout.promise?.selections?.firstOrNull()?.vendor?.id) {
                "OC001" -> TippingData.Tip(null)
                "IC001" -> TippingData.Tip(checkout.gratuityAmount)
                else -> TippingData.TipNotSupported
            }
        } else {
            // Any non-delivery or non-draft checkout.
            TippingData.TipNotSupported
        }
    }

    /***
     * Get price disclaimer if type of checkout does not include Ship
     */
    private fun getPriceDisclaimer(): Pair<StringResult, StringResult>? {
        // Both values are assigned only in the non-SHIP branch.
        val priceDisclaimer: Resource
        val priceDisclaimerSubtitle: Resource
        // Decided by checkout type alone.
        return when (checkout.checkoutType) {
            // SHIP checkouts get no price disclaimer.
            CheckoutType.SHIP -> null
            else -> {
                // All other types get the disclaimer title paired with its subtitle.
                priceDisclaimer = Resource(R.string.payment_review_price_disclaimer)
                // Subtitle resource for the disclaimer.
                priceDisclaimerSubtitle = Resource(R.string.payment_review_price_disclaimer_selectable)
                // Title first, subtitle second.
                Pair(priceDisclaimer, priceDisclaimerSubtitle)
            }
        }
    }

    /***
     * Regenerates the line items when refreshed payment info is signalled.
     *
     * @param refresh a Boolean indicating if there is updated info to refresh.
     */
    private fun handleRefreshPaymentInfo(refresh: Boolean) {
        // A false signal is ignored, so only true triggers a full regeneration that resets all
        // rows and totals.
        if (refresh) {
            // Rebuilds and reposts the summary.
            generatePaymentSummaryLineItems()
        }
    }

    /**
     * Public so the observer teardown can be triggered directly.
     */
    public override fun onCleared() {
        super.onCleared()
        // Required because initViewModel attached the observer with observeForever. Otherwise the
        // shared place-order LiveData would keep calling into a cleared ViewModel.
        placeOrderObjectLiveData.refreshPaymentInfo.removeObserver(placeOrderObserver)
    }
}
