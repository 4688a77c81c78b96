/*
 * Builds an OnboardingQueue from five features over one preferences store and one
 * ConfigurationManager. It uses a user stub that is never signed in and a build reporting version
 * 42.0, then checks what getNextFeature returns as stored flags change. Each test adds a provider
 * that reads boolean preferences into the configurations, sets overrides that make version 43.1
 * the latest, and stores flags that keep both modality modals from being due. Leaving the update
 * prompt goes through a presenter that shares the AppUpdateDisplayUtil with the queue's update
 * feature, so later calls move on to the location prompt or return null.
 */
package com.taltelin.mobile.onboarding

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.TestBuild
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.onboarding.impl.OnboardingQueue
import com.taltelin.mobile.onboarding.impl.appupdate.AppUpdateAvailableActivity
import com.taltelin.mobile.onboarding.impl.appupdate.AppUpdateAvailableOnboardingPresenter
import com.taltelin.mobile.onboarding.impl.appupdate.AppUpdateDisplayUtil
import com.taltelin.mobile.onboarding.impl.appupdate.AppUpdateOnboardingFeature
import com.taltelin.mobile.onboarding.impl.location.LocationOnboardingFeature
import com.taltelin.mobile.onboarding.impl.modality.DefaultedModalityFeature
import com.taltelin.mobile.onboarding.impl.modality.ModalityAwarenessFeature
import com.taltelin.mobile.onboarding.impl.nuro.NuroOnboardingFeature
import com.taltelin.mobile.preferences.TaltelinPreferencesBooleanProvider
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The onboarding queue offers the most important modal that is due, and a modal once seen is not offered again. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(context)
    private val configurations = ConfigurationManager(emptySet(), context)
    private val lafSelectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
    /**
     * Never authenticated and with no user, so NuroOnboardingFeature is given a signed-out
     * shopper.
     */
    private val user = object : TaltelinUserManagerComponent {
        override fun isAuthenticated() = false
        override fun getUser(): TaltelinUser? = null
    }
    /**
     * Version 42.0 (code 42) is below the 43.1 each test sets as latest, which is what makes an
     * update available.
     */
    private val appUpdate = AppUpdateDisplayUtil(preferences, configurations, TestBuild(versionNumber = "42.0", versionCode = 42))
    /**
     * Every feature reads the same preferences and configurations the tests change, so flags set
     * after construction still change what the queue returns.
     */
    private val queue = OnboardingQueue(
        AppUpdateOnboardingFeature(appUpdate),
        DefaultedModalityFeature(preferences, configurations),
        ModalityAwarenessFeature(configurations),
        LocationOnboardingFeature(configurations),
        NuroOnboardingFeature(configurations, user, lafSelectors),
    )

    @Test
    fun theAppUpdatePromptIsOfferedOnceAndThenTheLocationPrompt() {
        // Registers the provider that reads stored booleans, so preference flags reach the
        // features through configurations; runBlocking makes it finish before the overrides are
        // set.
        runBlocking { configurations.addProvider(TaltelinPreferencesBooleanProvider(preferences)) }
        // The app store has a newer version than this one.
        configurations.setOverride(OnboardingConfigurations.LatestProdAppVersion, true, "43.1")
        // Turns the update nudge on; it carries no value, hence null.
        configurations.setOverride(OnboardingConfigurations.AppUpdateNudge, true, null)
        // This version has started before; the shopper has neither a defaulted modality nor a modality notice due, and
        // has not seen the location prompt.
        preferences.setInteger(AppUpdateDisplayUtil.PREF_PREVIOUS_LOADED_VERSIONCODE, 42)
        // Both modality flags false, so neither modality feature is due.
        preferences.setBoolean("DEFAULT_MODALITY_STATE", false)
        preferences.setBoolean("SHOULD_SHOW_MODALITY_AWARENESS_DIALOG", false)
        // False means the location prompt has not been seen, so it is still due.
        preferences.setBoolean("onboarding_shown_location_prompt_new", false)
        // A set-up FragmentActivity to launch from; the activity it starts is recorded on its
        // shadow.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The !! fails the test if nothing is due.
        val first = queue.getNextFeature()!!
        first.launchOnboarding(activity)
        assertEquals(AppUpdateAvailableActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The shopper leaves the prompt ("Later").
        AppUpdateAvailableOnboardingPresenter(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), appUpdate).leaveOnboarding()

        // Not again: the next modal due is the location prompt, until the shopper has seen it.
        val second = queue.getNextFeature()
        // After leaving, the update feature is no longer returned, and the location prompt is
        // next.
        assertTrue(second is LocationOnboardingFeature)
        // Marking the location prompt seen leaves nothing due.
        preferences.setBoolean("onboarding_shown_location_prompt_new", true)
        assertEquals(null, queue.getNextFeature())
    }

    @Test
    fun theAppUpdatePromptLeftOnTheFirstLaunchOfAVersionIsNotOfferedAgain() {
        runBlocking { configurations.addProvider(TaltelinPreferencesBooleanProvider(preferences)) }
        configurations.setOverride(OnboardingConfigurations.LatestProdAppVersion, true, "43.1")
        configurations.setOverride(OnboardingConfigurations.AppUpdateNudge, true, null)
        // This version starts for the first time, and no update prompt was seen in the last two weeks.
        preferences.setBoolean("DEFAULT_MODALITY_STATE", false)
        preferences.setBoolean("SHOULD_SHOW_MODALITY_AWARENESS_DIALOG", false)
        // Location already seen, so once the update prompt is left nothing else is due.
        preferences.setBoolean("onboarding_shown_location_prompt_new", true)

        assertTrue(queue.getNextFeature() is AppUpdateOnboardingFeature)
        // Leaving on this first launch of version 42 must suppress the prompt just as well as on a
        // later launch.
        AppUpdateAvailableOnboardingPresenter(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), appUpdate).leaveOnboarding()

        assertEquals(null, queue.getNextFeature())
    }
}
