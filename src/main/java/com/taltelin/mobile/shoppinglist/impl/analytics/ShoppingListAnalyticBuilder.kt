package com.taltelin.mobile.shoppinglist.impl.analytics

import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsAddToListProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList

/**
 * Builds the legacy add-to-list products of an add-all to a list.
 */
object ShoppingListAnalyticBuilder {

    /**
     * One product a map entry, with its quantity, priced in [currentModality]. The products are
     * new on the list unless [shoppingList] already holds items.
     */
    fun buildProductAnalyticInfoForAddAllToList(
        shoppingList: ShoppingList?,
        productQuantityMap: Map<EnrichedProduct, Int>,
        currentModality: ModalityType
    ): List<ProductValueBuilder.AddToListProduct> =
        productQuantityMap.map { (product, quantity) ->
            product.toLegacyAnalyticsAddToListProduct(
                initialAdd = shoppingList == null || shoppingList.itemCount == 0,
                activeModality = currentModality,
                quantity = quantity
            )
        }
}
