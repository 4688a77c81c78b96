/*
 * Declares the boolean toggle that turns on use of EspotAnalyticsViewHolder, in the same
 * configuration group as the other espot toggles.
 */
package com.taltelin.mobile.espot.di

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object EspotAnalyticsViewHolder : BooleanConfiguration(
    "EspotAnalyticsViewHolder",
    com.taltelin.mobile.espot.di.bananaStandConfigGroup,
    "Turns on the use of the EspotAnalyticsViewHolder.",
    ConfigurationEnvironment.Production
)
