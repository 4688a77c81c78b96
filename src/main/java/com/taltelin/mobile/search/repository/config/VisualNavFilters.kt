package com.taltelin.mobile.search.repository.config

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Search Visual Nav Filter is controlled via Bootstrap
 */
object VisualNavFilters: BooleanConfiguration(
    key = "searchVisualNavigation",
    group = searchConfiguration,
    description = "Bootstrap Toggle To Use Visual Nav Filters",
    environment = ConfigurationEnvironment.Production
)
