package com.taltelin.mobile.bootstrap.domain

/**
 * The features of the bootstrap, the settings that the backend hands the app at start-up: each one
 * switched on or off, some with a value.
 */
class BootstrapFeatureWrapper {

    /** A feature that the app reads from the bootstrap; the bootstrap names it by its [name]. */
    enum class BootstrapFeature {
        AISLE_LOCATIONS_FEATURE_ID,
        ANALYTICS_VERSIONED_METADATA,
        MEMBERSHIP_METADATA,
        NATIVE_MEMBERSHIP_ENROLLMENT,
        NEW_PDP,
        PICKUP,
        PRODUCT_STOCK_AVAILABILITY,
        PVG_ON_PC,
        PVG_ON_PC_EXPERIMENT,
        SEASONAL_ITEMS,
        TALTELIN_PAY
    }
}
