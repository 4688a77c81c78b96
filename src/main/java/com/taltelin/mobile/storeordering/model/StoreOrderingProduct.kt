package com.taltelin.mobile.storeordering.model

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import java.math.BigDecimal

/** An order-ahead menu item together with the catalog product of its UPC. */
data class StoreOrderingProduct(
    val storeProduct: EnrichedProduct,
    val networkItem: Item
) {
    val item: Item get() = networkItem
    val id: String get() = networkItem.id
    val title: String get() = storeProduct.title ?: networkItem.name
    val imageUrl: String get() = storeProduct.primaryImageUrl.orEmpty()

    /** The price the item is picked up at, the promotional one when there is one. */
    val price: BigDecimal get() = storeProduct.getPromoPriceOrRegularPrice(ModalityType.PICKUP)
    /** The pickup prices without and with the promotion, and whether the promotion applies. */
    val regularPrice: Double get() = storeProduct.getRegularPriceValue(ModalityType.PICKUP).toDouble()
    val promoPrice: Double get() = storeProduct.getPromoPriceValue(ModalityType.PICKUP).toDouble()
    val isPromoPriceAvailable: Boolean get() = storeProduct.isPromoPriceAvailable(ModalityType.PICKUP)

    /** The item's key in the results list. */
    val orderAheadListKey: String get() = "item-${networkItem.id}"
}
