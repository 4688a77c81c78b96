/*
 * Tells what toggle gates a menu item: either a BaseConfiguration with a reversed flag that
 * defaults to false, or NoToggle.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.configuration.BaseConfiguration

@StabilityInferred(parameters = 0)
sealed class PharmacyMenuToggleWrapper {
    @StabilityInferred(parameters = 0)
    data class Configuration(
        val configuration: BaseConfiguration<*>,
        val reversed: Boolean = false
    ) : PharmacyMenuToggleWrapper()

    @StabilityInferred(parameters = 0)
    object NoToggle : PharmacyMenuToggleWrapper()
}
