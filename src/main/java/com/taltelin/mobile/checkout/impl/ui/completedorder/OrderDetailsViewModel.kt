/*
 * Turns the current checkout into a single order-details state and publishes it through a state
 * flow that begins in Loading. Calling getOrderDetails chooses a path by the checkout's V2 flag.
 * The V2 path reads location, address, window and contacts from the checkout's order accessors.
 * The V1 path builds them from the checkout address, the selected quote option, contact info, the
 * active customer profile and the click-list order total. Both paths share helpers for order date,
 * support phone and contact name, each of which branches on checkout type.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.extensions.formatPhoneNumberForDisplay
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.model.CheckoutDateTime
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Builds the order details view state from either a V2 checkout order or the V1 checkout data.
 */
class OrderDetailsViewModel @Inject constructor(
    private val checkout: Checkout,
    private val telemeter: Telemeter,
    private val banner: TaltelinBanner,
    private val lafSelectors: LAFSelectors,
    private val clickListCheckout: ClickListCheckout,
    private val customerProfileRepository: CustomerProfileRepository
) : ViewModel() {
    /**
     * Starts in Loading and changes only when getOrderDetails runs; nothing in this class moves it
     * back to Loading.
     */
    private val viewStateFlow =
        MutableStateFlow<ViewState>(ViewState.Loading)

    /**
     * Read-only view handed to observers, so only this class can write new states.
     */
    val orderDetailStateFlow: StateFlow<ViewState> = viewStateFlow

    sealed class ViewState {
        object Loading : ViewState()
        /**
         * Only the V2 path fills calendarData, and only for pickup orders; only the V1 path fills
         * orderTotal; the V1 path always sets isModify to false.
         */
        data class OrderDetail(
            val checkoutType: CheckoutType,
            @DrawableRes val bannerIcon: Int,
            val bannerName: StringResult,
            val locationName: StringResult,
            val address: AddressContract,
            val timeWindow: CheckoutDateTime?,
            val orderDate: String?,
            val supportPhoneNumber: String,
            val contactName: String?,
            val contactEmail: String?,
            val contactPhoneNumber: String?,
            val orderNumber: String,
            val isModify: Boolean,
            val calendarData: OrderCompleteViewModel.CalendarDataWrapper? = null,
            val orderTotal: Double? = null
        ) : ViewState()
    }

    /**
     * Callers must invoke this for the flow to leave Loading; each call rebuilds the whole state
     * from current checkout data and discards the previous value.
     */
    fun getOrderDetails() {
        viewStateFlow.update {
            if (checkout.isV2CheckoutOrder) {
                ViewState.OrderDetail(
                    checkoutType = checkout.checkoutType,
                    bannerIcon = banner.logoResourceId,
                    bannerName = Literal(banner.displayText),
                    locationName = checkout.getOrderLocationName(),
                    address = checkout.getOrderAddress(),
                    timeWindow = checkout.getOrderWindow(),
                    orderDate = getOrderDate(),
                    supportPhoneNumber = getSupportNumber(),
                    contactName = getContactName(),
                    contactEmail = checkout.getOrderEmail(),
                    contactPhoneNumber = checkout.getOrderContactPhoneNumber()?.formatPhoneNumberForDisplay(),
                    orderNumber = checkout.orderId,
                    calendarData = getCalendarData(),
                    isModify = checkout.basketType == BasketType.MODIFIABLE
                )
            } else {
                // This branch leaves calendarData null, since the V1 builder never supplies it.
                getV1CheckoutOrderDetails()
            }
        }
    }

    private fun getV1CheckoutOrderDetails(): ViewState.OrderDetail {
        return ViewState.OrderDetail(
            checkoutType = checkout.checkoutType,
            bannerIcon = banner.logoResourceId,
            bannerName = Literal(banner.displayText),
            locationName = checkout.getOrderLocationName(),
            address = checkout.checkoutAddress?.toAddressContract() ?: AddressContract(),
            timeWindow = if (checkout.checkoutType != CheckoutType.SHIP) {
                // Non-ship orders copy the timezone and value from the selected quote option's
                // window, or get null when no option is selected.
                checkout.selectedQuoteOption?.let {
                    CheckoutDateTime(
                        timezone = it.window.quoteOptionWindow.timezone,
                        value = it.window.quoteOptionWindow.value
                    )
                }
            } else {
                // Ship orders never carry a time window in the V1 state.
                null
            },
            orderDate = getOrderDate(),
            supportPhoneNumber = getSupportNumber(),
            contactName = getContactName(),
            contactEmail = customerProfileRepository.activeProfile?.emailAddress,
            contactPhoneNumber = checkout.contactInfo?.phoneNumber?.formatPhoneNumberForDisplay(),
            orderNumber = checkout.orderId,
            isModify = false,
            orderTotal = clickListCheckout.orderTotal
        )
    }

    /**
     * Both order-detail paths call this helper, which checks the V2 flag again itself.
     */
    private fun getOrderDate(): String? {
        return if (checkout.isV2CheckoutOrder) {
            // V2 orders use the stored creation date, and the result is null when that date is
            // null.
            checkout.orderCreateDate?.monthDayAndYear
        } else {
            // V1 orders show the device's current date rather than a stored one, formatted in the
            // default locale as full month name, zero-padded day and four-digit year.
            SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(Date()).toString()
        }
    }

    /**
     * Pickup is the only type that gets calendar data; its title is the string resource formatted
     * with the banner key, and the address is collapsed for display.
     */
    private fun getCalendarData(): OrderCompleteViewModel.CalendarDataWrapper? {
        return when (checkout.checkoutType) {
            CheckoutType.PICKUP -> {
                OrderCompleteViewModel.CalendarDataWrapper(
                    title = Formatted(R.string.add_to_calendar_title, banner.bannerKey),
                    address = checkout.getOrderAddress().displayString(shouldCollapse = true),
                    beginTime = checkout.getOrderWindow().calendarStartTime,
                    endTime = checkout.getOrderWindow().calendarEndTime
                )
            }
            else -> null
        }
    }

    /**
     * Pickup orders never show a contact name.
     */
    private fun getContactName(): String? {
        return when (checkout.checkoutType) {
            CheckoutType.PICKUP -> null
            CheckoutType.DELIVERY, CheckoutType.SHIP -> {
                if (checkout.isV2CheckoutOrder) {
                    // V1 orders with no contact info produce a single space, because both missing
                    // names fall back to empty strings around the separating space; a first name
                    // alone gains a trailing space.
                    checkout.getOrderContactName()
                } else {
                    "${checkout.contactInfo?.firstName ?: ""} " +
                        "${checkout.contactInfo?.lastName ?: ""}"
                }
            }
        }
    }

    private fun getSupportNumber(): String {
        val number = when (checkout.checkoutType) {
            // Pickup prefers the phone on the order address and falls back to the support center
            // only when that phone is null.
            CheckoutType.PICKUP -> checkout.getOrderAddress().phone ?: getSupportCenterNumber()
            CheckoutType.DELIVERY, CheckoutType.SHIP -> getSupportCenterNumber()
        }
        // Display formatting is applied to whichever number was chosen above.
        return number.formatPhoneNumberForDisplay()
    }

    private fun getSupportCenterNumber(): String {
        // When store-based features are hidden, the e-commerce support line replaces the banner's
        // regular support line.
        return if (lafSelectors.hideStoreBasedFeatures()) {
            banner.eCommerceSupportPhone
        } else {
            banner.supportPhone
        }
    }
}
