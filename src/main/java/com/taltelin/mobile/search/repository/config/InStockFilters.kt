package com.taltelin.mobile.search.repository.config

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Search Instock filter is controlled from Bootstrap
 */
object InStockFilters : BooleanConfiguration(
    key = "SearchInStockFilter",
    group = searchConfiguration,
    description = "Bootstrap Toggle To Use instock",
    environment = ConfigurationEnvironment.Production
)
