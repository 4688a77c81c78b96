/*
 * Builds the location consent screen's view model by hand from a customer preference service
 * signed in to a backend. It hands that view model to the activity through a test Application that
 * serves as the Android injector, then drives the Compose screen through its semantics tree. The
 * consent is checked by reading the preference back from the backend through the same service, not
 * from the view model. The helpers read texts from unmerged nodes of the first Compose root, and
 * click by walking up from a text to the nearest node with an OnClick action.
 */
package com.taltelin.mobile.locationconsent

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PreferencesEndpoints
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.customerprofile.domain.ConsentPreference
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.customerprofile.service.EnterpriseCustomerService
import com.taltelin.mobile.customerprofile.service.EnterpriseCustomerService.EnterpriseCustomerPreferenceResult
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.locationconsent.impl.LocationConsentActivity
import com.taltelin.mobile.locationconsent.impl.LocationConsentEntryPointImpl
import com.taltelin.mobile.locationconsent.impl.LocationConsentViewModelImpl
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentConfigurations
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentViewModel
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.telemetry.Telemeter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Injects the location consent screen as the app component would, with a signed-in view model. */
class LocationConsentTestApp : Application(), HasAndroidInjector {
    /**
     * Has to be set before the activity asks its factory for a view model, or the lateinit access
     * throws.
     */
    lateinit var viewModel: LocationConsentViewModel

    /**
     * Called when the activity injects itself; the cast throws for any other target.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        val activity = target as LocationConsentActivity
        // The dispatching injector gets empty maps, so it has nothing to inject into anything
        // else.
        BaseActivity_MembersInjector.injectAndroidInjector(activity, DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap()))
        activity.telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)
        // Ignores modelClass and returns the same view model for every request; a mismatched type
        // only fails where the caller uses the result.
        activity.vmFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
        }
    }
}

/**
 * Location consent, opened through the feature's entry point with the shopper's in-store location
 * preference: allowing it saves the consent for the shopper on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LocationConsentTestApp::class)
class LocationConsentJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as LocationConsentTestApp
    /**
     * The same preference name is used for the backend record, the intent, and the read-back in
     * saved.
     */
    private val inStore = ConsentPreference.GEOLOCATION_IN_STORE.preferenceName

    @After
    fun tearDown() = backend.close()

    @Test
    fun allowingInStoreLocationSavesTheConsent() = runBlocking {
        // Serves the preference as a consent type, so the screen has an in-store location consent
        // to show.
        backend.area(PreferencesEndpoints::class.java).preferences["pref-geo-in-store"] = PreferencesEndpoints.Preference(
            "pref-geo-in-store", inStore, "Use my location in stores", listOf(PreferencesEndpoints.CONSENT)
        )
        // Signs in on the backend and builds Retrofit with that session, so the service's calls
        // act for this shopper.
        val retrofit = signedInRetrofit(backend, app, signIn(backend))
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val service = EnterpriseCustomerService(CustomerProfileModule().provideEnterpriseCustomerApi(retrofit), banner, Dispatchers.IO)
        val preferences = SharedPreferencesManager(app)
        val parser = ModalityPrefsParser(preferences)
        // Reports an authenticated user without a user object, which is all the view model is
        // given about the shopper.
        val user = object : TaltelinUserManagerComponent {
            override fun isAuthenticated() = true
            override fun getUser(): TaltelinUser? = null
        }
        val viewModel = LocationConsentViewModelImpl(
            LAFSelectors(parser, LAFCommons(parser, preferences)),
            ConfigurationManager(setOf(LocationConsentConfigurations.LocationConsentStates), app),
            service, user, banner, Dispatchers.IO
        )
        app.viewModel = viewModel

        // The customer preference is fetched from the backend inside runBlocking before the
        // activity starts, and is passed in its intent.
        val intent = LocationConsentEntryPointImpl().buildIntent(app, viewModel.getCustomerPreference(inStore))
        val activity = Robolectric.buildActivity(LocationConsentActivity::class.java, intent).setup().get()
        waitFor { activity.texts().contains("Shop smarter in store") }
        activity.click("Allow Location Access")
        // The consent is saved for the shopper (the permission step that follows is drawn after it).
        waitFor { saved(service)?.userSet == true }
        val consent = saved(service)!!
        assertTrue(consent.userSet && consent.value)
    }

    private fun saved(service: EnterpriseCustomerService) = runBlocking {
        (service.getPreferences(inStore) as? EnterpriseCustomerPreferenceResult.Success)?.preferences?.singleOrNull()
    }

    /**
     * Depth-first search that returns the first matching view in pre-order, or null.
     */
    private fun <T> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

    /**
     * Uses the first Compose root in the window; !! fails if none exists. Unmerged nodes keep a
     * text separate from the clickable node around it.
     */
    private fun Activity.nodes() = window.decorView.find(RootForTest::class.java)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun Activity.texts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps what shows [text]: the node itself or the nearest clickable node around it. */
    private fun Activity.click(text: String) {
        // first throws if no node shows exactly this text.
        var node: SemanticsNode? = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Climbs parents until a node has an OnClick action; if the root is passed with none, node
        // becomes null and the !! below throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Calls the click action directly, without touch events.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Returns quietly after 10 seconds, so the caller's next step reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Applies state written outside a composition (as a test rule does) and advances the clock, so
            // that Compose's frames run.
            Snapshot.sendApplyNotifications()
            // Advances the main looper's clock by 20 ms, so delayed work such as frame callbacks
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
