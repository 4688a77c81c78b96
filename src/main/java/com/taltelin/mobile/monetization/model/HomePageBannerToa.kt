/*
 * Boolean flag keyed HomeBannerUseToa, not by its object name, in bananaStandConfigGroup, with
 * ConfigurationEnvironment.Production as its environment argument.
 */
package com.taltelin.mobile.monetization.model

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object HomePageBannerToa : BooleanConfiguration(
        "HomeBannerUseToa",
        bananaStandConfigGroup,
        "When true, will use the new Toa code in the home banner",
        ConfigurationEnvironment.Production
)
