package com.taltelin.configuration_manager.editor.data

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration_manager.provider.ConfigurationProviderId

/**
 * A row of the configuration editor's lists: a group header, or a configuration with the answer
 * that the configuration manager gives it now.
 */
sealed class ConfigRow {
    data class Header(val groupName: String) : ConfigRow()

    data class Item(
        val configuration: BaseConfiguration<*>,
        val isEnabled: Boolean,
        val rawValue: String?,
        val providerId: ConfigurationProviderId
    ) : ConfigRow() {
        val sampleValues: List<SampleValue<Any?>> get() = configuration.sampleValues
    }
}
