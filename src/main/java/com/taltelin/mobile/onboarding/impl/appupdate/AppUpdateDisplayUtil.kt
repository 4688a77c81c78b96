package com.taltelin.mobile.onboarding.impl.appupdate

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.Build
import com.taltelin.mobile.VersionCompare
import com.taltelin.mobile.onboarding.OnboardingConfigurations
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * Helper class for [AppUpdateOnboardingFeature] to detect if the app update
 * dialog should be displayed.
 *
 * @property taltelinPreferencesManager Used for getting/setting pref values
 * for storing app update versions.
 * @property configurationManager Gives information about the app update nudge
 * is enabled or not along with the latest production version of the app.
 * @property build Contains local build information.
 */
class AppUpdateDisplayUtil @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val configurationManager: ConfigurationManager,
    private val build: Build
) {

    /**
     * Check for various restricting factors to identify if update nudge
     * should be shown to the user or not.
     */
    fun shouldShowAppUpdateAvailable(): Boolean {
        // A null or empty value turns the nudge off entirely.
        val bootstrapVersionCode: String? =
            configurationManager.getConfiguration(
                OnboardingConfigurations.LatestProdAppVersion
            ).value

        val bootstrapVersionConfigAvailable =
            !bootstrapVersionCode.isNullOrEmpty()

        // Note: The isLaunchingAfterUpdate is sort of a workaround to nudge the
        // customer to update immediately, even if the last nudge was shown in
        // less than 2 weeks just to help the customer update from a broken version
        // to a non-broken version quicker. Something that we don't use very often
        // hopefully. The should nudge will be true only if the nudge hasn't been
        // shown in last 2 weeks or the first time this update application did
        // occur after an update.

        // indicates that bootstrap has a bootstrap version config
        // and that update required config is set to true and enabled
        // and the local version of the app is behind the config version
        return bootstrapVersionConfigAvailable &&
                configurationManager
                    .getConfiguration(OnboardingConfigurations.AppUpdateNudge)
                    .isEnabled() &&
                localVersionNeedsUpdate(build.versionNumber(), bootstrapVersionCode.orEmpty()) &&
                (lastAppUpdateShownMoreThanTwoWeeksAgo() or isLaunchingAfterUpdate())
    }

    /**
     * Return true if last app update was shown at least two weeks ago.
     */
    fun lastAppUpdateShownMoreThanTwoWeeksAgo(): Boolean {
        val currentTime = System.currentTimeMillis()
        // With no nudge stored, lastNudgeTime is 0, so the difference is the whole epoch time and
        // the result is true. Otherwise the nudge returns once 1,209,600,000 ms (14 days) have
        // passed.
        return currentTime - lastNudgeTime >= APP_UPDATE_NUDGE_TIME_INTERVAL_IN_MS
    }

    /**
     * Compares current installed version to version number from Bootstrap.
     *
     * @param localVersionCode the current version of the installed app
     * @param bootstrapVersionCode The production app store version, served from the config server.
     * @return true if the current installed app is below the production version
     */
    fun localVersionNeedsUpdate(localVersionCode: String, bootstrapVersionCode: String): Boolean {
        // Strictly greater, so equal versions never need an update.
        return VersionCompare.isGreaterThan(bootstrapVersionCode, localVersionCode)
    }

    /**
     * Save the time value in the shared pref to reduce the number of times
     * the nudge is shown to user.
     */
    fun setAppUpdateDialogShown(timestamp: Long) {
        taltelinPreferencesManager.setLong(PREF_LAST_NUDGE_UPDATE_SHOWN_DATE_VALUE, timestamp)
    }

    /**
     * Returns true if the app launched after a update. This would be probably the
     * most accurate way of checking if the app launched with the latest version or not
     */
    fun isLaunchingAfterUpdate(): Boolean {
        // The default of 0 makes the first launch count as "after update" for any positive version
        // code.
        val previousLoadedVersionCode =
            taltelinPreferencesManager.getInteger(PREF_PREVIOUS_LOADED_VERSIONCODE, 0)

        // The current code is saved before returning, so a second call in the same version returns
        // false. Each call uses up the "after update" signal.
        taltelinPreferencesManager.setInteger(PREF_PREVIOUS_LOADED_VERSIONCODE, build.versionCode())
        return build.versionCode() > previousLoadedVersionCode
    }

    /**
     * @return the last time we showed a nudge for the customer to update the app.
     */
    private val lastNudgeTime: Long
        get() = taltelinPreferencesManager.getLong(
            PREF_LAST_NUDGE_UPDATE_SHOWN_DATE_VALUE,
            0L
        )

    companion object {

        const val PREF_LAST_NUDGE_UPDATE_SHOWN_DATE_VALUE = "PREF_LAST_NUDGE_UPDATE_SHOWN_DATE_VALUE"
        const val PREF_PREVIOUS_LOADED_VERSIONCODE = "PREF_PREVIOUS_LOADED_VERSIONCODE"

        /**
         * Threshold for resurfacing app update nudge to a customer that already saw
         * the update and decided to update it later. We show it again after two weeks of
         * the last time they had seen it.
         */
        const val APP_UPDATE_NUDGE_TIME_INTERVAL_IN_MS = 14 * 24 * 60 * 60 * 1000L
    }
}
