/*
 * Launches four pharmacy screens, each through its own build intent, with the app wired to a
 * Backend that setUp starts fresh. It checks that each screen's layout holds the patient_switch
 * view. selectorOf runs the full activity setup, idles the main looper and then looks the view up.
 * A null result fails assertNotNull. No pharmacy sign-in is made beforehand.
 */
package com.taltelin.mobile.pharmacy.impl.menu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.taltelin.backend.Backend
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.AutoRefillActivity
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileActivity
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.PrescriptionHistoryActivity
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pharmacy menu's refills, prescription history, auto refill and patient profile entries open their screens, each with its patient selector. */
@RunWith(RobolectricTestRunner::class)
class PharmacyPatientScreensJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        // Wired in setUp, so every screen launched in the test uses this backend.
        useBackend(context, backend)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Generic over the activity type, so one helper launches all four screens.
     */
    private fun <T : Activity> selectorOf(type: Class<T>, intent: Intent): View? {
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        // Runs the work each screen posted to the main thread during setup, before the view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Returns null when the screen's view tree has no patient_switch.
        return screen.findViewById(R.id.patient_switch)
    }

    @Test
    fun thePatientScreensOpenWithThePatientSelector() {
        // Each screen is launched on its own, and the first screen without the selector stops the
        // test.
        assertNotNull(selectorOf(RefillsActivity::class.java, RefillsActivity.build(context)))
        assertNotNull(selectorOf(PrescriptionHistoryActivity::class.java, PrescriptionHistoryActivity.build(context)))
        assertNotNull(selectorOf(AutoRefillActivity::class.java, AutoRefillActivity.build(context)))
        assertNotNull(selectorOf(PatientProfileActivity::class.java, PatientProfileActivity.build(context)))
    }
}
