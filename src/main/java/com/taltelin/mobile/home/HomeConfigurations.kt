/*
 * Declares home-screen feature toggles as singleton configuration objects, each giving a key, a
 * group, a description and an environment. The two string entries also carry sample values; the
 * boolean entries give none. All seven entries share coreTogglesGroup.
 */
package com.taltelin.mobile.home

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.BooleanConfiguration
import com.taltelin.configuration.resolver.StringConfiguration

object HomeConfigurations {

    /**
     * A single group instance is passed to every entry below, so they all fall under one label.
     */
    val coreTogglesGroup = ConfigurationGroup("Black Widow (Core)")

    /**
     * String-valued toggle: according to its description, one setting both switches the carousel
     * on or off and supplies the search term, and one SampleValue is offered as an example.
     */
    object ShipToHomeCarousel : StringConfiguration(
        key = "shipToHomeCuratedList",
        group = coreTogglesGroup,
        description = "Toggles the ship to home carousel on/off and also provides the " +
            "search term to use that powers the content. Used in CuratedPromotionViewModel",
        sampleValues = listOf(SampleValue("Ship to home carousel search term", "QuickEasyMealsApp")),
        environment = ConfigurationEnvironment.Production
    )

    /**
     * Same shape as ShipToHomeCarousel, with a camelCase key like that one, while each boolean
     * entry uses a key equal to its object name.
     */
    object TopSellersCarousel : StringConfiguration(
        key = "topSellersCuratedList",
        group = coreTogglesGroup,
        description = "Toggles the top sellers carousel on/off and also provides the " +
            "search term to use that powers the content. Used in TopSellersViewModel",
        sampleValues = listOf(SampleValue("Top Sellers search term", "ShopTopSellers")),
        environment = ConfigurationEnvironment.Production
    )

    /**
     * Boolean entries take no sample values; only key, group, description and environment are
     * given.
     */
    object PushNotificationEnrollHomeCard : BooleanConfiguration(
        key = "PushNotificationEnrollHomeCard",
        group = coreTogglesGroup,
        description = "If on, the push notification widget will show on the home screen",
        environment = ConfigurationEnvironment.Production
    )

    object PushNotifications : BooleanConfiguration(
        key = "PushNotifications",
        group = coreTogglesGroup,
        description = "If on, the push notification onboarding screen will be " +
            "shown if conditions are met",
        environment = ConfigurationEnvironment.Production
    )

    object HTWebBasedWeeklyCircular : BooleanConfiguration(
        key = "HTWebBasedWeeklyCircular",
        group = coreTogglesGroup,
        description = "If on, the weekly circular in Hamburger menu will be shown",
        environment = ConfigurationEnvironment.Production
    )

    object HideSaleItems : BooleanConfiguration(
        key = "HideSaleItems",
        group = coreTogglesGroup,
        description = "If on, Sale items from start my cart will be hidden",
        environment = ConfigurationEnvironment.Production
    )

    /**
     * The only entry not set to Production; it uses the Development environment with a false
     * argument.
     */
    object ModalityTwoEnabled : BooleanConfiguration(
        key = "ModalityTwoEnabled",
        group = coreTogglesGroup,
        description = "Enable the Modality 2.0 Experience",
        environment = ConfigurationEnvironment.Development(false)
    )
}
