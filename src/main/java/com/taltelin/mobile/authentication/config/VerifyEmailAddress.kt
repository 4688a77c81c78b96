/*
 * Declares the boolean toggle for email verification after account creation, registered through
 * AuthConfigurations within the shared group.
 */
package com.taltelin.mobile.authentication.config

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Unlike the other two toggles, this one passes the Production environment object rather than a
 * new Development instance.
 */
object VerifyEmailAddress : BooleanConfiguration(
    key = "VerifyEmailPostAccountCreation",
    group = narutoConfigurationsGroup,
    description = "Use VerifyEmailPostCreateAccount toggle for user email verification",
    ConfigurationEnvironment.Production
)
