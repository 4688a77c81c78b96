package com.taltelin.mobile.search.repository.config

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Search Price Filter is controlled via Bootstrap
 */
object PriceFilter: BooleanConfiguration(
    key = "searchPriceFilter",
    group = searchConfiguration,
    description = "Bootstrap Toggle To Use Price Filter",
    environment = ConfigurationEnvironment.Production
)
