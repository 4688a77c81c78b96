/*
 * Declares one production boolean switch in the membership configuration group; code reading it
 * decides whether the auto-renewal enrollment flow is offered.
 */
package com.taltelin.mobile.membership.enrollment.configuration

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

@StabilityInferred(parameters = 0)
object MembershipAutoRenewal: BooleanConfiguration(
    key = "BoostAutoRenewal",
    group = membershipConfigurationGroup,
    description = "Enable the auto-renewal Boost Enrollment flow.",
    environment = ConfigurationEnvironment.Production
)
