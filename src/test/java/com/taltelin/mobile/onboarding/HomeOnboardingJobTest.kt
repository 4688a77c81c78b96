package com.taltelin.mobile.onboarding

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.taltelin.backend.Backend
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.loading.LoadingActivity
import com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.StoreDetails
import com.taltelin.mobile.modality.impl.ModalitySheetFragment
import com.taltelin.mobile.onboarding.impl.R
import com.taltelin.mobile.onboarding.impl.boost.BoostModalBottomSheet
import com.taltelin.mobile.onboarding.impl.location.LocationOnboardingActivity
import com.taltelin.mobile.onboarding.impl.modality.ModalityAwarenessDialogFragment
import com.taltelin.mobile.preferences.TaltelinPreferencesBooleanProvider
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.PreferredStore
import com.taltelin.mobile.welcome.CCPAUtil
import com.taltelin.oktaauth.awaitMain
import com.taltelin.oktaauth.signInTheApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Home, as the launcher reaches it, shows the onboarding queue's next modal due each time it comes to the
 * front: a first run's defaulted way to shop (whose button opens the modality selector), not again once seen,
 * then the modality notice, then the two-factor prompt that home adds to the queue; the boost promo to a signed-in
 * shopper not enrolled, the autonomous-delivery promo where the store has it, and the location prompt.
 */
@RunWith(RobolectricTestRunner::class)
class HomeOnboardingJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    private companion object {
        /** DefaultedModalityDialogFragment's tag (the class is internal to its module). */
        const val DEFAULTED = "DEFAULTED_MODALITY_DIALOG"
        /** NuroDeliveryModalDialogFragment's tag (the class is internal to its module). */
        const val NURO = "NURO_ONBOARDING_FRAGMENT"
    }

    private val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @After
    fun tearDown() {
        if (process.currentState == Lifecycle.State.RESUMED) process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        backend.close()
    }

    private val preferences = SharedPreferencesManager(context)

    /** A shopper who shops pickup at the Main Street store (the store "01400943"). */
    private fun shopPickupAtAStore() {
        useBackend(context, backend)
        preferences.setBoolean(CCPAUtil.USER_AGREED_PROMINENT_DISCLOSURE, true)
        StoreManagerComponent(preferences).setPreferredStore(PreferredStore("014", "00943", "Main Street"))
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        runBlocking { LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet()).setModalities(listOf(
            Modality(ModalityType.PICKUP, Destination(locationId = "01400943", address = Address("1 Main St", postalCode = "45202")),
                storeDetails = StoreDetails(vanityName = "Main Street"), isActiveModality = true),
        )) }
    }

    /** Neither modality modal is due (the app stores these flags once a modal is seen). */
    private fun modalityModalsSeen() {
        preferences.setBoolean("DEFAULT_MODALITY_STATE", false)
        preferences.setBoolean("SHOULD_SHOW_MODALITY_AWARENESS_DIALOG", false)
    }

    /**
     * Home, as the launcher reaches it, once its configurations read the stored preferences (the app adds that
     * provider in the background as it starts).
     */
    private fun openHome(): ActivityController<HomeActivity> {
        val launch = Intent(context, LoadingActivity::class.java)
        val next = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()).nextStartedActivity
        val controller = Robolectric.buildActivity(HomeActivity::class.java, next).create()
        awaitMain { controller.get().configurationManager.configurationProviders.any { it is TaltelinPreferencesBooleanProvider } }
        return controller.start().postCreate(null).resume().visible()
    }

    private fun HomeActivity.shown(tag: String): DialogFragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.dialog?.isShowing == true }
    }

    @Test
    fun homeShowsEachDueModalOnce() {
        shopPickupAtAStore()
        val controller = openHome()
        val home = controller.get()
        val shown = { tag: String -> home.shown(tag) }

        // A first run: the app has defaulted the way to shop; the modal's button opens the modality selector.
        val defaulted = shown(DEFAULTED)!!
        assertEquals("Choose how you're shopping", defaulted.requireDialog().findViewById<TextView>(R.id.header).text.toString())
        defaulted.requireDialog().findViewById<android.view.View>(R.id.choose_way_to_shop_button).performClick()
        assertNotNull(shown(ModalitySheetFragment.FRAGMENT_TAG))
        assertNull(shown(DEFAULTED))
        home.supportFragmentManager.findFragmentByTag(ModalitySheetFragment.FRAGMENT_TAG).let { (it as DialogFragment).dismiss() }

        // Back at the front: the seen modal (its flag read through the stored preferences) is not shown again;
        // the modality notice is next, once.
        controller.pause().resume()
        assertNull(shown(DEFAULTED))
        shown(ModalityAwarenessDialogFragment.MODALITY_AWARENESS_DIALOG_FRAGMENT)!!.dismiss()
        controller.pause().resume()
        assertNull(shown(ModalityAwarenessDialogFragment.MODALITY_AWARENESS_DIALOG_FRAGMENT))
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })

        // The two-factor prompt that home adds to the queue (forced on here: the stand-in's bootstrap leaves Pay off).
        ConfigurationManager(emptySet(), context).setOverride(OnboardingConfigurations.ForceTwoFactorOnboarding, true, null)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            "Taltelin Pay now confirms each payment with a code we text to your verified mobile number.",
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString(),
        )
    }

    @Test
    fun homeOffersBoostToAShopperNotEnrolledAndItsButtonOpensEnrollment() {
        shopPickupAtAStore()
        modalityModalsSeen()
        preferences.setBoolean("PREF_HAS_SEEN_BOOST_MODAL", false)
        // At the front, the app loads the backend's start-up settings, which track memberships (read through
        // the configuration of a service that the app injects).
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        val configuration = Robolectric.buildService(ItemCacheIntentService::class.java).create().get().configuration
        awaitMain { configuration.isBootstrapFeatureEnabled(BootstrapFeature.MEMBERSHIP_METADATA) }
        // Signing in looks the shopper's membership up: not enrolled.
        signInTheApp(RuntimeEnvironment.getApplication(), backend)
        awaitMain { preferences.exists("BOOST_MEMBER_ENROLLED") }

        val controller = openHome()
        val home = controller.get()
        val sheet = home.shown(BoostModalBottomSheet.FRAGMENT_TAG) as BoostModalBottomSheet
        val enroll = (sheet.binding.composeView.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == home.getString(R.string.boost_cta_enroll) } }
        enroll.config[SemanticsActions.OnClick].action!!.invoke()

        // The sheet's enroll button opens the membership enrollment and closes the sheet, once seen for good.
        assertEquals(MembershipLandingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertNull(home.shown(BoostModalBottomSheet.FRAGMENT_TAG))
        controller.pause().resume()
        assertNull(home.shown(BoostModalBottomSheet.FRAGMENT_TAG))
    }

    @Test
    fun homeOffersAutonomousDeliveryWhereTheStoreHasIt() {
        shopPickupAtAStore()
        modalityModalsSeen()
        preferences.setBoolean("HAS_USER_DISMISSED_NURO", false)
        // The stores with autonomous delivery, as the configuration editor sets them.
        ConfigurationManager(emptySet(), context).setOverride(OnboardingConfigurations.NuroDelivery, true, "03400313,01400943")
        signInTheApp(RuntimeEnvironment.getApplication(), backend)

        val controller = openHome()
        val home = controller.get()
        val nuro = home.shown(NURO)!!
        nuro.requireDialog().findViewById<android.view.View>(R.id.start_shopping_button).performClick()
        assertNull(home.shown(NURO))
        controller.pause().resume()
        assertNull(home.shown(NURO))
    }

    @Test
    fun homeAsksForTheLocationOnceAndTheButtonAsksForThePermission() {
        shopPickupAtAStore()
        modalityModalsSeen()
        preferences.setBoolean("onboarding_shown_location_prompt_new", false)

        val controller = openHome()
        val home = controller.get()
        val prompt = Robolectric.buildActivity(LocationOnboardingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        prompt.findViewById<android.view.View>(R.id.location_services_dialog_btn_on).performClick()
        assertTrue(shadowOf(prompt).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        // "Not now" closes the prompt; home does not ask again.
        prompt.findViewById<android.view.View>(R.id.location_services_dialog_btn_not).performClick()
        assertTrue(prompt.isFinishing)
        controller.pause().resume()
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component?.className == LocationOnboardingActivity::class.java.name })
    }
}
