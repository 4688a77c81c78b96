/*
 * Declares a boolean toggle in KungFuPandaConfigGroup whose configuration name, the first
 * argument, differs from the object's own name.
 */
package com.taltelin.mobile.krogerpay.di

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object TaltelinPayLoginScreenToggle : BooleanConfiguration(
    "TaltelinPayEnrolmentWithoutLogin",
    KungFuPandaConfigGroup,
    "Remove the native login from Taltelin Pay enrolment",
    ConfigurationEnvironment.Production
)
