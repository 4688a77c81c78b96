/*
 * Declares the boolean toggle for profile completion after account creation, listed in the shared
 * group and registered through AuthConfigurations.
 */
package com.taltelin.mobile.authentication.config

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * The key text differs from the object name, so any lookup by key must use this string.
 */
object ProfileCompletionCompose : BooleanConfiguration(
    key = "ProfileCompletionPostCreateAccount",
    group = narutoConfigurationsGroup,
    description = "Use ProfileCompletionPostCreateAccount toggle for user profile completion task",
    ConfigurationEnvironment.Development()
)
