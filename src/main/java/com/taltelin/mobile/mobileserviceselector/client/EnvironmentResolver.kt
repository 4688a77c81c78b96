package com.taltelin.mobile.mobileserviceselector.client

import android.content.Context
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Resolves the backend environment that the app talks to from the environment setting (stored
 * preferences [PREFERENCES_NAME]): [KEY_ENVIRONMENT] names the environment, and for [LOCAL]
 * [KEY_LOCAL_URL] gives the address of the backend on this machine. Without a setting, or with an
 * unknown name, the app talks to Production.
 */
class EnvironmentResolver @Inject constructor(context: Context) : ApplicationEnvironmentComponent {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The environment that the setting selects, or null when it selects none that exists. */
    val selectedEnvironment: Environment?
        get() = when (val name = preferences.getString(KEY_ENVIRONMENT, null)) {
            LOCAL -> preferences.getString(KEY_LOCAL_URL, null)?.toHttpUrlOrNull()?.let {
                Environment(LOCAL, it.scheme, it.host, it.port)
            }
            else -> REMOTE_ENVIRONMENTS.firstOrNull { it.name == name }
        }

    override fun getCurrentApplicationEnvironment(): Environment = selectedEnvironment ?: PRODUCTION

    override fun isProduction(): Boolean = getCurrentApplicationEnvironment().name == PRODUCTION.name

    companion object {
        const val PREFERENCES_NAME = "environment_selector"
        const val KEY_ENVIRONMENT = "environment"
        const val KEY_LOCAL_URL = "local_url"

        /** The environment whose backend runs on this machine, at the [KEY_LOCAL_URL] setting. */
        const val LOCAL = "Local"

        private val PRODUCTION = Environment("Production", "https", "api.example", 443)
        private val REMOTE_ENVIRONMENTS = listOf(
            PRODUCTION,
            Environment("Stage", "https", "api-stage.example", 443),
            Environment("Test", "https", "api-test.example", 443),
            Environment("Development", "https", "api-dev.example", 443)
        )
    }
}
