/*
 * Follows an alert's link from start to finish. An alert with deepLink "storelocator" is added to
 * the backend, and ImportantAlertViewModel loads it through AmpAlertsServiceManager. The details
 * activity then opens with the loaded messages, and clicking the alert must start a VIEW intent.
 * The package manager must resolve that intent to DeepLinkActivity, which starts
 * StoreLocatorActivity and finishes. Each step uses the data or intent that the step before it
 * produced, so the order cannot change.
 */
package com.taltelin.mobile.deeplink

import android.content.Context
import android.os.Looper
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.EngageEndpoints
import com.taltelin.mobile.alerts.global.view.ImportantAlertDetailsActivity
import com.taltelin.mobile.alerts.global.viewmodel.ImportantAlertViewModel
import com.taltelin.mobile.alerts.network.AmpAlertsServiceManager
import com.taltelin.mobile.alerts.wiring.AmpAlertsApiModule
import com.taltelin.mobile.dagger.AppModule
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.storelocator.impl.StoreLocatorActivity
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An alert's link, the app's own link sent as a VIEW intent, reaches the screen that it names. */
@RunWith(RobolectricTestRunner::class)
class AppLinkEntryJobTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The alert is filed under this banner's bannerUrlName, and the same banner is passed to the
     * service manager and view model that load it.
     */
    private val banner = AppModule.provideBanner()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun anAlertsLinkOpensTheScreenThatItNamesThroughTheLinkActivity() {
        backend.area(EngageEndpoints::class.java).alerts += EngageEndpoints.Alert(banner.bannerUrlName, "warning",
            "Stores close early today", heading = "Holiday hours", linkText = "See hours", deepLink = "storelocator")
        val module = NetworkModule()
        // The Moshi Retrofit is built over an unsigned one (token null), so the alerts load
        // without sign-in.
        val retrofit = module.provideMoshiRetrofit(signedInRetrofit(backend, context, null), module.provideMoshi())
        val serviceManager = AmpAlertsServiceManager(AmpAlertsApiModule.provideAmpAlertsApi(retrofit), context, banner, Dispatchers.IO)
        val viewModel = ImportantAlertViewModel(banner, serviceManager, Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined))
        val load = viewModel.start()
        // start() returns a job, and the loop polls it while idling the main looper, so work the
        // load posts there can run.
        while (!load.isCompleted) { Thread.sleep(5); shadowOf(Looper.getMainLooper()).idle() }
        val details = Robolectric.buildActivity(ImportantAlertDetailsActivity::class.java,
            ImportantAlertDetailsActivity.buildIntent(context, viewModel.alertMessages)).setup().get()

        // Index 0 is the only alert added, and "See hours" is its linkText.
        details.onAlertClicked(0, "See hours")

        // Android resolves the VIEW intent by the manifest's filters to the link activity.
        val viewIntent = shadowOf(details).nextStartedActivity
        assertEquals("taltelin://storelocator", viewIntent.dataString)
        // resolveActivity matches the intent against the manifest's filters; the !! fails the test
        // if no activity accepts the taltelin link.
        val receiver = context.packageManager.resolveActivity(viewIntent, 0)!!.activityInfo
        assertEquals(DeepLinkActivity::class.java.name, receiver.name)
        val linkActivity = Robolectric.buildActivity(DeepLinkActivity::class.java,
            viewIntent.setClassName(receiver.packageName, receiver.name)).create().get()

        assertEquals(StoreLocatorActivity::class.java.name, shadowOf(linkActivity).nextStartedActivity.component!!.className)
        // After handing off, the link activity finishes rather than staying in the back stack.
        assertTrue(linkActivity.isFinishing)
    }
}
