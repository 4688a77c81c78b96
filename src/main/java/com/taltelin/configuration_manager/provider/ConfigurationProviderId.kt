package com.taltelin.configuration_manager.provider

/**
 * Names a provider; when several providers answer for one configuration, the highest [priority]
 * wins.
 */
data class ConfigurationProviderId(val id: String, val priority: Int)
