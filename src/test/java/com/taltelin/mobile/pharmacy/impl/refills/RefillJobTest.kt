/*
 * Runs the retail refill flow against a backend that is started fresh for each test. setUp starts
 * the backend, builds a Retrofit pointed at it, signs in, and wires a RefillsManager over the
 * refills API. The same pharmacyUtil goes to sign-in and is later asked for the default patient,
 * so the sign-in must run before the test reads it. The test reads the ready refills and submits
 * one. It then checks the backend's own record of that prescription and a second read of the ready
 * list.
 */
package com.taltelin.mobile.pharmacy.impl.refills

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.refills.service.RefillsServiceManager
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsManager
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsManager.RefillListResult
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsManager.SubmitRefillResult
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.RefillsApiModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A signed-in patient's retail refill: the refillable prescription is listed as ready, the order
 * for it is placed, and it goes in progress and leaves the ready list.
 */
@RunWith(RobolectricTestRunner::class)
class RefillJobTest {
    private lateinit var backend: Backend
    private lateinit var manager: RefillsManager
    private val context = RuntimeEnvironment.getApplication()
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        signInToPharmacy(backend, context, retrofit, pharmacyUtil)
        manager = RefillsManager(RefillsServiceManager(RefillsApiModule().provideAddPrescriptionApi(retrofit)),
            Dispatchers.IO, TestTaltelinBannerFactory.createTestTaltelinBanner())
    }

    /**
     * setUp starts a new backend for each test, and closing it here keeps one test's orders from
     * carrying into the next.
     */
    @After
    fun tearDown() = backend.close()

    /**
     * Searches every account and patient in the backend's pharmacy area. single fails the test if
     * the number is missing or appears more than once.
     */
    private fun prescription(rxNumber: String) = backend.area(PharmacyEndpoints::class.java).accounts.values
        .flatMap { it.patients }.flatMap { it.prescriptions }.single { it.rxNumber == rxNumber }

    @Test
    fun theRefillablePrescriptionIsOrderedAndGoesInProgress() = runBlocking {
        val patientId = pharmacyUtil.getDefaultPatient()!!.patientId
        // Takes only the first emission and casts it to Success, so any other result fails the
        // test. The per-category lists are flattened so the refill is found whatever its category.
        val ready = (manager.getRetailRefills(patientId).first() as RefillListResult.Success).refillsMap.values.flatten()
        val refill = ready.single { it.rxNumber == "6012347" }

        // Submits just this one refill at its own facility. first() waits only for the
        // submission's result.
        val submitted = manager.submitRetailRefillOrder(listOf(refill), refill.facilityId, "2026-12-16T10:00:00", null).first()

        assertEquals(SubmitRefillResult.Success, submitted)
        // Reads the backend's stored status directly rather than what the app reports.
        assertEquals("IN_PROGRESS", prescription("6012347").status)
        val after = (manager.getRetailRefills(patientId).first() as RefillListResult.Success).refillsMap
        // orEmpty covers the whole category vanishing from the map once its last refill is gone,
        // which also counts as the refill having left the list.
        assertEquals(false, after[refill.category].orEmpty().any { it.rxNumber == "6012347" })
    }
}
