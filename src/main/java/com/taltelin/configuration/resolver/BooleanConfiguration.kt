package com.taltelin.configuration.resolver

import android.text.InputType
import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup

/**
 * An on/off switch: read its isEnabled; a raw value of "true" or "false" is its value.
 */
abstract class BooleanConfiguration(
    key: String,
    group: ConfigurationGroup,
    description: String,
    environment: ConfigurationEnvironment = ConfigurationEnvironment.Production
) : BaseConfiguration<Boolean>(key, group, description, emptyList(), environment) {
    override val inputType: Int get() = InputType.TYPE_CLASS_TEXT
    override fun getValue(rawValue: String?): Boolean? = rawValue?.toBooleanStrictOrNull()
}
