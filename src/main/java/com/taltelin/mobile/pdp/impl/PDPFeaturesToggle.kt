package com.taltelin.mobile.pdp.impl

import com.taltelin.configuration.resolver.BooleanConfiguration

/** Util class that represents whether a BooleanConfiguration feature toggle is defined or not. */
sealed class PDPFeaturesToggle {

    /** No feature toggle is defined for this feature. */
    object NoToggle : PDPFeaturesToggle()

    /** Wraps the toggle for the feature. */
    data class Toggle(
        val toggle: BooleanConfiguration,
        val reversed: Boolean = false,
    ) : PDPFeaturesToggle()
}
