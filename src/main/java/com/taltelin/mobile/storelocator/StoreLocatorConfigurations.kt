/*
 * Holds the configuration group that core store locator toggles belong to.
 */
package com.taltelin.mobile.storelocator

import com.taltelin.configuration.ConfigurationGroup

object StoreLocatorConfigurations {
    val coreTogglesGroup = ConfigurationGroup("Black Widow (Core)")
}
