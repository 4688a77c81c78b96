/*
 * Exposes a ConfigurationManager through a read-only property that any implementing component must
 * supply.
 */
package com.taltelin.mobile.components

import com.taltelin.configuration_manager.manager.ConfigurationManager

/**
 *HasConfigurationManager provides [ConfigurationManager]
 *
 */
interface HasConfigurationManager {
    val configurationManager: ConfigurationManager
}
