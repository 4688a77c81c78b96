/*
 * Tests the prescription details helper against an in-process Backend. setUp starts the backend,
 * signs in through a pharmacy Retrofit client and wires the helper over manager, service and API
 * on Dispatchers.IO. tearDown closes the backend, so each test starts from the backend's own data.
 * One test reads a known prescription and the other asks for an unknown Rx number.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails

import com.taltelin.backend.Backend
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.PrescriptionDetailsService
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.PrescriptionDetailResult
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.util.PrescriptionDetailsHelper
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.util.PrescriptionDetailsManager
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.PrescriptionDetailsApiModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A prescription's details and its refill events, by its Rx record number. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionDetailsJobTest {
    private lateinit var backend: Backend
    private lateinit var helper: PrescriptionDetailsHelper
    private val context = RuntimeEnvironment.getApplication()
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        signInToPharmacy(backend, context, retrofit, pharmacyUtil)
        helper = PrescriptionDetailsHelper(PrescriptionDetailsManager(
            PrescriptionDetailsService(PrescriptionDetailsApiModule().providePrescriptionDetailsApi(retrofit))), Dispatchers.IO)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theDetailsListThePrescriptionsFills() = runBlocking {
        // The cast throws ClassCastException if the lookup fails, which ends the test.
        val details = (helper.getPrescriptionDetail("P1001", "R6012347") as PrescriptionDetailResult.Success).prescriptionDetail

        assertEquals("Atorvastatin 20 MG Tablet", details.drugName)
        assertEquals(3, details.refillsRemainingCount)
        // refillHistory is nullable, and the !! fails the test if it is missing. Amounts are
        // compared as strings, in the order returned.
        assertEquals(listOf("10.00", "12.50"), details.refillHistory!!.map { it.amountPaid })
    }

    @Test
    fun anUnknownPrescriptionFails() = runBlocking {
        // The failure carries the status and the endpoint's path template with its placeholders
        // unfilled, not the requested patient and Rx numbers.
        assertEquals(PrescriptionDetailResult.Failure(404, "/mobilepharmacy/prescription-details/{patientNumber}/{rxRecordNumber}"),
            helper.getPrescriptionDetail("P1001", "R0000000"))
    }
}
