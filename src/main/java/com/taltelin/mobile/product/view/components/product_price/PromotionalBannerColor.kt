/*
 * The two banner colourings that the banner view knows how to draw.
 */
package com.taltelin.mobile.product.view.components.product_price

enum class PromotionalBannerColor {
    YELLOW,
    PURPLE
}
