package com.taltelin.mobile.utils

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.store.StoreManagerComponent
import javax.inject.Inject

/**
 * Utility class for handling logic related to the store.
 */
class StoreUtil @Inject constructor(
    private val configurationComponent: ConfigurationComponent,
    private val storeManager: StoreManagerComponent
) {

    /**
     * Get the fulfillment types to filter by, joined with "','".
     */
    fun getFulfillmentTypesToFilter(): String {
        val fulfillmentTypesToFilter = mutableListOf(
            FulfillmentType.HOME_DELIVERY.toString(),
            FulfillmentType.SHIP_TO_HOME.toString()
        )

        if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PICKUP)) {
            fulfillmentTypesToFilter += FulfillmentType.CURBSIDE.toString()
        }

        // No outer quotes are added. With three types, the result is A','B','C, so any caller must
        // supply the enclosing quotes.
        return fulfillmentTypesToFilter.joinToString(separator = "','")
    }

    /**
     * Check if we should filter out products not available in-store, based on whether
     * the preferred store has pickup enabled.
     */
    fun filterAvailableInStore(): Boolean = storeManager.getPreferredStore()?.isPickupEnabled ?: false
}
