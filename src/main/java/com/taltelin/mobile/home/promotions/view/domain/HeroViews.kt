package com.taltelin.mobile.home.promotions.view.domain

import com.taltelin.mobile.home.promotions.network.domain.PromotionImage
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd

/**
 * Sealed, so a when over hero cards must handle both promotions and targeted onsite ads.
 */
sealed class HeroViews {

    /**
     * A card that holds a promotion picture and its information
     */
    data class HeroPromotion(val promo: PromotionImage) : HeroViews()

    /**
     * A card that holds an image that direct customers to a targeted onsite ad
     */
    data class HeroToa(val toa: TargetedOnsiteAd) : HeroViews()
}
