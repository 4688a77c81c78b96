/*
 * Joins BaseConfiguration to Base64Resolver, so a subclass decodes its raw value as Base64-encoded
 * JSON and only has to provide a serializer for T. The environment defaults to Development, and
 * the sample values are passed on as a mapped list of SampleValue entries.
 */
package com.taltelin.base64_configuration_resolver

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue

abstract class Base64Configuration<T>(
    key: String,
    group: ConfigurationGroup,
    description: String,
    sampleValues: List<SampleValue<String>>,
    environment: ConfigurationEnvironment = ConfigurationEnvironment.Development()
) : BaseConfiguration<T>(
    key = key,
    group = group,
    description = description,
    sampleValues = sampleValues.map { SampleValue(it.label, it.value) },
    environment = environment
), Base64Resolver<T>
