/*
 * Turns an offer text and a display template into whether a banner shows and which colour it uses;
 * an unrecognised template becomes a null type, which hides the banner.
 */
package com.taltelin.mobile.product.view.components.product_price

class ProductPromotionalBannerViewModel(
    val offerText: String?,
    displayTemplate: String?
) {
    private val promotionalBannerType: PromotionalBannerType? =
        PromotionalBannerType.byValue(displayTemplate)

    fun shouldShowPromotionalBanner(): Boolean {
        return !offerText.isNullOrEmpty() && promotionalBannerType != null
    }

    /**
     * Both multi-quantity types map to yellow and the BOGO and must-buy types to purple.
     */
    val bannerColor
        get() = when (promotionalBannerType) {
            PromotionalBannerType.MULTI_QTY_WHITE_TAG, PromotionalBannerType.MULTI_QTY_YELLOW_TAG -> PromotionalBannerColor.YELLOW
            PromotionalBannerType.BOGO, PromotionalBannerType.MUST_BUY -> PromotionalBannerColor.PURPLE
            else -> null
        }
}
