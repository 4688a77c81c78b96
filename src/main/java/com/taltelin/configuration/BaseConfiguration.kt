package com.taltelin.configuration

import com.taltelin.configuration.resolver.ConfigurationResolver

/**
 * A named switch or value that the app reads through the configuration manager. Its raw value is
 * a string (from a provider, an override or the [environment]); the resolver turns it into [T].
 */
abstract class BaseConfiguration<T>(
    val key: String,
    val group: ConfigurationGroup,
    val description: String,
    val sampleValues: List<SampleValue<Any?>> = emptyList(),
    val environment: ConfigurationEnvironment = ConfigurationEnvironment.Production
) : ConfigurationResolver<T> {
    override fun toString() = key
}
