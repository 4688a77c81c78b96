/*
 * Tests prescription history and digital receipts against an in-process Backend started fresh for
 * each test. helper() wires PrescriptionHistoryHelper over two managers built on one pharmacy
 * Retrofit client. patientNumber() signs in and reads the only patient's number from the backend's
 * data. Tests that expect data call patientNumber() before helper(), while the unauthorized test
 * never signs in. Receipt calls return flows, and the tests take only the first emission of each.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.DigitalReceiptService
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.PrescriptionHistoryService
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.DigitalReceiptManager
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.DigitalReceiptManager.DigitalReceiptDetailsResult
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.DigitalReceiptManager.DigitalReceiptsResult
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryHelper
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryManager
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryResult
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.PrescriptionHistoryApiModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The signed-in patient's prescription history and their FSA/HSA digital receipts. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionHistoryJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Builds a new client and helper on each call, with both API clients sharing that one
     * Retrofit.
     */
    private fun helper(): PrescriptionHistoryHelper {
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        val module = PrescriptionHistoryApiModule()
        return PrescriptionHistoryHelper(
            PrescriptionHistoryManager(PrescriptionHistoryService(module.providePrescriptionHistoryApi(retrofit))),
            DigitalReceiptManager(DigitalReceiptService(module.provideDigitalReceiptApi(retrofit)), Dispatchers.IO))
    }

    /**
     * Signs in through a Retrofit client of its own; each test that expects data calls this before
     * using the helper.
     */
    private fun patientNumber(): String {
        signInToPharmacy(backend, context, pharmacyRetrofit(backend, context, null, pharmacyUtil), pharmacyUtil)
        // The two single() calls require one account with exactly one patient, as nothing in this
        // file adds another.
        return backend.area(PharmacyEndpoints::class.java).accounts.values.single().patients.single().patientNumber
    }

    @Test
    fun theHistorySplitsRecentFromPastFills() = runBlocking {
        val patientNumber = patientNumber()

        // The cast throws ClassCastException on any result other than Success.
        val history = (helper().getPrescriptionHistory(patientNumber) as PrescriptionHistoryResult.Success).wrapper

        val drugs = listOf("Amoxicillin 500 MG Capsule", "Lisinopril 10 MG Tablet", "Atorvastatin 20 MG Tablet")
        // All three prescriptions are recent, and only Lisinopril has no last-filled date.
        assertEquals(drugs, history.recentOrders.map { it.dispensedProduct.drugName })
        assertEquals(listOf("Lisinopril 10 MG Tablet"),
            history.recentOrders.filter { it.lastFilledDateString == null }.map { it.dispensedProduct.drugName })
        assertEquals(drugs, history.pastOrders.map { it.dispensedProduct.drugName })
        // The fill still in progress is recent only: every past fill was filled.
        assertTrue(history.pastOrders.none { it.lastFilledDateString == null })
    }

    @Test
    fun aReceiptListsThePrescriptionsPaidOnline() = runBlocking {
        val patientNumber = patientNumber()
        val helper = helper()

        // first() takes the flow's first emission, and single() requires exactly one receipt.
        val receipt = (helper.getDigitalReceipts(patientNumber).first() as DigitalReceiptsResult.Success).digitalReceipts.single()
        val details = (helper.getDigitalReceiptDetails(patientNumber, receipt.orderId).first() as DigitalReceiptDetailsResult.Success).receiptDetails

        // The receipt holds three prescriptions totalling 37.5, the same as the sum of the
        // details' line amounts. Each comparison allows 0.001 to absorb floating-point rounding.
        assertEquals(3, receipt.prescriptionsCount)
        assertEquals(37.5, receipt.total, 0.001)
        assertEquals(receipt.total, details.prescriptions.sumOf { it.amount }, 0.001)
    }

    @Test
    fun withoutPharmacySessionTheReceiptsAreUnauthorized() = runBlocking {
        // With no sign-in the receipts request has no pharmacy session and comes back as the
        // Unauthorized result.
        assertEquals(DigitalReceiptsResult.Unauthorized, helper().getDigitalReceipts("P1001").first())
    }
}
