package com.taltelin.configuration_manager.configuration

import com.taltelin.configuration_manager.provider.ConfigurationProviderId

/**
 * One provider's answer for a configuration: whether it is enabled and its raw value.
 */
data class ConfigData(
    val isEnabled: Boolean,
    val variant: String? = null,
    val providerId: ConfigurationProviderId
) {
    /** A switch's answer: [value] says whether it is on; it has no raw value. */
    constructor(value: Boolean, providerId: ConfigurationProviderId) : this(value, null, providerId)
}
