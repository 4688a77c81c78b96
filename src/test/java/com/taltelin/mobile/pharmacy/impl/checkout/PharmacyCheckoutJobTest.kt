/*
 * Checks online payment at the service level, with no screens. After sign-in, the test lists the
 * tracked prescriptions the tracker allows payment for, turns them into checkout items and submits
 * them through PharmacyCheckoutService with a card. It then confirms that none are payable any
 * more and that a second identical submission fails.
 */
package com.taltelin.mobile.pharmacy.impl.checkout

import com.taltelin.backend.Backend
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutItem
import com.taltelin.mobile.pharmacy.impl.checkout.service.PharmacyCheckoutService
import com.taltelin.mobile.pharmacy.impl.checkout.service.PharmacyCheckoutService.SubmitPaymentResult
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.trackedPrescriptions
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyCheckoutApiModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Paying for prescriptions online: the ones the Rx tracker allows payment for, with the default card. */
@RunWith(RobolectricTestRunner::class)
class PharmacyCheckoutJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same instance goes to sign-in and to the Retrofit builder, and is later asked for
     * patient profiles.
     */
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aPaidPrescriptionIsNoLongerDue() {
        // Sign-in uses its own Retrofit client. The client built next for the service shares the
        // same pharmacyUtil.
        signInToPharmacy(backend, context, pharmacyRetrofit(backend, context, null, pharmacyUtil), pharmacyUtil)
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        val service = PharmacyCheckoutService(PharmacyCheckoutApiModule().providePharmacyCheckoutApi(retrofit))
        // Keeps only the prescriptions flagged isAllowPayment. This list is what gets paid.
        val due = trackedPrescriptions(retrofit).map(RxWrapper::build).filter { it.isAllowPayment }
        // Each checkout item carries the record number, fill sequence, facility and patient of one
        // payable prescription.
        val items = due.map { PharmacyCheckoutItem(it.recordNumber, it.fillSequence, it.facilityId, it.patientId) }
        // Pays as the first patient in sorted profile order. first() throws if sign-in left no
        // profiles.
        val self = pharmacyUtil.getPatientProfilesSorted().first().patientId

        assertEquals(listOf("6012345", "6012346"), due.map { it.rxNumber }.sorted())
        // Kept as a lambda so the identical submission can run twice. runBlocking on IO blocks the
        // test thread until submitPayment returns.
        val pay = { runBlocking(Dispatchers.IO) { service.submitPayment("card-visa", "4111222233334444", items, self) } }
        assertEquals(SubmitPaymentResult.Success, pay())

        // After a successful payment, the tracker reports no prescription as payable.
        assertEquals(emptyList<RxWrapper>(), trackedPrescriptions(retrofit).map(RxWrapper::build).filter { it.isAllowPayment })
        // Submitting the same items again fails, since nothing in them is still due.
        assertEquals(SubmitPaymentResult.Failed, pay())
    }
}
