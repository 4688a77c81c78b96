/*
 * Checks where ConfigurationManager takes a configuration's value from: the default, the
 * environment once dev toggles are on, a provider, and an override that beats them all. Each test
 * builds its own manager, so dev toggles and providers never carry over between tests.
 */
package com.taltelin.configuration_manager.manager

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.ConfigurationGroup
import com.taltelin.configuration.resolver.BooleanConfiguration
import com.taltelin.configuration.resolver.StringConfiguration
import com.taltelin.mobile.automationprovider.AutomationConfiguration
import com.taltelin.mobile.automationprovider.AutomationConfigurationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigurationManagerTest {
    /**
     * No environment is given; the first test shows it is enabled by default.
     */
    private object Released : BooleanConfiguration("Released", ConfigurationGroup("Test"), "released switch")

    /**
     * Its Development value is used only after enableDevToggles; before that the value is null and
     * the configuration disabled.
     */
    private object ServiceUrl : StringConfiguration(
        "ServiceUrl",
        ConfigurationGroup("Test"),
        "service url",
        environment = ConfigurationEnvironment.Development(true, "http://127.0.0.1:8080/")
    )

    private val manager = ConfigurationManager(setOf(Released, ServiceUrl), RuntimeEnvironment.getApplication())

    @Test
    fun readsDefaultThenEnvironmentThenOverride() {
        assertTrue(manager.getConfiguration(Released).isEnabled)
        assertFalse(manager.getConfiguration(ServiceUrl).isEnabled)
        assertNull(manager.getConfiguration(ServiceUrl).value)

        manager.enableDevToggles()
        assertEquals("http://127.0.0.1:8080/", manager.getConfiguration(ServiceUrl).value)

        /**
         * Overrides take an enabled flag and a raw value; Released is switched off with a null
         * value.
         */
        manager.setOverride(ServiceUrl, true, "http://127.0.0.1:9090/")
        manager.setOverride(Released, false, null)
        assertEquals("http://127.0.0.1:9090/", manager.getConfiguration(ServiceUrl).value)
        assertFalse(manager.getConfiguration(Released).isEnabled)

        /**
         * Dev toggles stay on, so ServiceUrl falls back to the environment value, not to null.
         */
        manager.clearAllOverrides()
        assertEquals("http://127.0.0.1:8080/", manager.getConfiguration(ServiceUrl).value)
        assertTrue(manager.getConfiguration(Released).isEnabled)
    }

    @Test
    fun providerAnswerBeatsEnvironmentAndOverrideBeatsProvider() = runBlocking {
        val provider = AutomationConfigurationProvider()
        manager.addProvider(provider)
        // The provider's answer is enabled and carries the provider's id.
        provider.setAutomationData(listOf(AutomationConfiguration(ServiceUrl, rawValue = "from provider")))

        val answer = manager.getConfiguration(ServiceUrl)
        assertTrue(answer.isEnabled)
        assertEquals("from provider", answer.value)
        assertEquals(AutomationConfigurationProvider.PROVIDER_ID, answer.providerId)

        // The override wins even with its enabled flag false.
        manager.setOverride(ServiceUrl, false, "overridden")
        assertEquals("overridden", manager.getConfiguration(ServiceUrl).value)

        manager.clearOverride(ServiceUrl)
        manager.removeProvider(AutomationConfigurationProvider.PROVIDER_ID)
        // With no override or provider, and dev toggles off in this instance, nothing supplies a
        // value.
        assertNull(manager.getConfiguration(ServiceUrl).value)
    }

    @Test(expected = IllegalStateException::class)
    fun aProviderIdIsAddedOnlyOnce() = runBlocking {
        manager.addProvider(AutomationConfigurationProvider())
        manager.addProvider(AutomationConfigurationProvider())
    }
}
