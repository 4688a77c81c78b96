package com.taltelin.mobile.sunset

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.bootstrap.BootstrapRepository
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Sunset Manager class
 *
 * This class will handle version checking and triggering the sunset screen when applicable.
 *
 */
class SunsetManager @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val bootstrapRepo: BootstrapRepository,
    private val context: Context,
    @SunsetExclusions private val excludedActivities: Set<@JvmSuppressWildcards KClass<out Activity>>,
    @SunsetNameExclusions private val excludedActivityNames: Set<@JvmSuppressWildcards String>
) {

    /**
     * Check to see if the current version is supported. An
     * application is considered supported if it is supported by Bootstrap API.
     *
     * @return true if version is supported
     */
    private fun isVersionSupported(): Boolean {
        return bootstrapRepo.isSupportedVersion()
    }

    /**
     * Method to check whether Sunset is necessary.
     */
    fun checkSunset(clazz: KClass<out Activity>) {
        // The Sunset flag gates everything. When it is off, neither an unsupported version nor
        // ForceSunset starts the capture screen.
        val isSunsetConfigEnabled = configurationManager.getConfiguration(Sunset).isEnabled
        if (isSunsetConfigEnabled) {
            val isFromExcludedActivity = clazz in excludedActivities
            // A class with no qualified name, such as an anonymous one, yields null and is never
            // excluded by name.
            val isFromExcludedActivityName = clazz.qualifiedName in excludedActivityNames
            // The non-short-circuit `or` reads ForceSunset even when the version is already
            // unsupported. The version is also checked for excluded activities.
            val isSunsetTriggered = !isVersionSupported() or
                configurationManager.getConfiguration(ForceSunset).isEnabled

            if (!isFromExcludedActivity and
                !isFromExcludedActivityName and
                isSunsetTriggered
            ) {
                triggerCaptureActivity()
            }
        }
    }

    private fun triggerCaptureActivity() {
        // NEW_TASK is needed because the context may not be an activity. CLEAR_TASK finishes the
        // activities already in that task.
        context.startActivity(
            Intent(context, SunsetCaptureActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
