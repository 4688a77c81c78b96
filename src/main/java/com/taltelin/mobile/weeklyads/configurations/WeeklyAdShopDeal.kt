/*
 * Defines a boolean flag keyed "WeeklyAdsShopDeal" in the weekly ad group, scoped to the
 * production environment.
 */
package com.taltelin.mobile.weeklyads.configurations

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

internal object WeeklyAdShopDeal : BooleanConfiguration(
    key = "WeeklyAdsShopDeal",
    group = weeklyAdConfiguration,
    description = "Weekly Ads Shop Deals",
    environment = ConfigurationEnvironment.Production
)
