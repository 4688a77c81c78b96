package com.taltelin.configuration.resolver

import android.text.InputType
import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue

/**
 * A list of strings kept in one raw value, split at [delimiter]; a missing raw value is null.
 * Its sample lists become raw values joined with [delimiter].
 */
abstract class StringListConfiguration(
    key: String,
    group: ConfigurationGroup,
    description: String,
    sampleValues: List<SampleValue<List<String>>> = emptyList(),
    environment: ConfigurationEnvironment = ConfigurationEnvironment.Production,
    val delimiter: String = ","
) : BaseConfiguration<List<String>>(
    key,
    group,
    description,
    sampleValues.map { SampleValue(it.label, it.value.joinToString(delimiter)) },
    environment
) {
    override val inputType: Int get() = InputType.TYPE_CLASS_TEXT
    override fun getValue(rawValue: String?): List<String>? = rawValue?.split(delimiter)
}
