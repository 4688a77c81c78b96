/*
 * Builds a fixed set of receipt models for composable previews. Shared store, cost summary,
 * payment and item values are combined into one base Invoice, several copy() variants of it and a
 * RefundReceipt. Properties of the object initialize in declaration order, so each value may only
 * use values declared above it, and reordering declarations can break initialization. The variants
 * are shallow data-class copies, so they share nested lists and objects with fakeInvoice. Private
 * values are building blocks, and the public ones are what previews read.
 */
package com.taltelin.mobile.purchasehistory.ereceipt

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.model.PriceModifier
import com.taltelin.mobile.typeadapters.TaltelinPrice
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Fake data for e-receipt composable previews.
 */
@Suppress("MagicNumber")
internal object EReceiptPreviewData {

    /**
     * The first argument is positional and the rest are named. In AddressContract the named
     * arguments sit in their declared positions, which is what lets the two trailing positional
     * nulls fill the sixth and seventh parameters. Moving or renaming any of them changes which
     * parameter each null lands in, or stops the call compiling.
     */
    val fakeStoreInfo = PurchaseHistoryAtlas.StoreInfo(
        "Example Store",
        address = AddressContract(
            addressLines = listOf("200 Example Ave"),
            cityTown = "Sampletown",
            postalCode = "00000",
            stateProvince = "OH",
            countryCode = "US",
            null,
            null
        ),
        divStore = null
    )

    /**
     * The fee figures agree with each other: Bag Fee's 0.25 equals 5 × 0.05, and the 0.25 and 1.0
     * of the two fees add up to otherFeeTotal 1.25. tipTotal is a TaltelinPrice rather than a
     * Double, and fakeNoFeesInvoice shows that it may be null.
     */
    val fakeCostSummary = PurchaseHistoryAtlas.CostSummary(
        total = 28.25,
        savings = 5.0,
        couponTotal = 0.0,
        subTotal = 35.0,
        totalTax = 5.0,
        feeOriginal = 2.0,
        feeSavings = 0.0,
        feePaid = 0.0,
        tipTotal = TaltelinPrice("USD", 5.0),
        otherFeeTotal = 1.25,
        otherFees = listOf(
            PurchaseHistoryAtlas.Fee("Bag Fee", 0.25, 5, 0.05),
            PurchaseHistoryAtlas.Fee("Zero Hunger", 1.0, 1, 1.0)
        ),
        boostSavings = 10.0,
        coupons = listOf(
            PurchaseHistoryAtlas.Coupon("Store Coupon", 5.0),
            PurchaseHistoryAtlas.Coupon("Manufacturer Coupon", 5.0)
        ),
        itemSalesAndCouponSavings = 2.0
    )

    /**
     * Card tenders here use an empty cardAuthorizationCode, while the gift card uses null, so previews
     * cover both.
     */
    private val fakeVisaPayment =
        PurchaseHistoryAtlas.PaymentDetails(
            paymentDisplayType = "VISA",
            lastFourOfCard = "0007",
            paymentAmount = 110.0,
            paymentMethodName = "Card",
            cardAuthorizationCode = "",
            cardTransactionType = null,
            emvRequired = null,
            emv = null,
            activities = null
        )

    /**
     * This is the plain EBT tender with no activities. fakeEbtPaymentWithActivities copies it and
     * changes only activities, so both keep card ending 8276 and amount 5.00. fakeRefundEbtPayment
     * uses the same card number.
     */
    private val fakeEbtPayment =
        PurchaseHistoryAtlas.PaymentDetails(
            paymentDisplayType = "EBT FOOD",
            lastFourOfCard = "8276",
            paymentAmount = 5.00,
            paymentMethodName = "Card",
            cardAuthorizationCode = "",
            cardTransactionType = null,
            emvRequired = null,
            emv = null,
            activities = null
        )

    /**
     * The SNAP balance moves with each activity: 100.00, then 85.00 after a 15.00 charge, 95.00
     * after a 10.00 refund, then 90.00 after a 5.00 charge. AFDC stays at 222.22 throughout.
     */
    private val fakeEbtPaymentWithActivities = fakeEbtPayment.copy(activities = listOf<PurchaseHistoryAtlas.EBTActivity>(
        PurchaseHistoryAtlas.EBTActivity(
            amount = TaltelinPrice("USD", 20.0),
            remainingBalance = PurchaseHistoryAtlas.RemainingBalance(
                snap = TaltelinPrice("USD", 100.00),
                afdc = TaltelinPrice("USD", 222.22)
            ),
            type = "CHARGED",
            datetime = ZonedDateTime
                .of(2022, 3, 18, 4, 24, 4, 0, ZoneId.of("UTC"))
        ),
        PurchaseHistoryAtlas.EBTActivity(
            amount = TaltelinPrice("USD", 15.0),
            remainingBalance = PurchaseHistoryAtlas.RemainingBalance(
                snap = TaltelinPrice("USD", 85.00),
                afdc = TaltelinPrice("USD", 222.22)
            ),
            type = "CHARGED",
            datetime = ZonedDateTime
                .of(2022, 3, 19, 4, 24, 14, 0, ZoneId.of("UTC"))
        ),
        PurchaseHistoryAtlas.EBTActivity(
            amount = TaltelinPrice("USD", 10.0),
            remainingBalance = PurchaseHistoryAtlas.RemainingBalance(
                snap = TaltelinPrice("USD", 95.00),
                afdc = TaltelinPrice("USD", 222.22)
            ),
            type = "REFUNDED",
            datetime = ZonedDateTime
                .of(2022, 3, 20, 4, 24, 23, 0, ZoneId.of("UTC"))
        ),
        PurchaseHistoryAtlas.EBTActivity(
            amount = TaltelinPrice("USD", 5.0),
            remainingBalance = PurchaseHistoryAtlas.RemainingBalance(
                snap = TaltelinPrice("USD", 90.00),
                afdc = TaltelinPrice("USD", 222.22)
            ),
            type = "CHARGED",
            datetime = ZonedDateTime
                .of(2022, 3, 22, 4, 24, 51, 0, ZoneId.of("UTC"))
        ),
    ))

    /**
     * Uses a null cardAuthorizationCode. fakeEBTInvoice lists this tender twice, and the second
     * copy changes only lastFourOfCard to 1234 and paymentAmount to 25.00, so the two gift-card
     * entries differ in just those fields.
     */
    private val fakeGiftCardPayment =
        PurchaseHistoryAtlas.PaymentDetails(
            paymentDisplayType = "GIFT CARD",
            lastFourOfCard = "4567",
            paymentAmount = 65.00,
            paymentMethodName = "Card",
            cardAuthorizationCode = null,
            cardTransactionType = null,
            emvRequired = null,
            emv = null,
            activities = null
        )

    /**
     * Refund tenders put the card label in paymentMethodName and "Card" in cardTransactionType,
     * whereas PaymentDetails puts the label in paymentDisplayType. This value is public and
     * appears in both refund groups of fakeRefundReceipt.
     */
    val fakeRefundVisaPayment =
        PurchaseHistoryAtlas.RefundPaymentDetails(
            paymentMethodName = "VISA",
            lastFourOfCard = "0007",
            cardAuthorizationCode = "",
            cardTransactionType = "Card",
            emv = null,
            activities = null,
            returnedAmount = TaltelinPrice("USD", 2.99)
        )

    /**
     * Takes its activities list from fakeEbtPaymentWithActivities, so it must stay declared after
     * that value. Both hold the same four-entry list, and changing those activities alters the
     * sale and refund previews together.
     */
    private val fakeRefundEbtPayment =
        PurchaseHistoryAtlas.RefundPaymentDetails(
            paymentMethodName = "EBT FOOD",
            lastFourOfCard = "8276",
            cardAuthorizationCode = "",
            cardTransactionType = "Card",
            emv = null,
            activities = fakeEbtPaymentWithActivities.activities,
            returnedAmount = TaltelinPrice("USD", 2.99)
        )

    /**
     * These are the default tenders for fakeInvoice and, through copy(), for fakeNoFeesInvoice:
     * 110.0 + 5.00 = 115.0 across Visa and EBT.
     */
    private val fakePaymentDetails = listOf(fakeVisaPayment, fakeEbtPayment)

    /**
     * Private, and used in fakeInvoice and in both refund groups of fakeRefundReceipt. Its two
     * price modifiers are identical 0.25 entries, 0.50 in all, and they are kept as separate list
     * elements rather than merged.
     */
    private val fakeButterItem = EReceiptItemDetails(
        upc = "340923408923",
        description = "Store Brand Salted Butter",
        customerFacingSize = null,
        unitOfMeasure = "EA",
        quantity = 1.0,
        originalUnitPrice = 3.29,
        unitPricePaid = 1.88,
        totalPriceDisplayed = 1.63,
        hasEstimatedUnitPricePaid = false,
        isWeighted = false,
        priceModifiers = listOf(
            PriceModifier(
                amount = 0.25,
                description = "Item Coupon/Sale"
            ),
            PriceModifier(
                amount = 0.25,
                description = "Item Coupon/Sale"
            )
        )
    )

    /**
     * Its numbers are consistent: 3 × 1.5 = 4.5 gives totalPriceDisplayed, and the 2.37 modifier
     * equals 3 × 2.29 = 6.87 minus 4.5, which is the gap between original and paid prices over the
     * three units.
     */
    val fakeStrawberryItem = EReceiptItemDetails(
        upc = "340923408924",
        description = "Strawberries",
        customerFacingSize = "1 LB",
        unitOfMeasure = "EA",
        quantity = 3.0,
        originalUnitPrice = 2.29,
        unitPricePaid = 1.5,
        totalPriceDisplayed = 4.5,
        hasEstimatedUnitPricePaid = false,
        isWeighted = false,
        priceModifiers = listOf(PriceModifier(
            amount = 2.37,
            description = "Item Coupon/Sale"
        ))
    )

    /**
     * Mixes positional and named arguments, so the unnamed date must stay in its parameter
     * position. Several items share one upc, so upc does not identify an item in
     * this list. The avocado is the weighted item: 2 × 1.50 = 3.00.
     */
    val fakeInvoice = Invoice(
        "Tuesday, September 15, 2020",
        banner = Banners.TALTELIN,
        purchaseType = PurchaseType.Pickup,
        loyaltyCard = "1234567890",
        storeInfo = fakeStoreInfo,
        terminalNumber = "1234",
        deliveryAddress = "100 Example Road\nSampletown, ST 00000",
        totalSavings = 10.5,
        orderNumber = "2634",
        costSummary = fakeCostSummary,
        paymentDetails = fakePaymentDetails,
        purchasedItems = listOf(
            fakeButterItem,
            fakeStrawberryItem,
            EReceiptItemDetails(
                upc = "340923408923",
                description = "Avocado",
                customerFacingSize = "Large",
                unitOfMeasure = "lbs",
                quantity = 2.0,
                originalUnitPrice = 1.5,
                unitPricePaid = 1.5,
                totalPriceDisplayed = 3.0,
            hasEstimatedUnitPricePaid = true,
            isWeighted = true,
                priceModifiers = emptyList()
            ),
            EReceiptItemDetails(
                upc = "340923408923",
                description = "Viva Signature Paper Towels",
                customerFacingSize = null,
                unitOfMeasure = "EA",
                quantity = 2.0,
                originalUnitPrice = 10.29,
                unitPricePaid = 7.99,
                totalPriceDisplayed = 14.23,
            hasEstimatedUnitPricePaid = true,
            isWeighted = false,
                priceModifiers = listOf(PriceModifier(
                    amount = 0.25,
                    description = "Item Coupon/Sale"
                ),
                PriceModifier(
                    amount = 0.25,
                    description = "Item Coupon/Sale"
                ),
                PriceModifier(
                    amount = 0.25,
                    description = "Item Coupon/Sale"
                ))
            )
        ),
        purchasedItemCount = 5
    )

    /**
     * Only the Visa tender gains EMV details and emvRequired; the EBT tender is left unchanged.
     */
    val fakeInStoreInvoice = fakeInvoice.copy(
        purchaseType = PurchaseType.InStore,
        paymentDetails = listOf(
            fakeVisaPayment.copy(
                emvRequired = true,
                emv = PurchaseHistoryAtlas.Emv(
                    applicationLabel = "US DEBIT",
                    applicationId = "US-DEBIT-ID1234",
                    authorizationCode = "1234567890",
                    verifiedByPinString = "Yes"
                )
            ),
            fakeEbtPayment
        )
    )

    /**
     * copy() replaces only the named fields, so subTotal 35.0, total 28.25, savings, feeOriginal
     * 2.0 and itemSalesAndCouponSavings keep the base values. The tip becomes null, and the fee
     * and coupon lists become empty rather than null.
     */
    val fakeNoFeesInvoice = fakeInvoice.copy(
        costSummary = fakeCostSummary.copy(
            totalTax = 0.0,
            tipTotal = null,
            otherFeeTotal = 0.0,
            otherFees = listOf(),
            boostSavings = 0.0,
            coupons = listOf()
        )
    )

    /**
     * Holds four tenders: Visa at 110.0, EBT with its four activities, and two gift cards of 65.00
     * and 25.00, for 205.0 in all. Every other Invoice field, costSummary included, stays as in
     * fakeInvoice.
     */
    val fakeEBTInvoice = fakeInvoice.copy(
        paymentDetails = listOf(
            fakeVisaPayment,
            fakeEbtPaymentWithActivities,
            fakeGiftCardPayment,
            fakeGiftCardPayment.copy(lastFourOfCard = "1234", paymentAmount = 25.00),
        )
    )

    /**
     * The derived totals line up: subTotal 19.97 + taxTotal 2.72 = 22.69, and refundedItemsCount 4
     * matches two groups of two items. Both groups reuse fakeButterItem and fakeStrawberryItem and
     * differ in date and in the first group's extra EBT refund. The orderNumber is 20 characters
     * long, against 4 in fakeInvoice.
     */
    val fakeRefundReceipt = RefundReceipt(
        banner = Banners.TALTELIN,
        purchaseType = PurchaseType.Pickup,
        orderNumber = "12345678901234567890",
        storeInfo = fakeStoreInfo,
        deliveryAddress = "100 Example Road\nSampletown, ST 00000",
        loyaltyCard = "1234",
        totalSavings = 20.97,
        taxTotal = 2.72,
        total = 22.69,
        refundedItemsCount = 4,
        subTotal = 19.97,
        refunds = listOf(
            RefundGroup(
                date = "Tuesday, September 15, 2020",
                payments = listOf(
                    fakeRefundEbtPayment,
                    fakeRefundVisaPayment
                ),
                items = listOf(
                    fakeButterItem,
                    fakeStrawberryItem
                )
            ),
            RefundGroup(
                date = "Tuesday, September 16, 2020",
                payments = listOf(
                    fakeRefundVisaPayment
                ),
                items = listOf(
                    fakeButterItem,
                    fakeStrawberryItem
                )
            )
        )
    )
}
