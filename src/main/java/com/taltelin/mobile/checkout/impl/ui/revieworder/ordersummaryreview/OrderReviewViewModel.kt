/*
 * Builds the display model for the order review screen from the injected Checkout and publishes it
 * through LiveData, first as Loading and then as Content. initViewModel picks one of three
 * builders by checkout type. Each builder fills a fresh OrderReviewData by calling small helpers.
 * The helpers read the shared checkout and return null or empty strings when the data they need is
 * absent. The other public methods answer the view directly: whether the order is a v2 checkout,
 * whether its state is in the configured Prop 65 list, and passing a link tap to the analytics
 * manager.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.ordersummaryreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.Content
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.checkout.CheckoutProp65States
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.CheckoutType.DELIVERY
import com.taltelin.mobile.checkout.CheckoutType.PICKUP
import com.taltelin.mobile.checkout.CheckoutType.SHIP
import com.taltelin.mobile.checkout.extensions.formatPhoneNumberForDisplay
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.toMultiLineFormat
import com.taltelin.mobile.checkout.impl.ui.revieworder.analytics.OrderReviewAnalyticsManager
import com.taltelin.mobile.checkout.impl.utils.CheckoutUtils
import com.taltelin.mobile.checkout.impl.utils.FormatUtil
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.checkout.model.QuoteOption
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.StringResult

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * View model for the order review screen
 */
@SuppressWarnings("TooManyFunctions", "PMD.ExcessiveImports")
class OrderReviewViewModel @Inject constructor(
    private val orderReviewAnalyticsManager: OrderReviewAnalyticsManager,
    private val lafSelectors: LAFSelectors,
    private val configurationManager: ConfigurationManager,
    private val checkout: Checkout
) : ViewModel() {

    /**
     * Kept private so only this view model posts values; observers get the read-only
     * orderReviewLiveData view of the same object.
     */
    private val orderReviewLD = MutableLiveData<Lce<OrderReviewData>>()

    internal val orderReviewLiveData: LiveData<Lce<OrderReviewData>> = orderReviewLD

    /**
     * Initialize the order summary data
     */
    fun initViewModel() {
        // Loading is posted before the build starts; Content replaces it once the chosen builder
        // returns.
        orderReviewLD.postValue(Loading)

        viewModelScope.launch {
            // The when is used as a value with no else branch, so it must cover every
            // CheckoutType; a new type will not compile until it gets a builder here.
            val data = when (checkout.checkoutType) {
                PICKUP -> buildPickupOrderReview()
                DELIVERY -> buildDeliveryOrderReview()
                SHIP -> buildShipOrderReview()
            }
            // The builders are plain, non-suspending functions, so Content is posted as soon as
            // the selected builder has filled its data.
            orderReviewLD.postValue(Content(data))
        }
    }

    /**
     * Returns whether or not this is a v2 checkout order
     */
    fun isV2Checkout(): Boolean {
        return checkout.isV2CheckoutOrder
    }

    /**
     * Fires the view item analytic
     */
    fun fireViewItemsAnalytic(linkText: String) {
        orderReviewAnalyticsManager.fireViewItemsEvent(linkText)
    }

    /**
     * Determines whether the checkout's state is one of the prop 65 states.
     *
     * @return boolean of whether it is in one of the configured prop 65 states (CA if none are configured).
     */
    fun isFromProp65State(): Boolean {
        // Pickup orders are judged by the store's state, while delivery and ship orders are judged
        // by the customer's checkout address.
        val state = if (checkout.checkoutType === PICKUP) {
            checkout.storeAddress?.stateProvince
        } else {
            checkout.checkoutAddress?.stateProvince
        }
        // With no state known, from a missing address or a missing stateProvince, the order is
        // treated as outside every Prop 65 state.
        if (state == null) {
            return false
        }

        val prop65States = configurationManager.getConfiguration(CheckoutProp65States).value
        // The CA fallback applies only when the configuration value is null; an empty configured
        // list matches nothing. Example: state CA with no configuration gives true, but state CA
        // with a configured list of OR and WA gives false.
        return (prop65States ?: listOf("CA")).contains(state)
    }

    /**
     * Pickup shows the store address rather than the customer's and takes its time slot from the
     * checkout promise. The header and its accessibility text come from the same call, and
     * hasProp65 is true only when prop65Items is non-null and non-empty.
     */
    private fun buildPickupOrderReview(): OrderReviewData {
        val data = OrderReviewData()

        data.modalityHeaderText = buildModalityHeaderText(checkout.checkoutType)
        data.modalityHeaderTextAda = buildModalityHeaderText(checkout.checkoutType)
        data.modalityIcon = R.drawable.kds_icons_pickup
        data.modalityText = buildStoreDisplayText()
        data.modalityTextAda = buildStoreDisplayTextAda()
        data.time = buildTimeSlotDisplayText()
        data.timeAda = buildTimeSlotDisplayTextAda()
        data.contactInfo = buildContactInfoDisplayText()
        data.contactInfoAda = buildContactInfoDisplayTextAda()
        data.items = buildItemsDisplayText()
        data.itemsAda = buildItemsDisplayTextAda()
        data.hasProp65 = !checkout.prop65Items.isNullOrEmpty()

        return data
    }

    /**
     * Differs from pickup only in the icon and in showing the customer's checkout address, with
     * the delivery prefix on its accessibility text.
     */
    private fun buildDeliveryOrderReview(): OrderReviewData {
        val data = OrderReviewData()

        data.modalityHeaderText = buildModalityHeaderText(checkout.checkoutType)
        data.modalityHeaderTextAda = buildModalityHeaderText(checkout.checkoutType)
        data.modalityIcon = R.drawable.kds_icons_delivery
        data.modalityText = buildAddressDisplayText()
        data.modalityTextAda = buildAddressDisplayTextAda(forShip = false)
        data.time = buildTimeSlotDisplayText()
        data.timeAda = buildTimeSlotDisplayTextAda()
        data.contactInfo = buildContactInfoDisplayText()
        data.contactInfoAda = buildContactInfoDisplayTextAda()
        data.items = buildItemsDisplayText()
        data.itemsAda = buildItemsDisplayTextAda()
        data.hasProp65 = !checkout.prop65Items.isNullOrEmpty()

        return data
    }

    /**
     * Ship has no time slot, so time stays null and timeAda comes from a builder that returns
     * null. It is the only modality that fills quoteOptions, and its header is built from SHIP
     * directly rather than from checkout.checkoutType.
     */
    private fun buildShipOrderReview(): OrderReviewData {
        val data = OrderReviewData()

        data.modalityHeaderText = buildModalityHeaderText(SHIP)
        data.modalityHeaderTextAda = buildModalityHeaderText(SHIP)
        data.modalityIcon = R.drawable.kds_icons_person_home
        data.modalityText = buildAddressDisplayText()
        data.modalityTextAda = buildAddressDisplayTextAda(forShip = true)
        data.timeAda = buildShippingOptionDisplayTextAda()
        data.contactInfo = buildContactInfoDisplayText()
        data.contactInfoAda = buildContactInfoDisplayTextAda()
        data.items = buildItemsDisplayText()
        data.itemsAda = buildItemsDisplayTextAda()
        data.hasProp65 = !checkout.prop65Items.isNullOrEmpty()
        data.quoteOptions = buildQuoteOptions()

        return data
    }

    /**
     * Produces one wrapper per shipment detail, in shipment detail order. Example: details for
     * vendors A and B, with a shipping option only for A, give A's existing wrapper with the
     * detail's cost, then a new wrapper for B.
     */
    private fun buildQuoteOptions(): List<ShipQuoteOptionWrapper> {
        val wrappers = mutableListOf<ShipQuoteOptionWrapper>()
        checkout.shipmentDetails.forEach { shipmentDetail ->
            // Use the shipping option with a matching vendorId if there is one,
            // otherwise create a new one from the shipment detail.
            val match = checkout.shippingOptions.firstOrNull { option ->
                option.vendorId == shipmentDetail.vendorId
            }

            // When several shipping options share a vendorId, firstOrNull takes the earliest, and
            // its option's cost is replaced with the shipment detail's cost.
            match?.let {
                wrappers.add(it.copy(option = it.option.copy(cost = shipmentDetail.cost())))
            } ?: run {
                // The built option gets a random deliveryPromiseId, characteristicId -1, and the
                // shipping method code as both shippingMethod and serviceCode.
                val option = QuoteOption(
                    deliveryPromiseId = UUID.randomUUID().toString(),
                    characteristicId = -1,
                    cost = shipmentDetail.cost(),
                    description = shipmentDetail.shippingMethod.description,
                    shippingMethod = shipmentDetail.shippingMethod.code,
                    serviceCode = shipmentDetail.shippingMethod.code
                )
                // The new wrapper carries the vendor id and name from the shipment detail and an
                // empty included item list.
                val shipQuoteOptionWrapper = ShipQuoteOptionWrapper(
                    option = option,
                    vendorId = shipmentDetail.vendorId,
                    vendorName = shipmentDetail.vendorName,
                    items = Items(included = listOf())
                )
                wrappers.add(shipQuoteOptionWrapper)
            }
        }
        return wrappers
    }

    /**
     * Returns a Formatted holding the order_review_header resource id with the type's displayName
     * as its argument.
     */
    private fun buildModalityHeaderText(checkoutType: CheckoutType): StringResult {
        return Formatted(
            R.string.order_review_header,
            checkoutType.displayName
        )
    }

    private fun buildStoreDisplayText(): String? {
        // Null when the checkout has no store address; otherwise the multi-line text comes from
        // the Checkout extension toMultiLineFormat, not from storeAddress directly.
        return if (checkout.storeAddress == null) null else checkout.toMultiLineFormat()
    }

    private fun buildAddressDisplayText(): String? {
        // Null when the checkout has no address; otherwise the address is converted with
        // toAddressContract and displayed with the division code.
        return checkout.checkoutAddress?.toAddressContract()?.displayString(showDivisionCode = true)
    }

    private fun buildStoreDisplayTextAda(): StringResult {
        // A missing vanity name or store address becomes an empty string, so the accessibility
        // text is always built, with blank slots for the missing parts.
        val vanityName: String =
            lafSelectors.vanityName(checkout.checkoutType.toModalityType()) ?: ""
        val addressForAccessibility: String =
            checkout.storeAddress?.let { FormatUtil.formatModalityAddressForAccessibility(it) } ?: ""
        return Formatted(R.string.ada_store_prefix, listOf(vanityName, addressForAccessibility))
    }

    private fun buildAddressDisplayTextAda(forShip: Boolean): StringResult {
        val addressForAccessibility: String =
            checkout.checkoutAddress?.let { FormatUtil.formatModalityAddressForAccessibility(it) } ?: ""
        // forShip only picks the prefix string; the formatted address is the same for delivery and
        // ship.
        return if (forShip) {
            Formatted(R.string.ada_shipping_address_prefix, addressForAccessibility)
        } else {
            Formatted(R.string.ada_delivery_address_prefix, addressForAccessibility)
        }
    }

    private fun buildTimeSlotDisplayText(): String? {
        // Only the first promise selection's window is used; a null promise, empty selections or a
        // null window all give null. When hoursRemainingForDelivery is absent, null is passed on.
        return checkout.promise?.selections?.firstOrNull()?.window?.let { window ->
            CheckoutUtils.formatTimeForOrderSummary(
                window.timeSlotDateFormat,
                window.hoursRemainingForDelivery?.toInt(),
                window.timeSlotBeginTimeDisplayFormat,
                window.timeSlotEndTimeDisplayFormat
            )
        }
    }

    /**
     * Always null, so together with the ship builder's null, timeAda is null for every modality.
     */
    private fun buildTimeSlotDisplayTextAda(): String? {
        return null
    }

    private fun buildContactInfoDisplayText(): String? {
        // Joins the full name and formatted phone number on two lines; returns null when the
        // checkout has no contact info.
        return checkout.contactInfo?.let { contactInfo ->
            "${contactInfo.firstName} ${contactInfo.lastName}\n" +
                contactInfo.phoneNumber.formatPhoneNumberForDisplay()
        }
    }

    private fun buildContactInfoDisplayTextAda(): StringResult? {
        // The phone number goes through the accessibility formatter instead of the display
        // formatter used for the visible text.
        return checkout.contactInfo?.let { contactInfo ->
            Formatted(
                resId = R.string.ada_contact_info,
                formatArgs = listOf(
                    contactInfo.firstName,
                    contactInfo.lastName,
                    FormatUtil.formatNumberForAccessibility(contactInfo.phoneNumber)
                )
            )
        }
    }

    private fun buildItemsDisplayText(): StringResult {
        // A summary item count is used whenever present. Otherwise ship orders sum quantities over
        // every included item of every shipping option, and other orders sum the selected quote
        // option's items, falling back to 0. Example: a ship order with no summary and options
        // whose quantities are 2 and 1, then 3, gives 6.
        val count = checkout.nullableSummary?.itemCount
            ?: if (checkout.checkoutType == SHIP) {
                checkout.shippingOptions.sumOf { shipQuoteOptionWrapper ->
                    shipQuoteOptionWrapper.items.included.sumOf { quoteItem -> quoteItem.quantity }
                }
            } else {
                checkout.selectedQuoteOption?.items?.included?.sumOf { quoteItem -> quoteItem.quantity } ?: 0
            }

        // The count picks the plural form of the title as well as filling it.
        return Quantity(R.plurals.item_review_dynamic_title, count)
    }

    /**
     * Always null, so itemsAda is never filled for any modality.
     */
    private fun buildItemsDisplayTextAda(): String? {
        return null
    }

    private fun buildShippingOptionDisplayTextAda(): String? {
        return null
    }

    /**
     * A mutable holder that the modality builders fill field by field. A field that a builder
     * leaves unset keeps its null or false default, such as time for ship or quoteOptions for
     * pickup and delivery.
     */
    data class OrderReviewData(
        var modalityHeaderText: StringResult? = null,
        var modalityHeaderTextAda: StringResult? = null,
        var modalityIcon: Int? = null,
        var modalityText: String? = null,
        var modalityTextAda: StringResult? = null,
        var time: String? = null,
        var timeAda: String? = null,
        var contactInfo: String? = null,
        var contactInfoAda: StringResult? = null,
        var items: StringResult? = null,
        var itemsAda: String? = null,
        var hasProp65: Boolean = false,
        var quoteOptions: List<ShipQuoteOptionWrapper>? = null
    )
}
