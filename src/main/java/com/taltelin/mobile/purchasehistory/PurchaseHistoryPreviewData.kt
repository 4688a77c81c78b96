/*
 * Fixed sample purchase-history values: two card payments, a cost summary, EBT activity, an
 * address, full purchase details, and both a Kcp and a Receipt order summary. The object's vals
 * are built in declaration order, and later values reuse earlier ones. The payments feed
 * fakePaymentDetails, while the store features, cost summary, address and hasRefunds feed
 * fakePurchaseDetails. Timestamps are fixed in UTC, except in the receipt summary.
 */
package com.taltelin.mobile.purchasehistory

import android.annotation.SuppressLint
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.CostSummary
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.Coupon
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.EBTActivity
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.Fee
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.PaymentDetails
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.RemainingBalance
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary.Kcp
import com.taltelin.mobile.purchasehistory.model.OrderSummary.Receipt
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.ReceiptID
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.typeadapters.TaltelinPrice
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * As a Kotlin object it is built once on first access, and every caller then gets the same
 * instances.
 */
object PurchaseHistoryPreviewData {

    /**
     * A preformatted string that no ZonedDateTime in this object produces.
     */
    const val fakeLongDate = "Tuesday, September 15, 2020"
    const val fakeLoyaltyCard = "12345678"
    /**
     * Reused as orderNumber by both fakeOrderSummary and fakeReceiptSummary.
     */
    const val fakeOrderID = "123"
    /**
     * Used only as the transactionId of fakeReceiptID.
     */
    private const val fakeTransactionId = "6385912"
    /**
     * A compile-time false passed straight into fakePurchaseDetails.hasRefunds, so changing it
     * changes that sample's refund state.
     */
    const val hasRefunds = false

    /**
     * An ISO yyyy-MM-dd string, used only as the date of fakeReceiptID.
     */
    private const val fakeReceiptDate = "2019-09-22"

    /**
     * The card payment: 110.0 on a card ending 0007, with an empty transaction type and no
     * authorization, EMV or activity data.
     */
    private val fakeVisaPayment = PaymentDetails(
        paymentDisplayType = "VISA",
        lastFourOfCard = "0007",
        paymentAmount = 110.0,
        cardTransactionType = "",
        paymentMethodName = "Card",
        cardAuthorizationCode = null,
        emvRequired = null,
        emv = null,
        activities = null
    )

    /**
     * The second payment has the same shape as the card payment but is labelled EBT FOOD, for 5.0.
     */
    private val fakeEbtPayment = PaymentDetails(
        paymentDisplayType = "EBT FOOD",
        lastFourOfCard = "8276",
        paymentAmount = 5.0,
        cardTransactionType = "",
        paymentMethodName = "Card",
        cardAuthorizationCode = null,
        emvRequired = null,
        emv = null,
        activities = null
    )

    /**
     * Both payments must be declared above this line: object initializers run top to bottom, so a
     * later declaration would still be null here.
     */
    val fakePaymentDetails = listOf(fakeVisaPayment, fakeEbtPayment)

    /**
     * Arguments are positional. The 1.25 before the fee list equals the sum of the two fees (0.25
     * + 1.0), and 0.25 is 5 × 0.05. The 10.00 after it equals the two coupons (5.0 + 5.0). Keep
     * these in step if the lists change.
     */
    val fakeCostSummary =
        CostSummary(
            28.25,
            5.0,
            0.0,
            35.0,
            5.0,
            2.0,
            0.0,
            0.0,
            TaltelinPrice("USD",5.0),
            1.25,
            listOf(
                Fee("Bag Fee", .25, 5, .05),
                Fee("Zero Hunger", 1.0, 1, 1.0)
            ),
            10.00,
            listOf(Coupon("Store Coupon", 5.0), Coupon("Manufacturer Coupon", 5.0)),
            2.00
        )

    /**
     * The snap balance follows each event in date order: 100 after the first charge, then 100 − 15
     * = 85, then 85 + 10 refunded = 95, then 95 − 5 = 90. The afdc balance stays at 222.22
     * throughout.
     */
    val fakeEBTActivities = listOf(
        EBTActivity(
            amount = TaltelinPrice("USD",20.00),
            remainingBalance = RemainingBalance(
                snap = TaltelinPrice("USD",100.00),
                afdc = TaltelinPrice("USD",222.22)
            ),
            type = "CHARGED",
            datetime = ZonedDateTime.of(2022, 3, 18, 4, 24, 4, 0, ZoneId.of("UTC"))
        ),
        EBTActivity(
            amount = TaltelinPrice("USD",15.00),
            remainingBalance = RemainingBalance(
                snap = TaltelinPrice("USD",85.00),
                afdc = TaltelinPrice("USD",222.22)
            ),
            type = "CHARGED",
            datetime = ZonedDateTime.of(2022, 3, 19, 4, 24, 14, 0, ZoneId.of("UTC"))
        ),
        EBTActivity(
            amount = TaltelinPrice("USD",10.00),
            remainingBalance = RemainingBalance(
                snap = TaltelinPrice("USD",95.00),
                afdc = TaltelinPrice("USD",222.22)
            ),
            type = "REFUNDED",
            datetime = ZonedDateTime.of(2022, 3, 20, 4, 24, 23, 0, ZoneId.of("UTC"))
        ),
        EBTActivity(
            amount = TaltelinPrice("USD",5.00),
            remainingBalance = RemainingBalance(
                snap = TaltelinPrice("USD",90.00),
                afdc = TaltelinPrice("USD",222.22)
            ),
            type = "CHARGED",
            datetime = ZonedDateTime.of(2022, 3, 22, 4, 24, 51, 0, ZoneId.of("UTC"))

        ),
    )

    /**
     * Check-in is on and preferred substitutions are off. fakeOrderSummary builds its own
     * StoreFeatures with both flags on.
     */
    private val fakeStoreFeatures = StoreFeatures(checkInEnabled = true, preferredSubsEnabled = false)

    /**
     * Suppresses lint's VisibleForTests check for this initializer only. The same address is used
     * as both the delivery and store address.
     */
    @SuppressLint("VisibleForTests")
    val fakeAddress = Address(
        firstName = "P Sherman",
        streetAddress = "42 Wallaby Way",
        city = "Sydney",
        countryCode = "AU",
        postalCode = "12345"
    )

    /**
     * The leading arguments are positional and must stay in constructor order. The pickup window
     * is 07:00–08:00 UTC, two days after the order was placed.
     */
    val fakePurchaseDetails = PurchaseDetails(
        false,
        false,
        mutableListOf(),
        "123",
        "12345",
        "taltelin",
        false,
        emptyMap(),
        null,
        emptyList(),
        0.0,
        0.0,
        mutableListOf(),
        fakeStoreFeatures,
        fakeCostSummary,
        orderNumber = "123",
        status = OrderStatus.IN_PROGRESS,
        purchaseType = PurchaseType.Pickup,
        storeId = "storeId",
        deliveryAddress = fakeAddress,
        storeAddress = fakeAddress,
        contactInfo = null,
        numberOfItems = 2,
        orderCreateDateTime = ZonedDateTime.of(2018, 2, 8, 12, 0, 0, 0, ZoneId.of("UTC")),
        reservationStart = ZonedDateTime.of(2018, 2, 10, 7, 0, 0, 0, ZoneId.of("UTC")),
        reservationEnd = ZonedDateTime.of(2018, 2, 10, 8, 0, 0, 0, ZoneId.of("UTC")),
        modifiableUntil = null,
        storeVanityName = "",
        kcpOrderId = "123",
        isInstacartOrder = false,
        hasPendingRefund = false,
        isCheckoutV2 = false,
        hasRefunds = hasRefunds
    )

    /**
     * A Kcp summary marked COMPLETE, with no handoff store, vanity name or creation time set.
     */
    val fakeOrderSummary = Kcp(
        orderNumber = fakeOrderID,
        status = OrderStatus.COMPLETE,
        purchaseType = PurchaseType.Pickup,
        total = 12.34,
        handoffStoreId = null,
        storeVanityName = null,
        creationZonedDateTime = null,
        storeFeatures = StoreFeatures(checkInEnabled = true, preferredSubsEnabled = true)
    )

    /**
     * Takes its date and transaction id from the private constants above.
     */
    val fakeReceiptID = ReceiptID(
        divisionNumber = "014",
        storeNumber = "00383",
        date = fakeReceiptDate,
        terminalNumber = "160",
        transactionId = fakeTransactionId
    )

    /**
     * The creation time uses ZoneId.systemDefault(), so the instant it represents depends on the
     * device's time zone.
     */
    val fakeReceiptSummary = Receipt(
        status = OrderStatus.IN_PROGRESS,
        purchaseType = PurchaseType.Pickup,
        total = 129.56,
        handoffStoreId = "70735623",
        creationZonedDateTime = ZonedDateTime.of(2018, 2, 8, 12, 0, 0, 0, ZoneId.systemDefault()),
        orderNumber = fakeOrderID,
        receiptId = fakeReceiptID
    )
}
