/*
 * Holds one mutable CheckoutData record for the activity and exposes its fields through
 * pass-through properties, along with a few values derived from them. setCheckoutResponse stores
 * the server's Checkouts response and copies its tax transaction id and order id out of it. Many
 * getters read that response with !!, so they throw until a response has been stored. Checkout
 * type is resolved from memory first, then from a preference backup that the property setter
 * writes, then from the active modality. Coupons and promos are built from the price adjustment,
 * which is cut down to waivers only for modifiable baskets.
 */
package com.taltelin.mobile.checkout.impl.domain

import android.os.Parcelable
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.extensions.toBigDecimalCostValue
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.CheckoutStep
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.EnrichedQuoteOption
import com.taltelin.mobile.checkout.model.CheckoutDateTime
import com.taltelin.mobile.checkout.model.Promise
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.provider.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkout.provider.createorder.ItemWithWarning
import com.taltelin.mobile.checkout.provider.createorder.OrderAdjustment
import com.taltelin.mobile.checkout.provider.createorder.PriceChange
import com.taltelin.mobile.checkout.provider.createorder.ShipmentDetail
import com.taltelin.mobile.checkout.service.domain.CheckoutErrorRootCause
import com.taltelin.mobile.checkout.service.domain.CheckoutGetPaymentsResponse.OrderPaymentMethods
import com.taltelin.mobile.checkout.service.domain.CheckoutResponse.Checkouts
import com.taltelin.mobile.checkout.service.domain.CheckoutResponse.LineItem
import com.taltelin.mobile.checkout.service.domain.CouponAppliedTo
import com.taltelin.mobile.checkout.service.domain.CouponType
import com.taltelin.mobile.checkout.service.domain.DeliveryType
import com.taltelin.mobile.checkout.service.domain.Fee
import com.taltelin.mobile.checkout.service.domain.PriceAdjustment
import com.taltelin.mobile.checkout.service.domain.SplitPayment
import com.taltelin.mobile.checkout.service.domain.TipAmountItem
import com.taltelin.mobile.checkout.service.domain.ToBeChargedPayment
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.WalletCardType
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * Class to hold on to and interface with all of the checkout data.
 */
@ActivityScope
class Checkout @Inject constructor(
    private val lafSelectors: LAFSelectors,
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) {
    /**
     * Every property below reads through this one reference. Assigning `checkout` therefore swaps
     * all of the state at once, and because CheckoutData is Parcelable the whole record can be
     * saved and restored as a single unit.
     */
    private var checkoutData = CheckoutData()
    var checkout
        get() = checkoutData
        set(value) {
            checkoutData = value
        }

    var adjustmentsList
        get() = checkoutData.adjustmentsList
        set(value) {
            checkoutData.adjustmentsList = value
        }
    var alcoholDateOfBirth
        get() = checkoutData.alcoholDateOfBirth
        set(value) {
            checkoutData.alcoholDateOfBirth = value
        }

    /**
     * Null until a response has been stored with setCheckoutResponse.
     */
    val checksum: String?
        get() = checkoutData.checkout?.checksum

    var contactInfo: CheckoutContactInfo?
        get() = checkoutData.contactInfo
        set(value) {
            checkoutData.contactInfo = value
        }

    var checkoutAddress: Address?
        get() = checkoutData.checkoutAddress
        set(value) {
            checkoutData.checkoutAddress = value
        }

    val checkoutLineItemsNullable
        get() = checkoutData.checkout?.lineItems

    /**
     * Non-null variant of the property above. It throws NullPointerException if it is read before
     * setCheckoutResponse has run.
     */
    val checkoutLineItems
        get() = checkoutData.checkout!!.lineItems

    /**
     * Stores the response before copying its fields. The order id is overwritten with the response
     * id, replacing any value set earlier through setOrderId.
     */
    fun setCheckoutResponse(checkoutResponse: Checkouts) {
        checkoutData.checkout = checkoutResponse
        taxTransactionId = checkoutResponse.taxTransactionId
        setOrderId(checkoutResponse.id)
    }

    var checkoutStep
        get() = checkoutData.checkoutStep
        set(value) {
            checkoutData.checkoutStep = value
        }

    /**
     * The getter falls back in order: in-memory type, then the preference backup, then the active
     * modality. The mapping is called with throwError=false, so an IN_STORE or null modality with
     * no stored type ends in a NullPointerException at the !!. The setter writes the backup before
     * updating memory, so the type can still be read after checkoutData is replaced.
     */
    var checkoutType: CheckoutType
        get() = checkoutData.checkoutType ?: storedCheckoutType
            ?: modalityTypeToCheckoutType(lafSelectors.activeModalityType(), false)!!
        set(value) {
            taltelinPreferencesManager.setString(PREF_CHECKOUT_TYPE_BACKUP, value.displayName)
            checkoutData.checkoutType = value
        }

    /**
     * Returns only the in-memory value, with no preference or modality fallback.
     */
    val nullableCheckoutType: CheckoutType?
        get() = checkoutData.checkoutType

    /**
     * Unlike the checkoutType setter, this does not write the preference backup. It throws
     * IllegalStateException for IN_STORE.
     */
    fun setCheckoutType(modalityType: ModalityType) {
        checkoutData.checkoutType = modalityTypeToCheckoutType(modalityType, true)
    }

    /**
     * Null only when no response is stored. Otherwise the result is a list, which may be empty.
     */
    val coupons: List<CheckoutCoupon>?
        get() {
        val lineItems = checkoutLineItemsNullable

        return if (lineItems == null) {
            null
        } else {
            generateCouponList(lineItems, getPriceAdjustment())
        }
    }

    var deliveryType
        get() = checkoutData.deliveryType
        set(value) {
            checkoutData.deliveryType = value
        }

    var destinationLocation
        get() = checkoutData.destinationLocation
        set(value) {
            checkoutData.destinationLocation = value
        }

    var selectedQuoteOption
        get() = checkoutData.selectedQuoteOption
        set(value) {
            checkoutData.selectedQuoteOption = value
        }

    val summary
        get() = checkoutData.checkout!!.summary

    val nullableSummary
        get() = checkoutData.checkout?.summary

    fun setPaymentsOnOrder(paymentMethods: OrderPaymentMethods) {
        checkoutData.paymentsOnOrder = paymentMethods
    }

    /**
     * Groups coupons by id. It takes order-level DIGITAL coupons that are not applied to fees,
     * plus every line-item coupon. Each discount is negated, and any discount that toCostValue
     * cannot convert is skipped. Example: coupon "A" appearing on two lines with discounts 0.5 and
     * 0.25 becomes one entry with amount -0.75. The description and id of each entry come from the
     * first coupon in its group.
     */
    private fun generateCouponList(
        lineItems: List<LineItem>,
        priceAdjustments: PriceAdjustment?
    ): List<CheckoutCoupon> {
        // A null id is a valid key, so coupons without ids are merged into a single entry.
        // mutableMapOf keeps insertion order, so the output follows the order in which each id is
        // first seen.
        val coupons = mutableMapOf<String?, MutableList<CheckoutCoupon>>()

        priceAdjustments
            ?.coupons
            ?.filter { it.type == CouponType.DIGITAL && it.appliedTo != CouponAppliedTo.FEE }
            ?.forEach { coupon ->
                val cost = coupon.discount.toCostValue() ?: return@forEach

                // add returns true when a list already exists for the id, so run only executes
                // when the id is new and a list must be created.
                coupons[coupon.id]?.add(
                    CheckoutCoupon(coupon.description, cost * -1, coupon.id)
                ) ?: run {
                    coupons[coupon.id] = mutableListOf(
                        CheckoutCoupon(coupon.description, cost * -1, coupon.id)
                    )
                }
            }

        // Line-item coupons are not filtered by type or appliedTo the way the order-level coupons
        // above are.
        lineItems
            .forEach { lineItem ->
                lineItem.priceAdjustment?.coupons?.forEach { coupon ->
                    val cost = coupon.discount.toCostValue() ?: return@forEach

                    coupons[coupon.id]?.add(
                        CheckoutCoupon(coupon.description, cost * -1, coupon.id)
                    ) ?: run {
                        coupons[coupon.id] = mutableListOf(
                            CheckoutCoupon(coupon.description, cost * -1, coupon.id)
                        )
                    }
                }
            }

        return coupons.map { entry ->
            var total: BigDecimal = BigDecimal.ZERO
            val couponDescription = entry.value.first().description
            val couponId = entry.value.first().upc

            entry.value.forEach {
                // BigDecimal(Double) keeps the exact binary value, so 0.1 becomes
                // 0.1000000000000000055…. The setScale below rounds that noise away after summing.
                total = total.add(BigDecimal(it.amount))
            }

            // HALF_UP rounds away from zero, so a total of -0.125 becomes -0.13.
            total = total.setScale(2, RoundingMode.HALF_UP)
            CheckoutCoupon(couponDescription, total.toDouble(), couponId)
        }
    }

    val paymentsOnOrder
        get() = checkoutData.paymentsOnOrder

    /**
     * The getter throws until a value has been set.
     */
    var paymentVersionKey: String
        get() = checkoutData.paymentVersionKey!!
        set(value) {
            checkoutData.paymentVersionKey = value
        }

    var basketType
        get() = checkoutData.basketType
        set(value) {
            checkoutData.basketType = value
        }

    /**
     * The getter throws unless hasItemFallout() is true, so check that first.
     */
    var itemFallout
        get() = checkoutData.falloutItems!!
        set(value) {
            checkoutData.falloutItems = value
        }

    fun hasItemFallout() = checkoutData.falloutItems != null

    /**
     * True only when the response properties map this key to exactly "ELIGIBLE". A missing
     * response, missing key or any other value gives false.
     */
    fun isEligibleForPromoCodes(): Boolean {
        val properties = checkoutData.checkout?.properties
        if (properties != null) {
            return properties[IS_ELIGIBLE_FOR_PROMO] == ELIGIBLE
        }

        return false
    }

    /**
     * Same rule as isEligibleForPromoCodes, applied to the SNAP testing key.
     */
    fun isEligibleForSnapTesting(): Boolean {
        val properties = checkoutData.checkout?.properties
        if (properties != null) {
            return properties[IS_ELIGIBLE_FOR_SNAP_TESTING] == ELIGIBLE
        }

        return false
    }

    var isV2PaymentOrder
        get() = checkoutData.isV2PaymentOrder
        set(value) {
            checkoutData.isV2PaymentOrder = value
        }

    var isV2CheckoutOrder
        get() = checkoutData.isV2CheckoutOrder
        set(value) {
            checkoutData.isV2CheckoutOrder = value
        }

    /**
     * Throws if no response is stored or if the response has no modifiableUntil.
     */
    val modifiableUntil: CheckoutDateTime
        get() = checkoutData.checkout!!.fulfillment.modifiableUntil!!

    var originalOrderItems
        get() = checkoutData.originalOrderItems
        set(value) {
            checkoutData.originalOrderItems = value
        }

    /**
     * toCostValue is called on a nullable value, so a missing original summary is passed through
     * to that extension.
     */
    val originalOrderTotal get() = checkoutData.checkout?.originalSummary?.cost?.total.toCostValue()

    val originalSnapTotal get() = checkoutData.checkout?.originalSummary?.cost?.ebtTotal?.toBigDecimalCostValue()

    val originalNonSnapTotal get() = checkoutData.checkout?.originalSummary?.cost?.nonEbtTotal?.toBigDecimalCostValue()

    val gratuitySuggestions: List<TipAmountItem>
        get() {
        return checkoutData.checkout?.summary?.gratuitySuggestions?.suggestions ?: listOf()
    }

    /**
     * Falls back to a literal zero-amount string when the response, summary or cost total is
     * missing.
     */
    val gratuityAmount: String
        get() {
        return checkoutData.checkout?.summary?.cost?.gratuityTotal ?: "USD 0.00"
    }

    val maxGratuityAmount: String
        get() {
        return checkoutData.checkout?.summary?.gratuitySuggestions?.maxTip ?: "USD 0.00"
    }

    /**
     * Throws before a response is stored.
     */
    val checkoutStatus get() = checkoutData.checkout!!.status

    /**
     * Throws while payments is null. Nothing in this class assigns it apart from replacing the
     * whole CheckoutData.
     */
    fun getPayments() = checkoutData.payments!!

    val shipmentDetails: List<ShipmentDetail>
        get() = checkoutData.shipmentDetails ?: listOf()

    fun setShipmentDetails(shipmentDetails: List<ShipmentDetail>?) {
        checkoutData.shipmentDetails = shipmentDetails
    }

    /**
     * The first payment method flagged as primary, or null if there is none.
     */
    val primaryCard
        get() = checkoutData.paymentMethods.firstOrNull { it.isPrimaryFormOfPayment }

    /**
     * The first SNAP EBT card, whether or not it is primary.
     */
    val snapCard
        get() = checkoutData.paymentMethods.firstOrNull { it.walletCardType == WalletCardType.SNAP_EBT }

    val shippingOptions: List<ShipQuoteOptionWrapper>
        get() = checkoutData.shippingOptions ?: listOf()

    fun setShippingOptions(shippingOptions: List<ShipQuoteOptionWrapper>?) {
        checkoutData.shippingOptions = shippingOptions
    }

    var storeAddress
        get() = checkoutData.storeAddress
        set(value) {
            checkoutData.storeAddress = value
        }

    var storeType
        get() = checkoutData.storeType
        set(value) {
            checkoutData.storeType = value
        }

    var storeVanityName
        get() = checkoutData.storeVanityName
        set(value) {
            checkoutData.storeVanityName = value
        }

    var taxTransactionId
        get() = checkoutData.taxTransactionId
        set(value) {
            checkoutData.taxTransactionId = value
        }

    val checkoutVersionKey: String
        get() {
        return checkoutData.checkout!!.versionKey
    }

    /**
     * Branches on the resolved checkoutType, which may read preferences. Pickup uses the pickup
     * location address, while delivery and ship use the contact address. It throws if the response
     * or the chosen address is missing.
     */
    fun getOrderAddress(): AddressContract = when (checkoutType) {
        CheckoutType.PICKUP -> checkoutData.checkout!!.fulfillment.pickupLocation!!.address!!
        CheckoutType.DELIVERY,
        CheckoutType.SHIP -> {
            checkoutData.checkout!!.fulfillment.contact.address!!
        }
    }

    /**
     * Pickup uses the store vanity name when the response has one. Every other case falls back to
     * the generic location string resource.
     */
    fun getOrderLocationName(): StringResult = when (checkoutType) {
        CheckoutType.PICKUP -> {
            checkoutData.checkout?.fulfillment?.pickupLocation?.vanityName?.let { name ->
                Literal(name)
            } ?: Resource(R.string.order_complete_order_location_usa)
        }
        CheckoutType.DELIVERY,
        CheckoutType.SHIP -> Resource(R.string.order_complete_order_location_usa)
    }

    /**
     * Returns a name only when both first and last name are present, joined by a single space.
     */
    fun getOrderContactName(): String? {
        return if (checkoutData.checkout?.fulfillment?.contact?.firstName != null &&
            checkoutData.checkout?.fulfillment?.contact?.lastName != null
        ) {
            "${checkoutData.checkout?.fulfillment?.contact?.firstName} ${checkoutData.checkout!!.fulfillment.contact.lastName}"
        } else {
            null
        }
    }

    fun getOrderContactPhoneNumber(): String? {
        return checkoutData.checkout?.fulfillment?.contact?.phone
    }

    /**
     * Uses the first promise selection. It throws NullPointerException without a response or
     * promise, and NoSuchElementException if selections is empty.
     */
    fun getOrderWindow(): CheckoutDateTime {
        return checkoutData.checkout!!.fulfillment.promise!!.selections.first().window
    }

    /**
     * Throws if no response is stored or the buyer has no email.
     */
    fun getOrderEmail(): String {
        return checkoutData.checkout!!.buyer.email!!
    }

    val orderCreateDate: CheckoutDateTime?
        get() = checkoutData.checkout?.created

    /**
     * Null when the primary card is EbtAtPickup. With no primary card, `null !is EbtAtPickup` is
     * true, so the response payments are returned.
     */
    val paymentSplit: List<SplitPayment>?
        get() {
        return if (primaryCard !is PaymentMethod.EbtAtPickup) {
            checkoutData.checkout?.payments
        } else {
            null
        }
    }

    /**
     * Builds a new list without the card instead of mutating the old one. Every entry equal to the
     * argument is removed.
     */
    fun removePaymentMethod(paymentMethod: PaymentMethod) {
        checkoutData.paymentMethods = checkoutData.paymentMethods.filterTo(mutableListOf()) {
            it != paymentMethod
        }
    }

    /**
     * A primary card replaces every existing primary card, so after this call the new card is the
     * only primary. A non-primary SNAP card replaces the first existing SNAP card, and removing
     * before adding keeps snapCard from finding the new one. Any other non-primary card is simply
     * appended, so duplicates can build up.
     */
    fun addOrReplacePaymentMethod(paymentMethod: PaymentMethod) {
        if (paymentMethod.isPrimaryFormOfPayment) {
            checkoutData.paymentMethods.removeIf {
                it.isPrimaryFormOfPayment
            }
            checkoutData.paymentMethods.add(paymentMethod)
        } else {
            if (paymentMethod.walletCardType == WalletCardType.SNAP_EBT) {
                snapCard?.let {
                    checkoutData.paymentMethods.remove(it)
                }
            }

            checkoutData.paymentMethods.add(paymentMethod)
        }
    }

    /**
     * Builds a fresh list on each read. Changes to it do not affect the stored payment methods.
     */
    val giftCards: List<PaymentMethod.GiftCard>
        get() {
        val giftCards = mutableListOf<PaymentMethod.GiftCard>()

        checkoutData.paymentMethods.forEach {
            if (it is PaymentMethod.GiftCard) {
                giftCards.add(it)
            }
        }

        return giftCards
    }

    fun clearPaymentMethods() {
        checkoutData.paymentMethods.clear()
    }

    /**
     * Falls back to "UNKNOWN" when any link in the chain is null. first() still throws if
     * selections exists but is empty.
     */
    val checkoutVendorId: String
        get() {
        return checkoutData.checkout?.fulfillment?.promise?.selections?.first()?.vendor?.id
            ?: "UNKNOWN"
    }

    fun getPriceChanges() = checkoutData.priceChanges ?: listOf()

    fun setPriceChanges(priceChanges: List<PriceChange>?) {
        checkoutData.priceChanges = priceChanges
    }

    /**
     * For a modifiable basket only the waivers are kept, so coupons and promos come out empty and
     * coupon totals reflect line-item coupons only. For any other basket the response adjustment
     * is returned unchanged, or null without a response.
     */
    fun getPriceAdjustment(): PriceAdjustment? {
        return if (basketType == BasketType.MODIFIABLE) {
            PriceAdjustment(
                null,
                checkoutData.checkout?.priceAdjustment?.waivers,
                null,
                null
            )
        } else {
            checkoutData.checkout?.priceAdjustment
        }
    }

    var prop65Items: List<ItemWithWarning>?
        get() = checkoutData.prop65Items
        set(items) {
            checkoutData.prop65Items = items
        }

    var promise
        get() = checkoutData.promise
        set(value) {
            checkoutData.promise = value
        }

    /**
     * Never null for a modifiable basket, because getPriceAdjustment always builds an object in
     * that case.
     */
    val promos: List<PromoCode>?
        get() {
        val priceAdjustment = getPriceAdjustment()
        return if (priceAdjustment == null) {
            null
        } else {
            generatePromoList(priceAdjustment)
        }
    }

    /**
     * Read directly from the response, so fees ignore the modifiable-basket stripping applied in
     * getPriceAdjustment.
     */
    val fees: List<Fee>?
        get() {
        return checkoutData.checkout?.priceAdjustment?.fees
    }

    var orderSpecialInstructions
        get() = checkoutData.orderSpecialInstructions
        set(value) {
            checkoutData.orderSpecialInstructions = value
        }

    /**
     * Tries the vendor on the stored response's promise first, then the local promise, then the
     * selected quote option.
     */
    val orderProvider: String?
        get() = checkoutData.checkout?.fulfillment?.promise?.selections?.firstOrNull()?.vendor?.id
            ?: promise?.selections?.firstOrNull()?.vendor?.id ?: selectedQuoteOption?.vendor?.id

    /** Throws when no order has been made. */
    val orderId: String
        get() = checkoutData.orderId!!

    /**
     * Also called from setCheckoutResponse, so a later response overwrites this value.
     */
    fun setOrderId(orderId: String?) {
        checkoutData.orderId = orderId
    }

    /**
     * Null whenever the response lacks EBT details or a SNAP balance.
     */
    val remainingSnapBalance: String?
        get() {
        return checkoutData.checkout?.paymentDetails?.ebtDetails?.remainingBalance?.snap
    }

    var isTermsAndConditionsAccepted: Boolean
        get() = checkoutData.termsAndConditionsAccepted
        set(value) {
            checkoutData.termsAndConditionsAccepted = value
        }

    /**
     * Clears only the adjustments list. Every other field, including the response, is left in
     * place.
     */
    fun clearCreateOrderResponse() {
        checkoutData.adjustmentsList = null
    }

    /**
     * For each promo, every coupon whose id equals the promo's couponId adds one entry, so a promo
     * with several matching coupons yields several entries. Example: promo "X" with couponId "c1"
     * and a coupon c1 whose discount converts to 5.0 gives PromoCode(description, "X", -5.0,
     * "c1"). Discounts that cannot be converted are skipped.
     */
    private fun generatePromoList(priceAdjustments: PriceAdjustment?): List<PromoCode> {
        val promos = mutableListOf<PromoCode>()

        priceAdjustments?.promos?.forEach { promo ->
            priceAdjustments.coupons?.forEach { coupon ->
                if (coupon.id == promo.couponId) {
                    coupon.discount.toCostValue()?.let { number ->
                        promos.add(
                            PromoCode(coupon.description, promo.code, -1 * number, coupon.id)
                        )
                    }
                }
            }
        }

        return promos
    }

    /**
     * The record defaults to a fulfillable basket, the SCHEDULING step, STANDARD delivery, an
     * empty shipping-options list and an UNKNOWN store type. paymentMethods is mutated in place by
     * addOrReplacePaymentMethod and clearPaymentMethods.
     */
    @Parcelize
    data class CheckoutData(
        internal var adjustmentsList: List<OrderAdjustment>? = null,
        internal var alcoholDateOfBirth: Date? = null,
        internal var basketType: BasketType = BasketType.FULFILLABLE,
        internal var contactInfo: CheckoutContactInfo? = null,
        internal var checkout: Checkouts? = null,
        internal var checkoutAddress: Address? = null,
        internal var checkoutStep: CheckoutStep = CheckoutStep.SCHEDULING,
        internal var checkoutType: CheckoutType? = null,
        internal var deliveryType: DeliveryType? = DeliveryType.STANDARD,
        internal var destinationLocation: Location? = null,
        internal var falloutItems: List<CheckoutErrorRootCause>? = null,
        internal var isV2PaymentOrder: Boolean = false,
        internal var isV2CheckoutOrder: Boolean = false,
        internal var orderSpecialInstructions: String? = null,
        internal var orderId: String? = null,
        internal var originalOrderItems: List<OrderItem>? = null,
        internal var payments: List<ToBeChargedPayment>? = null,
        internal var paymentMethods: MutableList<PaymentMethod> = mutableListOf(),
        internal var paymentsOnOrder: OrderPaymentMethods? = null,
        internal var paymentVersionKey: String? = null,
        internal var priceChanges: List<PriceChange>? = null,
        internal var prop65Items: List<ItemWithWarning>? = null,
        internal var promise: Promise? = null,
        internal var selectedQuoteOption: EnrichedQuoteOption? = null,
        internal var shipmentDetails: List<ShipmentDetail>? = null,
        internal var shippingOptions: List<ShipQuoteOptionWrapper>? = listOf(),
        internal var storeAddress: Address? = null,
        internal var storeType: FacilityType = FacilityType.UNKNOWN,
        internal var storeVanityName: String? = null,
        internal var taxTransactionId: String? = null,
        internal var termsAndConditionsAccepted: Boolean = false
    ) : Parcelable

    /**
     * Matches the stored string against each CheckoutType displayName. A missing or unrecognised
     * value gives null, so the caller moves on to the modality fallback.
     */
    private val storedCheckoutType: CheckoutType?
        get() {
            when (taltelinPreferencesManager.getString(PREF_CHECKOUT_TYPE_BACKUP)) {
                CheckoutType.PICKUP.displayName -> return CheckoutType.PICKUP
                CheckoutType.DELIVERY.displayName -> return CheckoutType.DELIVERY
                CheckoutType.SHIP.displayName -> return CheckoutType.SHIP
            }

            return null
        }

    /**
     * PICKUP, DELIVERY and SHIP map directly. IN_STORE and null either throw IllegalStateException
     * or return null, depending on throwError.
     */
    private fun modalityTypeToCheckoutType(
        modalityType: ModalityType?,
        throwError: Boolean
    ): CheckoutType? {
        when (modalityType) {
            ModalityType.PICKUP -> return CheckoutType.PICKUP
            ModalityType.DELIVERY -> return CheckoutType.DELIVERY
            ModalityType.SHIP -> return CheckoutType.SHIP
            ModalityType.IN_STORE,
            null -> {
                // no-op
            }
        }

        if (throwError) {
            throw IllegalStateException("${ModalityType.IN_STORE.displayName} is not a valid checkout type")
        }

        return null
    }

    companion object {
        /**
         * Preference key read by storedCheckoutType and written by the checkoutType setter.
         */
        private const val PREF_CHECKOUT_TYPE_BACKUP = "PREF_CHECKOUT_TYPE_BACKUP"
        const val FRESH_STATUS = "FRESH"
        /**
         * Keys looked up in the response properties map by the eligibility checks, which compare
         * the value against ELIGIBLE.
         */
        private const val IS_ELIGIBLE_FOR_PROMO = "promoCodeEligibility"
        private const val IS_ELIGIBLE_FOR_SNAP_TESTING = "snapTestingEligibility"
        private const val ELIGIBLE = "ELIGIBLE"
    }
}
