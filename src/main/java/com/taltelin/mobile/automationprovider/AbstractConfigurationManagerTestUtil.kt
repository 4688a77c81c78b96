package com.taltelin.mobile.automationprovider

import com.taltelin.configuration_manager.manager.ConfigurationManager

/**
 * Abstract class to be used by any test using the
 * [ConfigurationManager] in automation testing.
 * To use the [ConfigurationManager] extend your test setup class
 * from AbstractConfigurationManagerTestUtil.
 *
 * ```
 * @RunWith(RobolectricTestRunner::class)
 * class AppTest : AbstractConfigurationManagerTestUtil () {
 *
 *     // override the ConfigurationManager used by the tests
 *     override val configurationManager: ConfigurationManager
 *      get() = runBlocking { app.configurationManager }
 *
 *    // reset after each test
 *    @After
 *    fun teardown () = runBlocking {
 *      reset()
 *    }
 *     ...
 * }
 * ```
 *
 * Be sure to reset all your dependent properties.  `reset()` will
 * reset the [AutomationConfigurationProvider] and remove it from
 * the [ConfigurationManager] before initializing the next test.
 */
abstract class AbstractConfigurationManagerTestUtil {

    abstract val configurationManager: ConfigurationManager

    /**
     * One provider instance per test class instance. It is created on first use, and that same
     * instance is added, filled and cleared across initialize and reset.
     */
    private val automationProvider: AutomationConfigurationProvider by lazy {
            AutomationConfigurationProvider()
    }

    /**
     * Reset [ConfigurationManager] after each test.
     */
    suspend fun reset() {
        // Clearing the data first means a later initialize that re-adds this instance starts from
        // an empty map rather than the previous test's values.
        automationProvider.setAutomationData(listOf())
        disableAutomationProvider()
    }

    /**
     * Load test configuration data into the [AutomationConfigurationProvider]
     * To initialize, provide a
     *
     * ```
     * List<AutomationConfiguration> 
     * ```
     * @param [automationData] to be used to the [AutomationConfigurationProvider]
     * @param [enabledDevToggles] set to true to show internal dev toggles
     */
    suspend fun initialize(
        automationData: List<AutomationConfiguration>,
        enabledDevToggles: Boolean = false
    ) {
        // Failures while adding the provider (e.g. it was already added) are ignored
        try {
            configurationManager.addProvider(automationProvider)
        } catch (e: Exception) { }

        // initialize the Automation Provider's data
        automationProvider.setAutomationData(automationData)
        // be sure to enable the dev toggles in order to be able to use them
        // or keep them disabled
        if (enabledDevToggles) {
            configurationManager.enableDevToggles()
        } else {
            configurationManager.disableDevToggles()
        }
    }

    /**
     * Use this function to disable the [AutomationConfigurationProvider]
     * to be used in tests that do not need to set configuration values
     */
    suspend fun disableAutomationProvider () {
        // Removal is by PROVIDER_ID, not by instance, so any provider registered under that id is
        // removed.
        configurationManager.removeProvider(AutomationConfigurationProvider.PROVIDER_ID)
    }
}
