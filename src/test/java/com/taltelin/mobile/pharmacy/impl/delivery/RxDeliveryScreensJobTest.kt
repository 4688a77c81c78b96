/*
 * Runs delivery through the real screens. The Rx tracker's delivery button starts
 * RxDeliveryActivity, the test builds that activity from the started intent, and it then walks the
 * steps by fragment tag. Each wait polls the main looper with awaitMain. View lookups are wrapped
 * in lambdas so every poll reads the current view tree. The first test ends by checking, through a
 * fresh Retrofit client, that the backend now shows the prescriptions as in delivery. The second
 * recreates the activity on the date step and checks that the same step is still shown.
 */
package com.taltelin.mobile.pharmacy.impl.delivery

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.delivery.ui.RxDeliveryActivity
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillStatus
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.continueOn
import com.taltelin.mobile.pharmacy.signInTheAppsPharmacy
import com.taltelin.mobile.pharmacy.trackedPrescriptions
import com.taltelin.oktaauth.awaitMain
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
 * Getting prescriptions delivered in the running app: the Rx tracker's delivery tab offers the ready ones,
 * and its button leads through the prescriptions, option, date and review screens to the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class RxDeliveryScreensJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theTrackersDeliveryButtonLeadsThroughTheDeliveryScreensToTheConfirmation() {
        // The delivery card is offered to a patient whose loyalty card is on the profile.
        backend.area(PharmacyEndpoints::class.java).accounts.values.single().patients.single().loyaltyCardNumber = "48000012345"
        // Keeps the pharmacyUtil that sign-in returns, so the closing backend check is built with
        // it.
        val pharmacyUtil = signInTheAppsPharmacy(backend, context)
        val tracker = Robolectric.buildActivity(RxTrackerActivity::class.java, RxTrackerActivity.buildForStatus(context)).setup().get()
        // Returns the first delivery button among the rows laid out so far. If none is found, it
        // scrolls half the list's height and returns null, so a later poll sees rows further down.
        // The list itself is null until the tracker's view exists.
        val deliver = {
            tracker.findViewById<RecyclerView>(R.id.rx_tracker_status_recycler_view)?.let { list ->
                // The delivery card is the sixth row: the shopper scrolls down to it.
                (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.delivery_btn) }
                    ?: null.also { list.scrollBy(0, list.height / 2) }
            }
        }
        // Each poll scrolls on until the delivery row has been laid out.
        awaitMain { deliver() != null }
        // Clears the intents started while loading, so the next started activity is the one from
        // the delivery click.
        while (shadowOf(tracker).nextStartedActivity != null) Unit

        deliver()!!.performClick()
        awaitMain { shadowOf(tracker).peekNextStartedActivity() != null }
        val opened = shadowOf(tracker).nextStartedActivity
        assertEquals(RxDeliveryActivity::class.java.name, opened.component?.className)
        // Built from the intent the tracker started, so the delivery screens receive the tracker's
        // extras.
        val delivery = Robolectric.buildActivity(RxDeliveryActivity::class.java, opened).setup().get()

        val fragments = delivery.supportFragmentManager
        // All the ready prescriptions are picked on the first screen.
        val selectAll = { fragments.findFragmentByTag("RxDeliveryPrescriptionsListFragment")?.view?.findViewById<View>(R.id.select_all_checkbox) }
        // Waits until the select-all box is shown, that is, once the prescription list has loaded.
        awaitMain { selectAll()?.isShown == true }
        selectAll()!!.performClick()
        // Moves past the prescription list through the shared continueOn helper, naming the step
        // by its tag.
        continueOn(fragments, "RxDeliveryPrescriptionsListFragment")
        // The patient has one delivery option: its step passes on by itself, its button hidden while it loads.
        continueOn(fragments, "RxDeliveryDateSelectorFragment")
        // Looks the fragment up again on every call, so the view read is always the one currently
        // attached.
        val review = { fragments.findFragmentByTag("RxDeliveryReviewFragment")?.view }
        // The disclaimer box being shown marks the review screen as loaded.
        awaitMain { review()?.findViewById<View>(R.id.payment_disclaimer_check)?.isShown == true }
        // Delivered to the patient's address on the profile.
        assertEquals("12 Elm Street\nCincinnati, OH 45202", review()!!.requireViewById<TextView>(R.id.delivery_address).text.toString())
        // Checked directly rather than clicked. The wait below relies on the submit button
        // becoming enabled afterwards.
        review()!!.requireViewById<CheckBox>(R.id.payment_disclaimer_check).isChecked = true
        // Clicking a disabled button would do nothing, so the test waits for the button to be
        // enabled first.
        awaitMain { review()!!.requireViewById<View>(R.id.submit_button).isEnabled }
        assertEquals("Submit", review()!!.requireViewById<TextView>(R.id.submit_button).text.toString())
        review()!!.requireViewById<View>(R.id.submit_button).performClick()
        val confirmation = { fragments.findFragmentByTag("RxDeliveryOrderConfirmationFragment")?.view }
        // The confirmation fragment having a view means the order went through.
        awaitMain { confirmation() != null }
        assertEquals("View Prescriptions", confirmation()!!.requireViewById<TextView>(R.id.view_prescriptions_btn).text.toString())

        // A new Retrofit client is used, so the check reads the backend's stored state.
        val delivered = trackedPrescriptions(pharmacyRetrofit(backend, context, null, pharmacyUtil)).map(RxWrapper::build)
            .filter { it.status == RefillStatus.Delivery }
        assertEquals(listOf("6012345", "6012347"), delivered.map { it.rxNumber }.sorted())
    }

    @Test
    fun turningTheDeviceOnTheDateStepKeepsTheShopperThere() {
        backend.area(PharmacyEndpoints::class.java).accounts.values.single().patients.single().loyaltyCardNumber = "48000012345"
        signInTheAppsPharmacy(backend, context)
        val tracker = Robolectric.buildActivity(RxTrackerActivity::class.java, RxTrackerActivity.buildForStatus(context)).setup().get()
        val deliver = {
            tracker.findViewById<RecyclerView>(R.id.rx_tracker_status_recycler_view)?.let { list ->
                (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.delivery_btn) }
                    ?: null.also { list.scrollBy(0, list.height / 2) }
            }
        }
        awaitMain { deliver() != null }
        while (shadowOf(tracker).nextStartedActivity != null) Unit
        deliver()!!.performClick()
        awaitMain { shadowOf(tracker).peekNextStartedActivity() != null }
        // The controller is kept, not just the activity, because recreate() is called on it later.
        val controller = Robolectric.buildActivity(RxDeliveryActivity::class.java, shadowOf(tracker).nextStartedActivity).setup()
        // Reads through controller.get() every time, because recreate() replaces the activity
        // instance and its fragment manager.
        val selectAll = { controller.get().supportFragmentManager.findFragmentByTag("RxDeliveryPrescriptionsListFragment")?.view?.findViewById<View>(R.id.select_all_checkbox) }
        awaitMain { selectAll()?.isShown == true }
        selectAll()!!.performClick()
        continueOn(controller.get().supportFragmentManager, "RxDeliveryPrescriptionsListFragment")
        // The date step having a view confirms the shopper is on it before the device is turned.
        awaitMain { controller.get().supportFragmentManager.findFragmentByTag("RxDeliveryDateSelectorFragment")?.view != null }

        // Destroys the activity and builds a new one from its saved state, as a rotation would.
        controller.recreate()
        // Runs the restored fragment transactions and any posted work before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // findFragmentById gives the fragment currently in the content container. Its tag must be
        // the date step, not the first step.
        assertEquals("RxDeliveryDateSelectorFragment", controller.get().supportFragmentManager.findFragmentById(R.id.content_container)?.tag)
    }
}
