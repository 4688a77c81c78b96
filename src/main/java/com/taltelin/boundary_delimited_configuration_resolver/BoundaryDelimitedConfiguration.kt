/*
 * Joins BaseConfiguration over a Map<String, String> value to
 * BoundaryDelimitedConfigurationResolver, which parses the raw string into key-value pairs. A
 * concrete subclass must still supply parseBoundaryDelimitedValue, for example by also
 * implementing OctothorpeDecoder. The environment defaults to Development.
 */
package com.taltelin.boundary_delimited_configuration_resolver

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue

abstract class BoundaryDelimitedConfiguration(
    key: String,
    group: ConfigurationGroup,
    description: String,
    sampleValues: List<SampleValue<String>>,
    environment: ConfigurationEnvironment = ConfigurationEnvironment.Development()
) : BaseConfiguration<Map<String, String>>(
    key = key,
    group = group,
    description = description,
    sampleValues = sampleValues,
    environment = environment
), BoundaryDelimitedConfigurationResolver
