/*
 * Maps each feature toggle enum entry to the boolean configuration that backs it. Three entries
 * build their configuration here under one shared group; the fourth reuses a configuration
 * declared in Toggle.
 */
package com.taltelin.mobile

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.resolver.BooleanConfiguration
import com.taltelin.mobile.toggle.Toggle

/**
 * The permanent feature toggles that ConfigurationComponent.isFeatureToggleEnabled reads, each
 * backed by a configuration of the configuration manager.
 */
object FeatureSet {
    /**
     * Every PermanentToggle passes this group to BooleanConfiguration, so all three toggles built
     * in this object share it.
     */
    private val permanentTogglesGroup = ConfigurationGroup("Permanent Toggles")

    /**
     * Private, so only FeatureSet can make one; it fixes the group and leaves key, description and
     * environment to each entry.
     */
    private class PermanentToggle(
        key: String,
        description: String,
        environment: ConfigurationEnvironment
    ) : BooleanConfiguration(key, permanentTogglesGroup, description, environment)

    enum class FeatureToggle(val configuration: BooleanConfiguration) {
        // This entry reuses a configuration defined in Toggle rather than a PermanentToggle, so
        // its group is whatever that configuration was built with.
        FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION(Toggle.ProductRoomMigration),
        FEATURE_TOGGLE_DISABLE_SECURE_FLAG(
            PermanentToggle(
                "DisableSecureFlag",
                "When on, pharmacy screens may be captured in screenshots",
                ConfigurationEnvironment.Development(false)
            )
        ),
        FEATURE_TOGGLE_PRODUCT_CARD_RATINGS_AND_REVIEWS(
            PermanentToggle(
                "ProductCardRatingsAndReviews",
                "When on, product cards show ratings and reviews",
                ConfigurationEnvironment.Production
            )
        ),
        FEATURE_TOGGLE_WEEKLY_ADS_QUALIFYING_PRODUCTS(
            PermanentToggle(
                "WeeklyAdsQualifyingProducts",
                "When on, weekly ad items list their qualifying products",
                ConfigurationEnvironment.Production
            )
        )
    }
}
