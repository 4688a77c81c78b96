/*
 * Holds the group shared by the authentication toggles.
 */
@file:JvmName("AuthConfigurationsKt")

package com.taltelin.mobile.authentication.config

import com.taltelin.configuration.ConfigurationGroup

/**
 * All three toggle objects pass this same group instance.
 */
val narutoConfigurationsGroup = ConfigurationGroup("Naruto")
