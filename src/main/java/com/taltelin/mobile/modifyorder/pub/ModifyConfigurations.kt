/*
 * Declares the modify-order toggles under one shared ConfigurationGroup; each toggle is a
 * singleton object, so it can be referenced directly and registered by ModifyConfigurationModule.
 */
package com.taltelin.mobile.modifyorder.pub

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.resolver.BooleanConfiguration

object ModifyConfigurations {
    val modifyToggleGroup = ConfigurationGroup("Post Order Engagement - Modify")

    /**
     * Hide 8451 feeds for Harris Teeter users.
     */
    object Hide8451Feeds : BooleanConfiguration(
        "Hide8451Feeds",
        modifyToggleGroup,
        "Hide feeds from 8451 for Harris Teeter",
        ConfigurationEnvironment.Production
    )
}
