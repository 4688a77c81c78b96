package com.taltelin.mobile.instore.map.promotions.domain

/** The in-store map promotions content object. */
data class InStoreMapPromotionsContracts(val promotionData: PromotionData) {
    data class PromotionData(val promos: List<PromoContract>)
}
