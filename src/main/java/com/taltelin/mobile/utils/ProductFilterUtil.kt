package com.taltelin.mobile.utils

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import javax.inject.Inject

/**
 * Utility class for handling logic related to filtering products.
 */
class ProductFilterUtil @Inject constructor(
    private val configurationComponent: ConfigurationComponent,
    private val storeUtil: StoreUtil
) {

    /**
     * Filters products based on supported fulfillment types.
     * @param products are a [List] of [EnrichedProduct]s to filter.
     * @return filtered [List] of [EnrichedProduct]s.
     */
    fun filterProductsBasedOnSupportedFulfillments(
        products: List<EnrichedProduct>
    ): List<EnrichedProduct> {
        // With no preferred store, or pickup disabled there, the list is returned unchanged.
        if (!storeUtil.filterAvailableInStore()) return products
        val supportedFulfillmentTypes = getSupportedFulfillmentTypes()
        return products.filter { product ->
            val productFulfillmentTypes = product.fulfillmentOptions.orEmpty()
            // A product is kept if it shares at least one type with the supported list.
            supportedFulfillmentTypes.intersect(productFulfillmentTypes).isNotEmpty()
        }
    }

    /**
     * Returns a list of the supported fulfillment types.
     */
    private fun getSupportedFulfillmentTypes(): List<String> {
        // Home delivery and ship-to-home are always included. Curbside is added only under the
        // PICKUP feature. This list is the same as the one in
        // StoreUtil.getFulfillmentTypesToFilter.
        val supportedFulfillmentTypes = mutableListOf(
            FulfillmentType.HOME_DELIVERY.toString(),
            FulfillmentType.SHIP_TO_HOME.toString()
        )
        if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PICKUP)) {
            supportedFulfillmentTypes.add(FulfillmentType.CURBSIDE.toString())
        }
        return supportedFulfillmentTypes
    }
}
