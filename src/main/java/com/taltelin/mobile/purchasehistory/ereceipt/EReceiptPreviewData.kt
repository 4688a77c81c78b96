package com.taltelin.mobile.purchasehistory.ereceipt

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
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
     * Properties of this object initialize in declaration order, so each fake must sit above any
     * fake that reads it.
     */
    val fakeStoreInfo = PurchaseHistoryAtlas.StoreInfo(
        "Example Store",
        storeAddress = AddressContract(
            addressLines = listOf("200 Example Ave"),
            city = "Sampletown",
            zipCode = "00000",
            stateCode = "OH",
            country = "US",
            null,
            null
        ),
        location = Location(latitude = 0.0, longitude = 0.0)
    )

    /**
     * Shared by every invoice preview below. fakeNoFeesInvoice copies it with the tax, donation,
     * fee, savings and promotion fields cleared.
     */
    val fakeCostSummary = PurchaseHistoryAtlas.CostSummary(
        discountAmount = 28.25,
        primaryDiscountAmount = 5.0,
        secondaryDiscountAmount = 0.0,
        subtotalAmount = 35.0,
        uncollectedTaxAmount = 5.0,
        surchargeAmount = 2.0,
        tenderTaxAmount = 0.0,
        tenderDiscountAmount = 0.0,
        taxAmount = 5.0,
        totalDonateAmount = 1.25,
        taltelinFees = listOf(
            PurchaseHistoryAtlas.Fee("Bag Fee", 0.25, 0.05, 5.0),
            PurchaseHistoryAtlas.Fee("Zero Hunger", 1.0, 1.0, 1.0)
        ),
        totalSavingsAmount = 10.0,
        promotions = listOf(
            PurchaseHistoryAtlas.Coupon("Store Coupon", 5.0),
            PurchaseHistoryAtlas.Coupon("Manufacturer Coupon", 5.0)
        ),
        guestPayAmount = TaltelinPrice("USD", 2.0)
    )

    /**
     * Card tenders here use an empty orderTenderId, while the gift card uses null, so previews
     * cover both.
     */
    private val fakeVisaPayment =
        PurchaseHistoryAtlas.PaymentDetails(
            tenderDescription = "VISA",
            cardEndingDigits = "0007",
            paidAmount = 110.0,
            paymentType = "Card",
            orderTenderId = ""
        )

    private val fakeEbtPayment =
        PurchaseHistoryAtlas.PaymentDetails(
            tenderDescription = "EBT FOOD",
            cardEndingDigits = "8276",
            paidAmount = 5.00,
            paymentType = "Card",
            orderTenderId = ""
        )

    /**
     * Available balance moves with each activity: 100.00, then 85.00 after a 15.00 charge, 95.00
     * after a 10.00 refund, then 90.00 after a 5.00 charge. Current stays at 222.22 throughout.
     */
    private val fakeEbtPaymentWithActivities = fakeEbtPayment.copy(activities = listOf<PurchaseHistoryAtlas.EBTActivity>(
        PurchaseHistoryAtlas.EBTActivity(
            amount = TaltelinPrice("USD", 20.0),
            remainingBalance = PurchaseHistoryAtlas.RemainingBalance(
                available = TaltelinPrice("USD", 100.00),
                current = TaltelinPrice("USD", 222.22)
            ),
            type = "CHARGED",
            timestamp = ZonedDateTime
                .of(2022, 3, 18, 4, 24, 4, 0, ZoneId.of("UTC"))
        ),
        PurchaseHistoryAtlas.EBTActivity(
            amount = TaltelinPrice("USD", 15.0),
            remainingBalance = PurchaseHistoryAtlas.RemainingBalance(
                available = TaltelinPrice("USD", 85.00),
                current = TaltelinPrice("USD", 222.22)
            ),
            type = "CHARGED",
            timestamp = ZonedDateTime
                .of(2022, 3, 19, 4, 24, 14, 0, ZoneId.of("UTC"))
        ),
        PurchaseHistoryAtlas.EBTActivity(
            amount = TaltelinPrice("USD", 10.0),
            remainingBalance = PurchaseHistoryAtlas.RemainingBalance(
                available = TaltelinPrice("USD", 95.00),
                current = TaltelinPrice("USD", 222.22)
            ),
            type = "REFUNDED",
            timestamp = ZonedDateTime
                .of(2022, 3, 20, 4, 24, 23, 0, ZoneId.of("UTC"))
        ),
        PurchaseHistoryAtlas.EBTActivity(
            amount = TaltelinPrice("USD", 5.0),
            remainingBalance = PurchaseHistoryAtlas.RemainingBalance(
                available = TaltelinPrice("USD", 90.00),
                current = TaltelinPrice("USD", 222.22)
            ),
            type = "CHARGED",
            timestamp = ZonedDateTime
                .of(2022, 3, 22, 4, 24, 51, 0, ZoneId.of("UTC"))
        ),
    ))

    /**
     * Also reused with other last digits and amount in fakeEBTInvoice, so one preview shows two
     * gift cards.
     */
    private val fakeGiftCardPayment =
        PurchaseHistoryAtlas.PaymentDetails(
            tenderDescription = "GIFT CARD",
            cardEndingDigits = "4567",
            paidAmount = 65.00,
            paymentType = "Card",
            orderTenderId = null
        )

    /**
     * Public and reused in both refund groups; it is the only payment in the second group.
     */
    val fakeRefundVisaPayment =
        PurchaseHistoryAtlas.RefundPaymentDetails(
            tenderDescription = "VISA",
            cardEndingDigits = "0007",
            orderTenderId = "",
            paymentType = "Card",
            paidAmount = TaltelinPrice("USD", 2.99)
        )

    /**
     * Reuses the activity list of fakeEbtPaymentWithActivities, so it must stay declared below
     * that property.
     */
    private val fakeRefundEbtPayment =
        PurchaseHistoryAtlas.RefundPaymentDetails(
            tenderDescription = "EBT FOOD",
            cardEndingDigits = "8276",
            orderTenderId = "",
            paymentType = "Card",
            activities = fakeEbtPaymentWithActivities.activities,
            paidAmount = TaltelinPrice("USD", 2.99)
        )

    /**
     * The EBT tender here has no activities, so the basic invoice shows EBT without a history.
     */
    private val fakePaymentDetails = listOf(fakeVisaPayment, fakeEbtPayment)

    /**
     * Carries two identical modifiers, so previews show a modifier list that repeats an entry. It
     * is also reused in both refund groups.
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
                modifierAmount = 0.25,
                modifier = "Item Coupon/Sale"
            ),
            PriceModifier(
                modifierAmount = 0.25,
                modifier = "Item Coupon/Sale"
            )
        )
    )

    /**
     * Paid total follows from quantity times unit price: 3 × 1.50 = 4.50.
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
            modifierAmount = 2.37,
            modifier = "Item Coupon/Sale"
        ))
    )

    /**
     * Mixes positional and named arguments, so the unnamed date and "1234567890" must stay in
     * their parameter positions. Several items share one upc, so upc does not identify an item in
     * this list. The avocado is the weighted item: 2 × 1.50 = 3.00.
     */
    val fakeInvoice = Invoice(
        "Tuesday, September 15, 2020",
        banner = Banners.TALTELIN,
        purchaseType = PurchaseType.Pickup,
        "1234567890",
        storeInfo = fakeStoreInfo,
        storeNumber = "1234",
        storeAddress = "100 Example Road\nSampletown, ST 00000",
        totalCost = 10.5,
        orderNumber = "2634",
        costSummary = fakeCostSummary,
        paymentInfo = fakePaymentDetails,
        items = listOf(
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
                    modifierAmount = 0.25,
                    modifier = "Item Coupon/Sale"
                ),
                PriceModifier(
                    modifierAmount = 0.25,
                    modifier = "Item Coupon/Sale"
                ),
                PriceModifier(
                    modifierAmount = 0.25,
                    modifier = "Item Coupon/Sale"
                ))
            )
        ),
        totalQuantity = 5
    )

    /**
     * Only the Visa tender gains EMV details and isChargedLater; the EBT tender is left unchanged.
     */
    val fakeInStoreInvoice = fakeInvoice.copy(
        purchaseType = PurchaseType.InStore,
        paymentInfo = listOf(
            fakeVisaPayment.copy(
                isChargedLater = true,
                emv = PurchaseHistoryAtlas.Emv(
                    label = "US DEBIT",
                    aid = "US-DEBIT-ID1234",
                    appSerialId = "1234567890",
                    isPinVerified = true
                )
            ),
            fakeEbtPayment
        )
    )

    /**
     * Subtotal, discounts and surcharge are kept from fakeCostSummary; only the listed amounts and
     * lists are cleared.
     */
    val fakeNoFeesInvoice = fakeInvoice.copy(
        costSummary = fakeCostSummary?.copy(
            uncollectedTaxAmount = 0.0,
            taxAmount = 0.0,
            totalDonateAmount = 0.0,
            taltelinFees = listOf(),
            totalSavingsAmount = 0.0,
            promotions = listOf()
        )
    )

    /**
     * Four tenders: Visa, EBT with activity history, and two gift cards told apart by last digits
     * and paid amount.
     */
    val fakeEBTInvoice = fakeInvoice.copy(
        paymentInfo = listOf(
            fakeVisaPayment,
            fakeEbtPaymentWithActivities,
            fakeGiftCardPayment,
            fakeGiftCardPayment.copy(cardEndingDigits = "1234", paidAmount = 25.00),
        )
    )

    /**
     * Two refund groups on consecutive dates with the same items; the second group has a single
     * Visa payment.
     */
    val fakeRefundReceipt = RefundReceipt(
        banner = Banners.TALTELIN,
        purchaseType = PurchaseType.Pickup,
        fulfillmentChannelOrderId = "12345678901234567890",
        storeInfo = fakeStoreInfo,
        storeAddress = "100 Example Road\nSampletown, ST 00000",
        storeNumber = "1234",
        totalSavingsAmount = 20.97,
        purchaseCreditAmount = 2.72,
        totalCreditAmount = 22.69,
        totalQuantity = 4,
        totalItems = 1.0,
        refundHistory = listOf(
            RefundGroup(
                aggregateDate = "Tuesday, September 15, 2020",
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
                aggregateDate = "Tuesday, September 16, 2020",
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
