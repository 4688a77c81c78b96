/*
 * Supplies the MSAL sign-in settings. The raw resource holding the B2C auth config is chosen by
 * the name of the currently selected environment, and the client id is read from string resources.
 */
package com.taltelin.mobile.msalConfig

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.provide_msal_config.ProvideMSALConfig
import javax.inject.Inject

class ProvideMSALConfigImp @Inject constructor(
    private val environmentResolver: EnvironmentResolver,
    private val context: Context
) : ProvideMSALConfig {
    override fun getB2CAuthConfig(): Int {
        // Development and Test share the test config, and Stage has its own. A null selection or
        // any other name falls back to the default config.
        return when (environmentResolver.selectedEnvironment?.name) {
            DEV_ENVIRONMENT_NAME -> R.raw.test_auth_config_b2c
            TEST_ENVIRONMENT_NAME -> R.raw.test_auth_config_b2c
            STAGE_ENVIRONMENT_NAME -> R.raw.stage_auth_config_b2c
            else -> R.raw.auth_config_b2c
        }
    }

    override fun getClientId(): String {
        return context.getString(R.string.client_id)
    }

    /**
     * Names must match exactly, since the when check is case-sensitive; for example, "stage" would
     * get the default config.
     */
    companion object {
        private const val DEV_ENVIRONMENT_NAME = "Development"
        private const val STAGE_ENVIRONMENT_NAME = "Stage"
        private const val TEST_ENVIRONMENT_NAME = "Test"
    }
}
