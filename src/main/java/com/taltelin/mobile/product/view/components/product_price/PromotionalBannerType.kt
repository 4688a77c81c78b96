/*
 * Lists the promotion display templates that get a banner and maps their template strings to these
 * values. Any other string, or null, maps to null, which ProductPromotionalBannerViewModel treats
 * as no banner.
 */
package com.taltelin.mobile.product.view.components.product_price

enum class PromotionalBannerType {
    BOGO,
    MUST_BUY,
    MULTI_QTY_YELLOW_TAG,
    MULTI_QTY_WHITE_TAG;

    companion object {
        private const val BOGO_VALUE = "BOGO"
        private const val MUSTBUY_VALUE = "MustBuy"

        private const val MULTIQUANTITY_YELLOWTAG_VALUE = "MultiQuantityYellowTag"
        private const val MULTIQUANTITY_WHITETAG_VALUE = "MultiQuantityWhiteTag"

        /**
         * The match is exact and case-sensitive, so "mustbuy" returns null while "MustBuy" returns
         * MUST_BUY.
         */
        fun byValue(displayTemplate: String?): PromotionalBannerType? {
            return when (displayTemplate) {
                MULTIQUANTITY_YELLOWTAG_VALUE -> MULTI_QTY_YELLOW_TAG
                MULTIQUANTITY_WHITETAG_VALUE -> MULTI_QTY_WHITE_TAG
                BOGO_VALUE -> BOGO
                MUSTBUY_VALUE -> MUST_BUY
                else -> null
            }
        }
    }
}
