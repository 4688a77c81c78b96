package com.taltelin.mobile.productcarousel.ui.model

import androidx.compose.ui.unit.IntSize
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope

/**
 * A model class used to wrap the specific UI classes this module generates and displays.
 *
 * [lazyRowKey] the key that is passed to the [LazyRow] for stability
 */
public sealed class ProductCarouselUIType(
    public val lazyRowKey: String
) {
    /**
     * @param productUIWrapper the wrapper that contains all the models needed to build the product card
     */
    public data class Product internal constructor(
        val productUIWrapper: ProductCarouselUIWrapper
    ) : ProductCarouselUIType(productUIWrapper.productCarouselWrapper.upc)

    /**
     * Data class that represents the configuration model for creating
     * a Targeted Onsite Ad.
     * @param toa the models representing the Targeted Onsite Ad
     * @param cardHeight the height of the TOA card that exists in a carousel
     * @param scrollableSize the size of the scrollable product carousel
     * @param toaAnalyticsScope Custom analytics for the ad
     */
    public data class Ad(
        val toa: TargetedOnsiteAd,
        val cardHeight: Int,
        val scrollableSize: IntSize,
        val toaAnalyticsScope: ToaAnalyticsScope
    ) : ProductCarouselUIType(toa.id)
}
