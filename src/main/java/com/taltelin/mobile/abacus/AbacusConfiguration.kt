package com.taltelin.mobile.abacus

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue

/**
 * Abstract configuration class representing an experiment variation.
 *
 * @param key Key used to identify the experiment.
 * @param description Description of the experiment.
 * @param group The Group that this configuration belongs to.
 * @param possibleValues Allowed experiment [Variant] values for the experiment.
 * @param environment [ConfigurationEnvironment] in which the experiment is active.
 */
public abstract class AbacusConfiguration constructor(
    key: String,
    description: String,
    group: ConfigurationGroup = ConfigurationGroup("Abacus"),
    possibleValues: List<Variant> = listOf(Variant.A, Variant.B),
    environment: ConfigurationEnvironment = ConfigurationEnvironment.Production
) : BaseConfiguration<Variant>(
    key = key,
    group = group,
    description = description,
    sampleValues = possibleValues.map {
        /**
         * Each variant's string form becomes the sample value, labelled with a " variant" suffix.
         * Later, getValue passes that value to Variant.valueOf, so the string form must match the
         * constant's name to parse back.
         */
        SampleValue(label = "$it variant", value = "$it")
    },
    environment = environment
),
    AbacusConfigurationResolver{
}
