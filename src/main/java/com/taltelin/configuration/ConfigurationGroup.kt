package com.taltelin.configuration

/**
 * A named group that the configuration editor lists its configurations under.
 */
data class ConfigurationGroup(val name: String)
