/*
 * Boolean flag keyed HomePageBannerToa, the name of a separate object whose own key is
 * HomeBannerUseToa, so the two keys differ.
 */
package com.taltelin.mobile.monetization.model

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object TargetHomePageBannerToggle : BooleanConfiguration(
    "HomePageBannerToa",
    bananaStandConfigGroup,
    "Enables a home page banner TOA",
    ConfigurationEnvironment.Production
)
