package com.taltelin.mobile.automationprovider

import com.taltelin.configuration.BaseConfiguration

/**
 * Data to be processed by the [AutomationConfigurationProvider].
 *
 * @param [configuration] the [BaseConfiguration] to be added.
 * @param [rawValue] the configuration's value must be a String.
 * @param [isEnabled] switch the isEnabled value if you want to change the isEnabled value for this
 * configuration value. Default value is true.
 */
data class AutomationConfiguration (
    val configuration: BaseConfiguration<*>,
    val isEnabled: Boolean = true,
    val rawValue: String? = null
)
