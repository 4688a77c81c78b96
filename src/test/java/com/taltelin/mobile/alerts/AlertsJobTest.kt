package com.taltelin.mobile.alerts

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.EngageEndpoints
import com.taltelin.mobile.alerts.analytics.AlertType
import com.taltelin.mobile.alerts.feature.viewmodel.FeatureAlertViewModel
import com.taltelin.mobile.alerts.global.view.ImportantAlertDetailsActivity
import com.taltelin.mobile.alerts.global.viewmodel.ImportantAlertViewModel
import com.taltelin.mobile.alerts.network.AmpAlertsServiceManager
import com.taltelin.mobile.alerts.network.domain.AlertNavigateType
import com.taltelin.mobile.alerts.network.domain.FeatureType
import com.taltelin.mobile.alerts.wiring.AmpAlertsApiModule
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import androidx.recyclerview.widget.RecyclerView
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The alerts of the banner come from the backend stand-in: the home screen's important alert and a feature's alert banner. */
@RunWith(RobolectricTestRunner::class)
class AlertsJobTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    private val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
    private val telemeter = Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined)

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    private fun serviceManager(): AmpAlertsServiceManager {
        val module = NetworkModule()
        val retrofit = module.provideMoshiRetrofit(signedInRetrofit(backend, context, null), module.provideMoshi())
        return AmpAlertsServiceManager(AmpAlertsApiModule.provideAmpAlertsApi(retrofit), context, banner, Dispatchers.IO)
    }

    @Test
    fun theImportantAlertIsShownAndItsLinkOpensItsDeepLink() {
        backend.area(EngageEndpoints::class.java).alerts += listOf(
            EngageEndpoints.Alert(banner.bannerUrlName, "warning", "Stores close early today", heading = "Holiday hours",
                linkText = "See hours", deepLink = "storelocator"),
            EngageEndpoints.Alert(banner.bannerUrlName, "info", "Cart is slow", feature = "cart"),
            EngageEndpoints.Alert("other-banner", "info", "Not ours")
        )
        val viewModel = ImportantAlertViewModel(banner, serviceManager(), telemeter)
        val load = viewModel.start()
        while (!load.isCompleted) { Thread.sleep(5); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idle()

        val alert = viewModel.alertMessages.single()
        assertEquals("Holiday hours", alert.title)
        assertEquals("Stores close early today", alert.body)
        assertEquals(AlertType.Warning, alert.alertType)

        viewModel.onAlertLinkClick("See hours")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AlertNavigateType.DeepLink("${banner.bannerUrlName}://storelocator"), viewModel.navigateToAllAlerts.value)
    }

    @Test
    fun aFeatureShowsOnlyItsOwnAlert() = runBlocking {
        backend.area(EngageEndpoints::class.java).alerts += listOf(
            EngageEndpoints.Alert(banner.bannerUrlName, "error", "Checkout is down", feature = "checkout"),
            EngageEndpoints.Alert(banner.bannerUrlName, "info", "Stores close early today")
        )
        val preferences = SharedPreferencesManager(context)
        val lafSelectors = ModalityPrefsParser(preferences).let { LAFSelectors(it, LAFCommons(it, preferences)) }
        val viewModel = FeatureAlertViewModel(serviceManager(), banner, telemeter, lafSelectors)

        val alert = viewModel.getFeatureAlert(FeatureType.CHECKOUT).first()!!
        assertEquals("Checkout is down", alert.body)
        assertEquals(AlertType.Error, alert.alertType)
        assertNull(viewModel.getFeatureAlert(FeatureType.CART).first())
    }

    @Test
    fun theAlertsDetailsScreenListsEveryImportantAlert() {
        backend.area(EngageEndpoints::class.java).alerts += listOf(
            EngageEndpoints.Alert(banner.bannerUrlName, "warning", "Stores close early today", heading = "Holiday hours"),
            EngageEndpoints.Alert(banner.bannerUrlName, "error", "Pickup is paused", heading = "Pickup")
        )
        val viewModel = ImportantAlertViewModel(banner, serviceManager(), telemeter)
        val load = viewModel.start()
        while (!load.isCompleted) { Thread.sleep(5); shadowOf(Looper.getMainLooper()).idle() }

        // As the home screen's alert link opens it: the app component injects the screen.
        val activity = Robolectric.buildActivity(ImportantAlertDetailsActivity::class.java,
            ImportantAlertDetailsActivity.buildIntent(context, viewModel.alertMessages)).setup().get()
        val recycler = activity.findViewById<RecyclerView>(com.taltelin.mobile.alerts.global.R.id.important_alerts_recycler)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        val titles = (0 until recycler.childCount).map { (recycler.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as KdsMessage }
            .map { it.messageTitle.toString() }
        assertEquals(listOf("Holiday hours", "Pickup"), titles)
    }
}
