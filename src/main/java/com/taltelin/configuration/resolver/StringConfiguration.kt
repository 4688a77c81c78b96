/*
 * Exposes a configuration whose typed value is the raw string itself, edited as plain text.
 */
package com.taltelin.configuration.resolver

import android.text.InputType
import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue

/**
 * A text value, such as a URL; the raw value is the value.
 */
abstract class StringConfiguration(
    key: String,
    group: ConfigurationGroup,
    description: String,
    sampleValues: List<SampleValue<String>> = emptyList(),
    environment: ConfigurationEnvironment = ConfigurationEnvironment.Production
) : BaseConfiguration<String>(key, group, description, sampleValues, environment) {
    override val inputType: Int get() = InputType.TYPE_CLASS_TEXT
    /**
     * Passes the raw value through unchanged: null stays null and an empty string stays empty,
     * with no trimming.
     */
    override fun getValue(rawValue: String?): String? = rawValue
}
