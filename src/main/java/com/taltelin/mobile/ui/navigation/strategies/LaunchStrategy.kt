package com.taltelin.mobile.ui.navigation.strategies

import android.os.Bundle
import com.taltelin.mobile.ui.navigation.NavItem

/**
 * Opens a navigation menu entry.
 */
interface LaunchStrategy {
    fun launch(it: NavItem, bundle: Bundle?)
}
