/*
 * Declares a production boolean switch in the membership group that decides whether the feedback
 * component appears on the membership management screen.
 */
package com.taltelin.mobile.membership.enrollment.configuration

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

@StabilityInferred(parameters = 0)
object MembershipFeedbackComponent : BooleanConfiguration(
    key = "NativeBoostFeedback",
    group = membershipConfigurationGroup,
    description = "Display the Membership feedback component on the Management UI.",
    environment = ConfigurationEnvironment.Production
)
