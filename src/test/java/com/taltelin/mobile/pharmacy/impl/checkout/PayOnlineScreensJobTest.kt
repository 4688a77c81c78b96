/*
 * Runs the pay-online flow in Robolectric activities against a local Backend, and adds one check
 * of the completion analytics event that needs no backend. Each test gets a fresh backend from
 * setUp, and tearDown closes it, so anything written to its pharmacy area lasts for that test
 * only. The screen tests sign in first, build the Rx tracker and wait with awaitMain for its
 * status list. They then reach into fragments by tag to open dialogs and press buttons.
 * Robolectric does not launch an activity that the tracker starts, so each test takes the started
 * intent and builds that activity itself.
 */
package com.taltelin.mobile.pharmacy.impl.checkout

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.CompleteFlow
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutActivity
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutAnalytics
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusFragment
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusViewModel
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerStatusDataManager
import com.taltelin.mobile.pharmacy.continueOn
import com.taltelin.mobile.pharmacy.signInTheAppsPharmacy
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
 * Pay online in the running app: the Rx tracker's eligibility dialog lists its conditions; its pay button
 * opens the checkout, whose prescription and review screens lead to the payment, made with the default card.
 */
@RunWith(RobolectricTestRunner::class)
class PayOnlineScreensJobTest {
    /**
     * Assigned in setUp before every test, because a new backend is started per test rather than
     * when the class is built.
     */
    private lateinit var backend: Backend
    /**
     * The Robolectric application, used for sign-in, for building the tracker's intent and for
     * string lookups.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theTrackersPayButtonLeadsThroughTheCheckoutScreensToThePayment() {
        // Gives the backend's only account's only patient a loyalty card number before sign-in.
        // Each single() throws if there are more or fewer, which ties the test to that one-patient
        // setup.
        backend.area(PharmacyEndpoints::class.java).accounts.values.single().patients.single().loyaltyCardNumber = "48000012345"
        signInTheAppsPharmacy(backend, context)
        // setup() takes the tracker through create, start and resume in one call, so its screens
        // begin loading at once.
        val tracker = Robolectric.buildActivity(RxTrackerActivity::class.java, RxTrackerActivity.buildForStatus(context)).setup().get()
        // Polls the main looper until the status list is shown, meaning the tracker has rendered
        // its loaded data.
        awaitMain { tracker.findViewById<View>(R.id.rx_tracker_status_recycler_view)?.isShown == true }
        // Each read of nextStartedActivity removes one queued intent, so the empty loop clears
        // everything the tracker started while loading. The peek after the pay click then sees
        // only what that click started.
        while (shadowOf(tracker).nextStartedActivity != null) Unit

        // Its pay-online eligibility dialog lists the conditions.
        val status = tracker.supportFragmentManager.findFragmentByTag("RxTrackerStatusFragment") as RxTrackerStatusFragment
        // Opened by calling the fragment rather than tapping. The wait below looks for the dialog
        // in this fragment's child manager.
        status.openPaymentEligibilityDialog()
        // A missing dialog, view or list counts as zero rows, so the wait keeps polling until at
        // least one condition row is bound, instead of throwing.
        awaitMain {
            (status.childFragmentManager.findFragmentByTag("RxTrackerEligibilityDialog")?.view
                ?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) > 0
        }

        // requireViewById throws if the footer button is absent, so a missing button fails here
        // rather than the click being skipped.
        tracker.requireViewById<View>(R.id.rx_tracker_status_footer_pay_online_btn).performClick()
        // peek leaves the intent in the queue, so the next call can take it.
        awaitMain { shadowOf(tracker).peekNextStartedActivity() != null }
        val opened = shadowOf(tracker).nextStartedActivity
        // Compares class names. An intent without a component gives null here and fails the check.
        assertEquals(PharmacyCheckoutActivity::class.java.name, opened.component?.className)
        // The store's in-progress prescription goes along to the checkout, but the tracker's ready ones stay as they were.
        val statusModel = ViewModelProvider(status)[RxTrackerStatusViewModel::class.java]
        // The view model keeps its data manager in a private field, so it is read by reflection.
        // The name string must match the field exactly, or getDeclaredField throws. The provider
        // keyed on the fragment returns the fragment's own view model instance.
        val trackerData = (RxTrackerStatusViewModel::class.java.getDeclaredField("dataManger").apply { isAccessible = true }
            .get(statusModel) as RxTrackerStatusDataManager).getRxTrackerData()!!
        // Flattens every patient's ready list into rx numbers. Sorting makes the comparison
        // independent of map order.
        assertEquals(listOf("6012345", "6012347"), trackerData.readyForPickup.values.flatMap { it.patientMap.values.flatten() }.map { it.rxNumber }.sorted())
        // Built from the very intent the tracker started, so the checkout receives whatever extras
        // the tracker put in it.
        val checkout = Robolectric.buildActivity(PharmacyCheckoutActivity::class.java, opened).setup().get()

        // The prescription screen, then the review with the default card, once its disclaimer is accepted.
        val fragments = checkout.supportFragmentManager
        // Leaves the prescription step through the shared continueOn helper, naming the current
        // step by its fragment tag.
        continueOn(fragments, "PrescriptionSelectionFragment")
        // Waits until the review fragment exists and has a view, so it has been added and drawn.
        awaitMain { fragments.findFragmentByTag("PharmacyReviewOrderFragment")?.view != null }
        // Compares the shown title text, so this assertion depends on the English string
        // resources.
        assertEquals("Review Order", fragments.findFragmentByTag("PharmacyReviewOrderFragment")!!.requireView().requireViewById<TextView>(R.id.step_2_title_text).text.toString())
        // Setting isChecked directly fires checked-change listeners but no click handler, and no
        // click is needed to enable moving on.
        fragments.findFragmentByTag("PharmacyReviewOrderFragment")!!.requireView().requireViewById<CheckBox>(R.id.payment_disclaimer_check).isChecked = true
        continueOn(fragments, "PharmacyReviewOrderFragment")
        // The payment counts as made when the submit dialog's header shows payment_added_title.
        // Until the dialog exists, the chain yields null and the wait keeps polling.
        awaitMain {
            checkout.supportFragmentManager.findFragmentByTag("SubmitPaymentDialog")?.view
                ?.findViewById<TextView>(R.id.header_text)?.text == context.getString(R.string.payment_added_title)
        }
    }

    @Test
    fun theCompletedPaymentReportsItsPrescriptionCountInBothRecords() {
        // Builds the completion event directly. This test uses neither the screens nor the backend
        // that setUp starts.
        val facets = PharmacyCheckoutAnalytics.PharmacyCheckoutAnalyticEvents.PayOnlineCompleteFlow(numberOfRx = 2, estimatedTotalPayment = 30.0).facets

        // The prescription count 2 appears as the Long customVar6 on the one CompleteFlow record.
        assertEquals(2L, (facets.filterIsInstance<BehavioralAnalyticsFacet.ScenarioData>().single().value as CompleteFlow).customVar6)
        // It also appears as the Int 2 under noOfRx on the one legacy Scenario. Each single()
        // fails if its facet is missing or repeated.
        assertEquals(2, facets.filterIsInstance<BehavioralAnalyticsFacet.Scenario>().single().value.parameters["noOfRx"])
    }

    @Test
    fun theTrackersUpdatePaymentDialogOpens() {
        // Unlike the pay test, no loyalty card is set: only the update-payment dialog is checked.
        signInTheAppsPharmacy(backend, context)
        val tracker = Robolectric.buildActivity(RxTrackerActivity::class.java, RxTrackerActivity.buildForStatus(context)).setup().get()
        awaitMain { tracker.findViewById<View>(R.id.rx_tracker_status_recycler_view)?.isShown == true }

        val status = tracker.supportFragmentManager.findFragmentByTag("RxTrackerStatusFragment") as RxTrackerStatusFragment
        // Opened by calling the fragment directly. Its dialog is looked up in the fragment's child
        // manager by tag.
        status.openUpdatePaymentDialog()
        // Passes once the dialog has a view. No content inside it is checked.
        awaitMain { status.childFragmentManager.findFragmentByTag("ModifyPaymentDialogFragment")?.view != null }
    }
}
