/*
 * Declares a production boolean switch in the membership group that gates the membership
 * cancelation feature.
 */
package com.taltelin.mobile.membership.enrollment.configuration

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * The key string differs from the object name, so a search by key must use that string.
 */
@StabilityInferred(parameters = 0)
object MembershipCancelation : BooleanConfiguration(
    key = "NativeBoostCancellation",
    group = membershipConfigurationGroup,
    description = "Show the Membership Cancelation functionality.",
    environment = ConfigurationEnvironment.Production
)
