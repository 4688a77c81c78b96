package com.taltelin.mobile.search.repository.config

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Search Load More is controlled via Bootstrap
 */
object LoadMore: BooleanConfiguration(
    key = "searchLoadMore",
    group = searchConfiguration,
    description = "Bootstrap Toggle To Use Load More Feature",
    environment = ConfigurationEnvironment.Production
)
