/*
 * Declares the boolean toggle for the Customer Identity auth flow, listed in the shared group and
 * registered through AuthConfigurations.
 */
package com.taltelin.mobile.authentication.config

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * The last argument is positional and passes the Development environment.
 */
object CIAMFlow : BooleanConfiguration(
    key = "Customer Identity Auth Url",
    group = narutoConfigurationsGroup,
    description = "Use Customer Identity And Access Management flow for auth",
    ConfigurationEnvironment.Development(),
)
