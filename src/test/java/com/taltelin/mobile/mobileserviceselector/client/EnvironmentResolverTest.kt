/*
 * Writes an environment name and an optional local URL into EnvironmentResolver's preferences,
 * then reads what one shared resolver reports. An unknown name, and LOCAL without a local URL,
 * both resolve to production, while "Stage" is selected by its name.
 */
package com.taltelin.mobile.mobileserviceselector.client

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EnvironmentResolverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * One resolver serves all three settings, so the test depends on it reading the stored setting
     * on each access.
     */
    private val resolver = EnvironmentResolver(context)

    private fun setting(environment: String, localUrl: String? = null) {
        // A null localUrl makes putString remove that key, so each call also clears any URL set
        // earlier.
        context.getSharedPreferences(EnvironmentResolver.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(EnvironmentResolver.KEY_ENVIRONMENT, environment)
            .putString(EnvironmentResolver.KEY_LOCAL_URL, localUrl)
            .commit()
    }

    @Test
    fun anUnknownOrIncompleteSettingFallsBackToProduction() {
        setting("Nowhere")
        assertTrue(resolver.isProduction)

        setting(EnvironmentResolver.LOCAL)
        assertTrue(resolver.isProduction)

        setting("Stage")
        assertEquals("Stage", resolver.selectedEnvironment?.name)
    }
}
