/*
 * Builds one TwoFactorOnboardingFeature over preferences, a bootstrap component and
 * configurations, then walks isEnabled through its cases. It is off with no bootstrap features,
 * off for a new user with the Pay feature on, and on once the user is no longer new. After
 * launchOnboarding has shown its dialog, it is off again.
 */
package com.taltelin.mobile.onboarding

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.krogerpay.TaltelinPayUser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The two-factor prompt is due for a Taltelin Pay shopper (the bootstrap has Pay on) whose mobile
 * number is not verified, but not for an account just created on this device; once shown, it is not
 * due again.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorOnboardingJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = SharedPreferencesManager(context)
    private val configurations = ConfigurationManager(emptySet(), context)
    /**
     * The test sets bootstrapFeatures on this instance, and the feature receives the same
     * instance.
     */
    private val bootstrap = DefaultConfigurationComponent(configurations)
    private val feature = TwoFactorOnboardingFeature(
        preferences, bootstrap, configurations, TaltelinPayUser(preferences), DefaultCustomerProfileRepository(preferences),
    )

    @Test
    fun thePromptIsShownOnceToAPayShopperButNotToANewAccount() {
        assertFalse(feature.isEnabled())
        // The key's presence turns Pay on; its value is null.
        bootstrap.bootstrapFeatures = mapOf(BootstrapFeature.TALTELIN_PAY to null)
        // With Pay on, a new user still keeps the prompt from being due.
        preferences.setBoolean("IS_NEW_USER", true)
        assertFalse(feature.isEnabled())
        preferences.setBoolean("IS_NEW_USER", false)
        assertTrue(feature.isEnabled())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        feature.launchOnboarding(activity)
        // Idling the main looper lets any posted work run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(
            "Taltelin Pay now confirms each payment with a code we text to your verified mobile number.",
            shadowOf(dialog).message.toString(),
        )
        // Showing the dialog is enough to make the prompt not due; no button is pressed.
        assertFalse(feature.isEnabled())
    }
}
