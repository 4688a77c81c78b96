/*
 * A LaunchStrategy whose launch ignores the given item and bundle and does nothing.
 */
package com.taltelin.mobile.ui.navigation.drawer

import android.os.Bundle
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.strategies.LaunchStrategy

class TestLaunchStrategy : LaunchStrategy {
    override fun launch(it: NavItem, bundle: Bundle?) {}
}
