/*
 * Declares a boolean configuration that turns geofence-based check-in on or off.
 */
package com.taltelin.mobile.onmyway.pub

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Defaults to false in the development environment.
 */
object EnablePickupSpotMonitor : BooleanConfiguration(
    key = "pickUpSpotMonitor",
    group = omwToggleGroup,
    description = "Enables geofence-based check-in",
    environment = ConfigurationEnvironment.Development(default = false)
)
