/*
 * Holds the one "Membership" ConfigurationGroup that the membership configuration objects all
 * register under.
 */
@file:JvmName("MembershipConfigurationsKt")

package com.taltelin.mobile.membership.enrollment.configuration

import com.taltelin.configuration.ConfigurationGroup

internal val membershipConfigurationGroup = ConfigurationGroup("Membership")
