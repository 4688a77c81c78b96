/*
 * Runs the guest refill through its screens with no sign-in. The test types phone numbers and an
 * rx number on the entry fragment, moves to the submit fragment, and waits for the confirmation
 * fragment. It then reads the backend's record to see the prescription in progress. runUntil
 * drives the main looper in 50 ms steps, so delayed work on the screens gets to run. In between,
 * the test rebinds the submit list with one refused row twice to check that its messages are not
 * repeated.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsGenericMultiValidationInput
import com.taltelin.design.components.input.KdsPhoneInput
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.Message
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.MessageType
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.QueryItemResult
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.GuestRefillActivity
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.submit.GuestRefillSubmitAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A guest refill in the running app, as the signed-out pharmacy menu opens it: the patient's and the
 * pharmacy's phone numbers and the prescription's number, typed on the entry screen, find the prescription;
 * the submit screen orders it, and it goes in progress at the pharmacy.
 */
@RunWith(RobolectricTestRunner::class)
class GuestRefillScreensJobTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so each test starts its own backend here,
     * and tearDown closes it.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    /** Runs the main looper on by [step] (the entry screen checks its fields after a pause) until [done] holds. */
    private fun runUntil(done: () -> Boolean) {
        // Allows 20 seconds. check() throws IllegalStateException with "timed out" once the
        // deadline passes.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor moves the paused main looper's clock forward 50 ms and runs tasks due in
            // that time. The short sleep lets background threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun aGuestsPrescriptionTypedOnTheScreensIsOrderedAndGoesInProgress() {
        // Must run before the activity is built, so the guest calls reach this backend.
        useBackend(context, backend)
        val screen = Robolectric.buildActivity(GuestRefillActivity::class.java, GuestRefillActivity.build(context)).setup().get()
        val fragments = screen.supportFragmentManager
        // requireView throws if the entry fragment has no view yet, so the screen must already be
        // set up.
        val entry = fragments.findFragmentByTag("GuestRefillEntryFragment")!!.requireView()

        entry.findViewById<KdsPhoneInput>(R.id.patient_phone_edit_text).setText("5135550123")
        entry.findViewById<KdsPhoneInput>(R.id.pharmacy_phone_edit_text).setText("5135550100")
        val prescriptions = entry.findViewById<RecyclerView>(R.id.prescription_recycler_view)
        // Waits for the one prescription row to be laid out before typing into it.
        runUntil { prescriptions.childCount == 1 }
        // Types the rx number into that row's input.
        prescriptions.getChildAt(0).findViewById<KdsGenericInput>(R.id.rx_input).setText("6012347")
        val continueButton = entry.findViewById<View>(R.id.continue_button)
        // The continue button turns enabled only after the entry screen has checked its fields.
        runUntil { continueButton.isEnabled }
        continueButton.performClick()

        // Enabled continue on the submit screen means the query result has been loaded there.
        runUntil { fragments.findFragmentByTag("GuestRefillSubmitFragment")?.view?.findViewById<View>(R.id.continue_button)?.isEnabled == true }
        // Compares the shown header text, so this assertion depends on the English string
        // resources.
        assertEquals("Pickup Information", fragments.findFragmentByTag("GuestRefillSubmitFragment")!!.requireView().findViewById<TextView>(R.id.pick_information_header).text.toString())
        // A row bound again shows its own messages once, not those of earlier binds as well.
        val submitted = fragments.findFragmentByTag("GuestRefillSubmitFragment")!!.requireView().findViewById<RecyclerView>(R.id.prescription_recycler_view)
        // A single refused row carrying one Alert message.
        val refused = listOf(QueryItemResult("6012347", false, listOf(Message("Too soon to refill", MessageType.Alert)), true))
        // Sets the same items twice and idles each time, so the first row is bound twice.
        repeat(2) {
            (submitted.adapter as GuestRefillSubmitAdapter).setQueryItems(refused)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One message after two binds shows that the second bind replaced the row's messages
        // rather than adding to them.
        assertEquals(1, submitted.getChildAt(0).findViewById<KdsGenericMultiValidationInput>(R.id.rx_input).binding.rvMultiError.adapter!!.itemCount)
        // Continues from the submit screen, which orders the prescription.
        fragments.findFragmentByTag("GuestRefillSubmitFragment")!!.requireView().findViewById<View>(R.id.continue_button).performClick()

        // The confirmation fragment appearing marks the submission as finished.
        runUntil { fragments.findFragmentByTag("GuestRefillConfirmationFragment") != null }
        // Read from the backend's own data, not the app, so the check covers what the pharmacy
        // stored.
        val prescription = backend.area(PharmacyEndpoints::class.java).accounts.values
            .flatMap { it.patients }.flatMap { it.prescriptions }.single { it.rxNumber == "6012347" }
        assertEquals("IN_PROGRESS", prescription.status)
    }
}
