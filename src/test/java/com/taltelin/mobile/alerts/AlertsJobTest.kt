package com.taltelin.mobile.alerts

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.EngageEndpoints
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.R
import com.taltelin.mobile.alerts.feature.view.FeatureAlertFragment
import com.taltelin.mobile.alerts.global.view.ImportantAlertDetailsActivity
import com.taltelin.mobile.alerts.global.view.ImportantAlertFragment
import com.taltelin.mobile.cart.ui.CartActivity
import com.taltelin.mobile.checkout.CheckoutJourney
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.dagger.AppModule
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.launchHome
import com.taltelin.mobile.home.tapDrawerEntry
import com.taltelin.mobile.http.useBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The banner's alerts from the backend stand-in, where the running app places them: home's
 * important alert (its link opens the alert's deep link, or with several alerts the details screen
 * listing them), and a feature's alert at the top of that feature's screens.
 */
@RunWith(RobolectricTestRunner::class)
class AlertsJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    private val banner = AppModule.provideBanner().bannerUrlName

    @Before
    fun setUp() {
        backend = Backend.start()
        // Points the app's HTTP clients at this test's backend before any activity is launched.
        useBackend(app, backend)
    }

    @After
    fun tearDown() = backend.close()

    private fun alerts(vararg alerts: EngageEndpoints.Alert) = backend.area(EngageEndpoints::class.java).alerts.addAll(alerts)

    /**
     * Returns quietly at the deadline; each caller asserts afterwards, so a timeout fails with the
     * actual value shown.
     */
    private fun waitUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Home's important alert, once it shows the alert titled [title]. */
    private fun homeAlert(home: HomeActivity, title: String): KdsMessage {
        // Finds the fragment by its tag in home's fragment manager; the cast throws if it is
        // missing.
        val fragment = home.supportFragmentManager.findFragmentByTag(ImportantAlertFragment.FRAGMENT_TAG) as ImportantAlertFragment
        val message = fragment.binding.kdsMessageImportantAlert
        waitUntil { message.messageTitle?.toString() == title }
        assertEquals(title, message.messageTitle?.toString())
        return message
    }

    /** Taps the message's link; returns the last activity that the app started. */
    private fun tapLink(home: HomeActivity, message: KdsMessage): Intent {
        message.binding.validationTextLinkFormField1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started activity from the shadow's queue and keeps the last one; last()
        // throws if nothing was started.
        return generateSequence { shadowOf(home).nextStartedActivity }.last()
    }

    @Test
    fun homeShowsTheBannersImportantAlertAndItsLinkOpensItsDeepLink() {
        // The link text below stays "See hours" instead of the count form of the two-alert test,
        // so neither the cart feature's alert nor the other banner's alert is counted among home's
        // alerts.
        alerts(
            EngageEndpoints.Alert(banner, "info", "Cart is slow", feature = "cart"),
            EngageEndpoints.Alert("other-banner", "info", "Not ours", heading = "Other"),
            EngageEndpoints.Alert(banner, "warning", "Stores close early today", heading = "Holiday hours",
                linkText = "See hours", deepLink = "storelocator"),
        )
        val home = launchHome(app)
        val message = homeAlert(home, "Holiday hours")
        assertEquals("Stores close early today", message.messageLabel.toString())
        assertEquals("See hours", message.messageLink)

        val opened = tapLink(home, message)
        // The alert's deep link "storelocator" is opened as a VIEW intent in the banner's own
        // scheme.
        assertEquals(Intent.ACTION_VIEW to "$banner://storelocator", opened.action to opened.dataString)

        // The alert's close hides home's alert slot.
        message.binding.ivMessageClose.performClick()
        // Checks the alert slot in home's layout, not the message view itself.
        assertEquals(View.GONE, home.findViewById<View>(com.taltelin.mobile.home.R.id.home_important_alert).visibility)
    }

    @Test
    fun withTwoAlertsHomesLinkOpensTheDetailsScreenListingBoth() {
        // Two home alerts for this banner: the first is shown, and the other is counted in the
        // link text.
        alerts(
            EngageEndpoints.Alert(banner, "warning", "Stores close early today", heading = "Holiday hours",
                linkText = "See hours", deepLink = "storelocator"),
            EngageEndpoints.Alert(banner, "error", "Pickup is paused", heading = "Pickup"),
        )
        val home = launchHome(app)
        val message = homeAlert(home, "Holiday hours")
        // The string takes the count of the other alerts, and the fragment appends its "s".
        assertEquals(app.getString(com.taltelin.mobile.alerts.global.R.string.alert_home_link_message, "1") + "s", message.messageLink)

        // With more than one alert, the link opens ImportantAlertDetailsActivity instead of a deep
        // link.
        val opened = tapLink(home, message)
        assertEquals(ImportantAlertDetailsActivity::class.java.name, opened.component?.className)
        // Builds the details screen from exactly the intent that home started.
        val details = Robolectric.buildActivity(ImportantAlertDetailsActivity::class.java, opened).setup().get()
        val recycler = details.findViewById<RecyclerView>(com.taltelin.mobile.alerts.global.R.id.important_alerts_recycler)
        // Measures and lays out the recycler by hand at 1080 by 1920 so that its rows exist as
        // children to read.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        // Each row is a ViewGroup whose first child is the KdsMessage; the casts throw if the row
        // layout differs.
        val titles = (0 until recycler.childCount).map { (recycler.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as KdsMessage }
            .map { it.messageTitle.toString() }
        assertEquals(listOf("Holiday hours", "Pickup"), titles)
    }

    @Test
    fun aCheckoutAlertShowsAtTheTopOfCheckoutsSchedulingStepAndACartAlertDoesNot() {
        // Only the checkout feature's alert should appear on the checkout step; the cart's alert
        // belongs to another feature.
        alerts(
            EngageEndpoints.Alert(banner, "info", "Cart is slow", feature = "cart"),
            EngageEndpoints.Alert(banner, "error", "Checkout is down", feature = "checkout"),
        )
        // A pickup cart at the nearest store, checked out from the cart that home's drawer opens.
        CheckoutJourney(backend).pickupCartOf("0001111041700" to 2).finish()
        // Opens home, taps the drawer's Cart entry and builds CartActivity from the intent that
        // the tap returns.
        val cart = Robolectric.buildActivity(CartActivity::class.java, launchHome(app).tapDrawerEntry("Cart")).setup().get()
        cart.findViewById<View>(R.id.cart_checkout).performClick()
        // Checkout is built from the intent that the cart's checkout button queued.
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()

        // The pickup scheduling step is found by its tag; the !! fails if checkout opened on
        // another step.
        val step = checkout.supportFragmentManager.findFragmentByTag("PickupQuotesFragment")!!
        // single() fails if the step hosts no feature alert fragment, or more than one.
        val alert = step.childFragmentManager.fragments.filterIsInstance<FeatureAlertFragment>().single()
        // The alert's view sits directly in the step's feature_alert_fragment container.
        assertEquals(step.view!!.findViewById<View>(com.taltelin.mobile.checkout.impl.R.id.feature_alert_fragment), alert.view!!.parent)
        val message = alert.binding.featureAlertMessage
        waitUntil { message.messageLabel?.toString() == "Checkout is down" }
        assertEquals("Checkout is down", message.messageLabel?.toString())
        // The message text is not enough on its own: the alert container must also be visible.
        assertEquals(View.VISIBLE, alert.binding.featureAlert.visibility)
    }
}
