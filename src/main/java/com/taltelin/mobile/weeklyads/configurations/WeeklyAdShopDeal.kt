package com.taltelin.mobile.weeklyads.configurations

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * The identifier reads "WeeklyAdsShopDeal", not the object name, and the default is Production.
 */
internal object WeeklyAdShopDeal : BooleanConfiguration(
    identifier = "WeeklyAdsShopDeal",
    group = weeklyAdConfiguration,
    readableName = "Weekly Ads Shop Deals",
    default = ConfigurationEnvironment.Production
)
