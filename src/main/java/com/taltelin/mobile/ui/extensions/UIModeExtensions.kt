/*
 * Reports whether a UI mode should be treated as dark.
 */
package com.taltelin.mobile.ui.extensions

import com.taltelin.design.compose.providers.UIMode

@Deprecated(
    "Intentionally removed from KDS with introduction of DARK_HIGH_CONTRAST. " +
        "In future proper use cases, colors/actions should not be the same for DARK " +
        "and DARK_HIGH_CONTRAST."
)
fun UIMode.isDarkMode(
    isSystemDarkModeOn: Boolean
): Boolean {
    // DEFAULT follows the system setting, so DEFAULT with isSystemDarkModeOn false gives false,
    // while DARK_HIGH_CONTRAST always gives true.
    return this == UIMode.DARK ||
        this == UIMode.DARK_HIGH_CONTRAST ||
        (this == UIMode.DEFAULT && isSystemDarkModeOn)
}
