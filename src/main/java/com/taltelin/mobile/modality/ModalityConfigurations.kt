/*
 * Declares two production configuration entries for modality features: a boolean switch for pickup
 * and a string of legacy fee values. Both entries share one core group.
 */
package com.taltelin.mobile.modality

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.BooleanConfiguration
import com.taltelin.configuration.resolver.StringConfiguration

object ModalityConfigurations {

    /**
     * Both configuration objects below pass this single group instance.
     */
    val coreTogglesGroup = ConfigurationGroup("Black Widow (Core)")

    object Pickup : BooleanConfiguration(
        "Pickup",
        coreTogglesGroup,
        "If on, pickup will be enabled for the app, " +
            "Food4Less & FoodsCo are currently off",
        ConfigurationEnvironment.Production
    )

    /**
     * The sample value holds three display strings separated by semicolons. Its key,
     * "modalityPrices", differs from the object's name.
     */
    object ModalityFees : StringConfiguration(
        "modalityPrices",
        coreTogglesGroup,
        "Legacy modality fees values, it's currently used just " +
            "for displaying ship fees in some scenarios",
        listOf(SampleValue("Legacy modality fees value", "Free \$35 min;Only \$9.95;Free options")),
        ConfigurationEnvironment.Production
    )
}
