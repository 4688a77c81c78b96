package com.taltelin.mobile.instore.map.promotions.domain

import com.taltelin.mobile.instore.map.models.InStoreProduct

/** A promotion shown on the in-store map, with the products it features. */
data class InStoreMapPromotion(
    val name: String,
    val billboardImageUrl: String,
    val pinImageUrl: String,
    val products: List<InStoreProduct>
) {
    companion object {
        fun fromContract(contract: PromoContract, products: List<InStoreProduct>) =
            InStoreMapPromotion(contract.name, contract.billboardImageUrl, contract.pinImageUrl, products)
    }
}
