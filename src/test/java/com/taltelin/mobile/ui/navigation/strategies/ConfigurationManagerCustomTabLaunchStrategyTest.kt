/*
 * Checks that ConfigurationManagerCustomTabLaunchStrategy turns an
 * ExternalConfigurationManagerLink into an ACTION_VIEW intent for the URL held in the link's
 * configuration value.
 */
package com.taltelin.mobile.ui.navigation.strategies

import android.content.Intent
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.configurations.ExternalConfigurationManagerLink
import com.taltelin.mobile.ui.navigation.configurations.NavigationConfigurations.BoostMoreMenuLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigurationManagerCustomTabLaunchStrategyTest {

    @Test
    fun anExternalLinkOpensItsConfiguredUrl() {
        val application = RuntimeEnvironment.getApplication()
        val manager = ConfigurationManager(setOf(BoostMoreMenuLink), application)
        // The override turns the config on and gives it the URL; the assertions expect the
        // strategy to read this value.
        manager.setOverride(BoostMoreMenuLink, true, "https://boost.test/menu")
        val strategy = ConfigurationManagerCustomTabLaunchStrategy(application, manager)
        val link = ExternalConfigurationManagerLink(NavigationItem("BOOST", strategy), BoostMoreMenuLink)

        strategy.launch(link, null)

        // The shadow application queues each started activity's intent; this takes the intent from
        // the launch.
        val started = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://boost.test/menu", started.dataString)
    }
}
