/*
 * Declares a production string configuration in the membership group whose value is used as the
 * filter for the membership GET request, with three suggested sample values.
 */
package com.taltelin.mobile.membership.enrollment.configuration

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * Each SampleValue passes the same text as both arguments, so choosing a sample yields exactly
 * that string.
 */
@StabilityInferred(parameters = 0)
object MembershipPlanFilter: StringConfiguration(
    key = "BoostMembershipPlanFilterOption",
    group = membershipConfigurationGroup,
    description = "Filter value for GET membership API call.",
    sampleValues = listOf(
        SampleValue("STANDARD_ANNUAL_ONLY", "STANDARD_ANNUAL_ONLY"),
        SampleValue("FREE_TRIAL_MONTHLY", "FREE_TRIAL_MONTHLY"),
        SampleValue("SKIP_FREE_TRIAL", "SKIP_FREE_TRIAL")
    ),
    environment = ConfigurationEnvironment.Production
)
