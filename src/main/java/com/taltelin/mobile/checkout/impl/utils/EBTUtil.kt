package com.taltelin.mobile.checkout.impl.utils

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.checkout.CheckoutSNAPEnabledStates
import com.taltelin.mobile.checkout.CheckoutSNAPOnlineDeliveryProviders
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.CheckoutUnsupportedEBTStoreTypes
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.wallet.config.WalletConfig

import javax.inject.Inject

/**
 * This util class holds EBT specific methods used in the Checkout module.
 */
class EBTUtil @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val checkout: Checkout
) {

    /**
     * Determines if the order is eligible for EBT Payment Method.
     * Checks the following with the checkout type...
     * 1. Store type (pickup) or order provider (delivery) isn't EBT Ineligible
     * 2. Checkout type has EBT value
     * 3. EBT for this checkout type is enabled
     *
     * @return if the order is eligible to be paid with EBT
     */
    fun isOrderEligibleForEbtPayment(): Boolean {
        when (checkout.checkoutType) {
            CheckoutType.PICKUP -> {
                val unsupportedStatesStoreTypes = configurationManager
                    .getConfiguration(CheckoutUnsupportedEBTStoreTypes).value
                    ?: FALLBACK_UNSUPPORTED_LIST.split("|")
                val isUnsupportedStoreType = checkout.storeType
                    .value in unsupportedStatesStoreTypes

                // A missing or unparseable EBT total counts as 0.0, so the order needs a positive
                // EBT amount to qualify.
                val hasAmount = (checkout.summary.cost.ebtTotal.toCostValue() ?: 0.0) > 0.0
                val isEnabled = isStateEnabled(CheckoutType.PICKUP)

                // Store type is checked first. An unsupported type is never eligible, whatever the
                // state or amount.
                return when {
                    isUnsupportedStoreType -> false
                    !isEnabled -> false
                    hasAmount -> true
                    else -> false
                }
            }
            CheckoutType.DELIVERY -> {
                val supportedOnlineProviders = configurationManager
                    .getConfiguration(CheckoutSNAPOnlineDeliveryProviders).value

                // check that the order's provider is a supported provider
                val isOrderProviderWithinSupportedRange = supportedOnlineProviders
                    ?.contains(checkout.orderProvider) == true

                val hasAmount = (checkout.summary.cost.ebtTotal.toCostValue() ?: 0.0) > 0.0
                val isEnabled = isStateEnabled(CheckoutType.DELIVERY)

                return when {
                    !isOrderProviderWithinSupportedRange -> false
                    !isEnabled -> false
                    hasAmount -> true
                    else -> false
                }
            }

            // shipping doesn't support snap
            CheckoutType.SHIP -> {
                return false
            }
        }
    }

    /**
     * Determines if the snap config's state toggle is enabled based on checkout type.
     *
     * Checks if:
     * 1. snap is allowed in all states
     * 2. test states still apply in pickup
     * 3. the store or delivery address state is in the enabled states list
     *
     * @param checkoutType
     * @return boolean if the pickup store or delivery address state is within the enabled states.
     */
    private fun isStateEnabled(checkoutType: CheckoutType): Boolean {
        val enabledStates = configurationManager
            .getConfiguration(CheckoutSNAPEnabledStates).value
        val allowAllStates = enabledStates
            ?.contains("ALL") == true

        // "ALL" short-circuits before the toggle and address checks for both pickup and delivery.
        if (allowAllStates) return true

        return when (checkoutType) {
            CheckoutType.PICKUP -> {
                val areTestStatesEnabled = configurationManager
                    .getConfiguration(WalletConfig.EnableSnapEBT)
                    .isEnabled
                // When the EnableSnapEBT toggle is off, pickup counts as enabled in every state.
                // The state list is consulted only while the toggle is on.
                if (!areTestStatesEnabled) return true

                val stateProvince = checkout.storeAddress?.stateProvince
                val containsState = enabledStates?.contains(stateProvince)

                // A store with no address or state is never enabled, even when the list is
                // present.
                return stateProvince != null && containsState == true
            }
            CheckoutType.DELIVERY -> {
                val stateProvince = checkout.checkoutAddress?.stateProvince
                val containsState = enabledStates?.contains(stateProvince)

                // Delivery has no test-state gate, so the checkout address state must be in the
                // list.
                return stateProvince != null && containsState == true
            }
            // Implicitly returned false for shipping
            CheckoutType.SHIP -> false
        }
    }

    /**
     * Checks if the customers online SNAP payment option should be displayed during checkout.
     * Gated by...
     * 1. SNAP_EBT config state
     * 2. SNAP_EBT config payload (all users, restricted accounts only)
     * 3. If restricted accounts only is set, isEligibleForSnapTesting from checkout.
     *
     * @return boolean if the customer is eligible to select SNAP online method during checkout
     */
    fun isCustomerEligibleForOnlineSnap(): Boolean {
        val isSnapEbtEnabled = configurationManager
            .getConfiguration(WalletConfig.EnableSnapEBT).isEnabled

        if (isSnapEbtEnabled) {
            // The payload is read only when the toggle is enabled. Any value other than the two
            // below, including null, returns false.
            return when (configurationManager.getConfiguration(WalletConfig.EnableSnapEBT).value) {
                "ALL_USERS" -> true
                "RESTRICTED_ACCOUNTS_ONLY" -> checkout.isEligibleForSnapTesting()
                else -> false
            }
        }

        return false
    }

    companion object {
        /**
         * Contains hardcoded unsupported store types stored locally within the app.
         * Fallback only.
         */
        private const val FALLBACK_UNSUPPORTED_LIST = "WG|AL|HS|PU|MF|X|Unknown"
    }
}
