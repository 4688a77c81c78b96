package com.taltelin.mobile.search.repository.config

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Search complement product carousel is controlled from Bootstrap
 */
object ComplementCarousel: BooleanConfiguration(
    key = "SearchComplementsCarousel",
    group = searchConfiguration,
    description = "Bootstrap Toggle to use Search Complement",
    environment = ConfigurationEnvironment.Production
)
