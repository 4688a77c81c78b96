package com.taltelin.mobile.onboarding

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.taltelin.backend.Backend
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.loading.LoadingActivity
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
import com.taltelin.mobile.onboarding.impl.modality.ModalityAwarenessDialogFragment
import com.taltelin.mobile.preferences.TaltelinPreferencesBooleanProvider
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.model.PreferredStore
import com.taltelin.mobile.welcome.CCPAUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Home, as the launcher reaches it, shows the onboarding queue's next modal due each time it comes to the
 * front: a first run's defaulted way to shop (whose button opens the modality selector), not again once seen,
 * then the modality notice, then the two-factor prompt that home adds to the queue.
 */
@RunWith(RobolectricTestRunner::class)
class HomeOnboardingJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    private companion object {
        /** DefaultedModalityDialogFragment's tag (the class is internal to its module). */
        const val DEFAULTED = "DEFAULTED_MODALITY_DIALOG"
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun homeShowsEachDueModalOnce() {
        useBackend(context, backend)
        val preferences = SharedPreferencesManager(context)
        preferences.setBoolean(CCPAUtil.USER_AGREED_PROMINENT_DISCLOSURE, true)
        StoreManagerComponent(preferences).setPreferredStore(PreferredStore("014", "00943", "Main Street"))
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        runBlocking { LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet()).setModalities(listOf(
            Modality(ModalityType.PICKUP, Destination(locationId = "01400943", address = Address("1 Main St", postalCode = "45202")),
                storeDetails = StoreDetails(vanityName = "Main Street"), isActiveModality = true),
        )) }

        val launch = Intent(context, LoadingActivity::class.java)
        val next = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()).nextStartedActivity
        val controller = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        val home = controller.get()
        val shown = { tag: String ->
            shadowOf(Looper.getMainLooper()).idle()
            (home.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.dialog?.isShowing == true }
        }

        // A first run: the app has defaulted the way to shop; the modal's button opens the modality selector.
        val defaulted = shown(DEFAULTED)!!
        assertEquals("Choose how you're shopping", defaulted.requireDialog().findViewById<TextView>(R.id.header).text.toString())
        defaulted.requireDialog().findViewById<android.view.View>(R.id.choose_way_to_shop_button).performClick()
        assertNotNull(shown(ModalitySheetFragment.FRAGMENT_TAG))
        assertNull(shown(DEFAULTED))
        home.supportFragmentManager.findFragmentByTag(ModalitySheetFragment.FRAGMENT_TAG).let { (it as DialogFragment).dismiss() }

        // Back at the front: the seen modal (its flag read through the stored preferences) is not shown again;
        // the modality notice is next, once.
        val deadline = System.currentTimeMillis() + 20_000
        while (home.configurationManager.configurationProviders.none { it is TaltelinPreferencesBooleanProvider } &&
            System.currentTimeMillis() < deadline) Thread.sleep(10)
        controller.pause().resume()
        assertNull(shown(DEFAULTED))
        shown(ModalityAwarenessDialogFragment.MODALITY_AWARENESS_DIALOG_FRAGMENT)!!.dismiss()
        controller.pause().resume()
        assertNull(shown(ModalityAwarenessDialogFragment.MODALITY_AWARENESS_DIALOG_FRAGMENT))
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })

        // The two-factor prompt that home adds to the queue (forced on here: the bootstrap that turns Pay on has no loader).
        ConfigurationManager(emptySet(), context).setOverride(OnboardingConfigurations.ForceTwoFactorOnboarding, true, null)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            "Taltelin Pay now confirms each payment with a code we text to your verified mobile number.",
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString(),
        )
    }
}
