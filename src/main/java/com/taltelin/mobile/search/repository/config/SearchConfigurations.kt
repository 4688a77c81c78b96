package com.taltelin.mobile.search.repository.config

import com.taltelin.configuration.ConfigurationGroup

/**
 * A top-level way to bank all configurations for this module.
 */
val searchConfiguration = ConfigurationGroup(name = "Inside Sherlock")
