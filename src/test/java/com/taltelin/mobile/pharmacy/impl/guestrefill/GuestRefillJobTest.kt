/*
 * Checks guest refill at the manager level with no sign-in. GuestRefillHelper wraps a manager over
 * a Retrofit client built without a session. submitQuery returns what the phone numbers and rx
 * numbers find, and submitGuestRefill orders it. The test then reads the backend's own
 * prescription record to confirm the ordered prescription changed state.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.GuestRefillService
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillHelper
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillManager
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillManager.QueryResult
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillManager.SubmitResult
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.wiring.modules.api.GuestRefillApiModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A guest refill without signing in: the patient's and the pharmacy's phone numbers find the
 * prescriptions; the refillable one is ordered and goes in progress, the other is refused.
 */
@RunWith(RobolectricTestRunner::class)
class GuestRefillJobTest {
    /**
     * Assigned in setUp, so every test gets a fresh backend whose prescription states start over.
     */
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Builds a new client and helper on each call. Nothing is signed in, as a guest would be.
     */
    private fun helper(): GuestRefillHelper {
        val retrofit = pharmacyRetrofit(backend, context, null, PharmacyUtil())
        return GuestRefillHelper(GuestRefillManager(GuestRefillService(GuestRefillApiModule().provideGuestRefillApi(retrofit)),
            TestTaltelinBannerFactory.createTestTaltelinBanner()), Dispatchers.IO)
    }

    /**
     * Searches every account's patients for the prescription with this rx number. single() throws
     * if none or more than one matches.
     */
    private fun prescription(rxNumber: String) = backend.area(PharmacyEndpoints::class.java).accounts.values
        .flatMap { it.patients }.flatMap { it.prescriptions }.single { it.rxNumber == rxNumber }

    @Test
    fun aGuestRefillsTheRefillablePrescriptionAndItGoesInProgress() = runBlocking {
        val helper = helper()
        // The cast fails the test if the query returns anything other than Success. The rx numbers
        // are passed as a set.
        val found = (helper.submitQuery("0123", "5135550100", setOf("6012347", "6012345")) as QueryResult.Success)
            .querySuccessResultWrapper
        // Comparing as a map ignores the order of the results: 6012347 is eligible for refill and
        // 6012345 is not.
        assertEquals(mapOf("6012347" to true, "6012345" to false), found.queryItems.associate { it.rxNumber to it.eligibleForRefill })

        // All query items are submitted, the ineligible one included, with the default pickup time
        // slot the query returned.
        val submitted = helper.submitGuestRefill("0123", "5135550100", found.pharmacy.facilityId, found.defaultTimeSlot, found.queryItems)

        // Success carries 1, the one eligible prescription of the two submitted, together with the
        // same slot.
        assertEquals(SubmitResult.Success(1, found.defaultTimeSlot), submitted)
        // The backend's record moves to IN_PROGRESS and is no longer refillable.
        assertEquals("IN_PROGRESS", prescription("6012347").status)
        assertFalse(prescription("6012347").refillable)
    }

    @Test
    fun aWrongPhoneNumberFindsNothingToRefill() = runBlocking {
        // Only the first argument differs from the passing query, and with it nothing is found.
        assertEquals(QueryResult.InvalidPrescriptions, helper().submitQuery("9999", "5135550100", setOf("6012347")))
    }
}
