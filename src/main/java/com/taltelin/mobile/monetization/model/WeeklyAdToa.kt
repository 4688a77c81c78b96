package com.taltelin.mobile.monetization.model

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * When on, the weekly ad shows targeted onsite ads.
 */
object WeeklyAdToa : BooleanConfiguration(
    "WeeklyAdToaEnabled",
    bananaStandConfigGroup,
    "When true, will show targeted onsite ads in the weekly ad",
    ConfigurationEnvironment.Production
)
