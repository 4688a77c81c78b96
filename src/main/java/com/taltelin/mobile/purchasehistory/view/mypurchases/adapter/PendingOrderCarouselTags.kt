package com.taltelin.mobile.purchasehistory.view.mypurchases.adapter

/**
 * String constants used to set test tags on UI components for UI testing.
 */
object PendingOrderCarouselTags {

    /**
     * Base part of the test tag.
     */
    private const val base = "Pending Order Carousel"

    /**
     * Test tag for the scrollable carousel.
     */
    const val SCROLLABLE_CAROUSEL = "$base - Scrollable Carousel"

    /**
     * Indicator tag.
     */
    const val INDICATOR = "$base - Indicator"

    /**
     * Root tag on the whole carousel.
     */
    const val ROOT = "$base - Root"
}
