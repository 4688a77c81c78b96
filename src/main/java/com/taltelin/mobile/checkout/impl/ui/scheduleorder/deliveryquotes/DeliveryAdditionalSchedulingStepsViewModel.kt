/*
 * Drives the second scheduling step for a delivery quote: it reads the selected quote from the
 * shared Checkout, decides which extras the screen offers, and writes the user's choices back into
 * Checkout. initViewModel must run first. It branches on the quote's vendor id, posts a feature
 * set or an error state, and shows or hides the flash sale. The other public methods are UI
 * callbacks that change Checkout's fields. Delivery instructions are cached in preferences under a
 * key built from the checkout address's hash code.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.Build
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.CheckoutFlashSale
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.AdditionalDeliveryLiveData
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.service.domain.DeliveryType
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.flashsales.uistates.FlashSaleVisibilityState
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.util.StringUtil
import com.taltelin.telemetry.ExceptionLoggingEvent
import com.taltelin.telemetry.Telemeter

import kotlinx.coroutines.launch

import javax.inject.Inject

internal class DeliveryAdditionalSchedulingStepsViewModel @Inject constructor(
    private val schedulingAnalyticsManager: SchedulingAnalyticsManager,
    private val configurationManager: ConfigurationManager,
    private val quoteItemHelper: QuoteItemHelper,
    private val additionalDeliveryLiveData: AdditionalDeliveryLiveData,
    private val banner: TaltelinBanner,
    private val flashSaleBasket: FlashSaleBasket,
    private val telemeter: Telemeter,
    private val build: Build,
    private val checkout: Checkout,
    private val taltelinPreferencesManager: TaltelinPreferencesManager
) : ViewModel() {

    /**
     * Carries the step's screen state; when postValue runs several times before the main thread
     * dispatches, observers see only the last value.
     */
    private val _deliveryAdditionalStepLiveData =
        MutableLiveData<DeliveryAdditionalStepData>()

    private val _viewFaqsLiveData: SingleLiveEvent<DeliveryFAQData> =
        SingleLiveEvent()

    private val _flashSaleStateLiveData: SingleLiveEvent<FlashSaleVisibilityState> =
        SingleLiveEvent()

    internal val deliveryAdditionalStepLiveData: LiveData<DeliveryAdditionalStepData>
        get() = _deliveryAdditionalStepLiveData

    internal val viewFaqsLiveData: LiveData<DeliveryFAQData>
        get() = _viewFaqsLiveData

    internal val flashSaleVisibilityStateLiveData: LiveData<FlashSaleVisibilityState>
        get() = _flashSaleStateLiveData

    /**
     * Entry point for the screen; every feature decision below depends on a vendor id being
     * present on the selected quote option.
     */
    fun initViewModel() {
        val vendorId = checkout.selectedQuoteOption?.vendor?.id

        if (vendorId != null) {
            handleVendor(vendorId)
        } else {
            val error = IllegalStateException("No selected quote on step two of scheduling")

            // Debug builds crash here, so the close-checkout state below is never posted; release
            // builds log a non-fatal event and then close checkout.
            if (build.isDebug()) {
                throw error
            } else {
                telemeter.record(
                    ExceptionLoggingEvent.NonFatalExceptionEvent(
                        "No selected quote on step two of scheduling",
                        error
                    )
                )
            }
            _deliveryAdditionalStepLiveData.postValue(
                DeliveryAdditionalStepData.CloseCheckoutOnError
            )
        }
    }

    /**
     * Keeps two copies of the acceptance flag in step: Checkout's field and the shared
     * AdditionalDeliveryLiveData.
     */
    fun updateTermsAndConditionsCheck(isChecked: Boolean) {
        checkout.isTermsAndConditionsAccepted = isChecked
        additionalDeliveryLiveData.setTermsAndConditionsChecked(isChecked)
    }

    /**
     * Maps the checkbox onto the delivery type: checked gives CONTACTLESS and unchecked gives
     * STANDARD.
     */
    fun updateLeaveAtMyDoorDeliveryCheck(isChecked: Boolean) {
        if (isChecked) {
            checkout.deliveryType = DeliveryType.CONTACTLESS
        } else {
            checkout.deliveryType = DeliveryType.STANDARD
        }
    }

    /**
     * Sanitised text always replaces Checkout's instructions. The cache is written only when
     * updateCache is true, so replaying cached text cannot write it back again.
     */
    fun updateDeliverySpecialInstructions(instructions: String, updateCache: Boolean) {
        // The pattern matches any character that is not a letter, digit, #, *, whitespace,
        // parenthesis, period, comma, slash, square bracket or hyphen; those are the characters to
        // strip.
        val newInstructions =
            StringUtil.removeSpecialCharacters("[^a-zA-Z0-9#*\\s\\(\\)\\.,\\/\\[\\]\\-]", instructions)
        checkout.orderSpecialInstructions = newInstructions

        if (updateCache) {
            setCachedDeliveryInstructionsForAddress(newInstructions)
        }
    }

    fun learnMorePressed() {
        schedulingAnalyticsManager.fireLearnMoreEvent()

        // Compares against the same literal vendor id that handleVendor branches on, so the FAQ
        // flag and the screen's vendor branch agree.
        val isInstacart = "IC001" == checkout.selectedQuoteOption?.vendor?.id

        _viewFaqsLiveData.postValue(
            DeliveryFAQData(
                banner,
                isInstacart
            )
        )
    }

    /**
     * Returns an empty string when there is no address or no cached entry. When an entry exists,
     * it also applies the entry to Checkout, with cache writing off.
     */
    fun getCachedDeliveryInstructionsForAddress(): String {
        var instructions = ""

        checkout.checkoutAddress?.let { address ->
            val hash = address.hashCode().toString()
            // Any two addresses with equal hashCode values share one cache entry, because the key
            // uses only the hash code.
            val key = "CHECKOUT_DELIVERY_INSTRUCTIONS_$hash"

            if (taltelinPreferencesManager.exists(key)) {
                instructions = taltelinPreferencesManager.getString(key) ?: ""

                updateDeliverySpecialInstructions(instructions, updateCache = false)
            }
        }

        return instructions
    }

    /**
     * Does nothing without a checkout address, so instructions typed before an address is set are
     * not cached.
     */
    private fun setCachedDeliveryInstructionsForAddress(deliveryInstructions: String) {
        checkout.checkoutAddress?.let { address ->
            val hash = address.hashCode().toString()
            taltelinPreferencesManager.setString(
                "CHECKOUT_DELIVERY_INSTRUCTIONS_$hash",
                deliveryInstructions
            )
        }
    }

    /**
     * Runs in viewModelScope because the age-restriction check suspends, so the posted state
     * arrives after initViewModel returns.
     */
    private fun handleVendor(vendorId: String) {
        viewModelScope.launch {
            // Each branch also sets terms acceptance: IC001 resets it to false, OC001 marks it
            // accepted, and any other vendor resets it to false. Only IC001 and OC001 offer
            // leave-at-my-door.
            if (vendorId == "IC001") {
                checkout.isTermsAndConditionsAccepted = false

                _deliveryAdditionalStepLiveData.postValue(
                    DeliveryAdditionalStepData.SelectedQuoteSupportedAdditionalFeatures(
                        supportsLeaveAtMyDoor = LeaveAtMyDoorWarning(
                            supported = true,
                            containsAgeRestrictedItem = containsAgeRestrictedItem()
                        ),
                        supportsInstructions = shouldShowOrderLevelInstructions(),
                        vendorId = vendorId
                    )
                )

                // Hides the flash sale and clears its basket for every vendor except OC001.
                removeFlashSale()
            } else if (vendorId == "OC001") {
                checkout.isTermsAndConditionsAccepted = true

                _deliveryAdditionalStepLiveData.postValue(
                    DeliveryAdditionalStepData.SelectedQuoteSupportedAdditionalFeatures(
                        supportsLeaveAtMyDoor = LeaveAtMyDoorWarning(
                            supported = true,
                            containsAgeRestrictedItem = containsAgeRestrictedItem()
                        ),
                        supportsInstructions = shouldShowOrderLevelInstructions(),
                        vendorId = vendorId
                    )
                )

                // For OC001, the flash sale is shown only when the CheckoutFlashSale configuration
                // is enabled. Otherwise nothing is posted to the flash-sale state, and the basket
                // is left alone.
                if (
                    configurationManager.getConfiguration(CheckoutFlashSale).isEnabled
                ) {
                    val gtin13s = getCartItemGtin13s()
                    _flashSaleStateLiveData.postValue(FlashSaleVisibilityState.Visible(gtin13s))
                }
            } else {
                checkout.isTermsAndConditionsAccepted = false

                _deliveryAdditionalStepLiveData.postValue(
                    DeliveryAdditionalStepData.SelectedQuoteSupportedAdditionalFeatures(
                        supportsLeaveAtMyDoor = LeaveAtMyDoorWarning(
                            supported = false,
                            containsAgeRestrictedItem = null
                        ),
                        supportsInstructions = shouldShowOrderLevelInstructions(),
                        vendorId = vendorId
                    )
                )

                removeFlashSale()
            }
        }
    }

    private fun removeFlashSale() {
        _flashSaleStateLiveData.postValue(FlashSaleVisibilityState.Hidden)
        // The basket to clear is chosen by the checkout type's modality.
        flashSaleBasket.clearBasket(checkout.checkoutType.toModalityType())
    }

    /**
     * Returns the upc of each resolved included cart item, passed as the list for the visible
     * flash sale.
     */
    private suspend fun getCartItemGtin13s(): ArrayList<String> {
        val quoteCartItems: List<CartItem> =
            quoteItemHelper.getIncludedResolvedQuoteCartItems(
                checkout.selectedQuoteOption?.items,
                checkout.checkoutType
            )

        return ArrayList(quoteCartItems.map { it.upc })
    }

    /**
     * Resolves the quote's included items to cart items, then keeps only those whose upc appears
     * in the quote's included upcs. For example, with quote upcs [A, B] and resolved items A
     * (alcohol) and C (alcohol), only A survives the filter, so the result is true. With no
     * selected quote, the upc list is empty and the result is false.
     */
    private suspend fun containsAgeRestrictedItem(): Boolean {
        val quoteUpcs: List<String> =
            checkout.selectedQuoteOption?.items?.included?.map { it.upc } ?: listOf()
        val cartItems: List<CartItem> =
            quoteItemHelper.getIncludedResolvedQuoteCartItems(
                checkout.selectedQuoteOption?.items,
                checkout.checkoutType
            )

        return cartItems
            .filter { quoteUpcs.contains(it.upc) }
            .any { it.isAlcohol }
    }

    /**
     * A missing quote option or a null eligibility flag counts as not eligible.
     */
    private fun shouldShowOrderLevelInstructions(): Boolean {
        return checkout.selectedQuoteOption?.isOrderInstructionsEligible == true
    }

    /**
     * Loading and the feature set are screen states; CloseCheckoutOnError tells the UI to leave
     * checkout.
     */
    internal sealed class DeliveryAdditionalStepData {
        object Loading : DeliveryAdditionalStepData()
        data class SelectedQuoteSupportedAdditionalFeatures(
            val supportsLeaveAtMyDoor: LeaveAtMyDoorWarning,
            val supportsInstructions: Boolean,
            val vendorId: String
        ) : DeliveryAdditionalStepData()
        object CloseCheckoutOnError : DeliveryAdditionalStepData()
    }

    /**
     * containsAgeRestrictedItem is null when leave-at-my-door is unsupported, because no check
     * runs for that case.
     */
    data class LeaveAtMyDoorWarning(
        val supported: Boolean,
        val containsAgeRestrictedItem: Boolean?
    )

    /**
     * Pairs the injected banner with the vendor flag that learnMorePressed computes, for the FAQ
     * view.
     */
    data class DeliveryFAQData(
        val banner: TaltelinBanner,
        val isInstacart: Boolean
    )
}
