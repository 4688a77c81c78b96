/*
 * Checks auto refill against a fresh backend. The test signs the pharmacy session in, builds the
 * auto-refill helper on that Retrofit, and takes the default patient from the session. It first
 * asks for enrollment info, then enrolls at the pharmacy offered, then asks again; the calls must
 * run in that order.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill

import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.backend.Backend
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.autorefill.service.AutoRefillServiceManager
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillHelper
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillManager
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillManager.EnrollPatientResult
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillManager.GetEnrollInfoResult
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.AutoRefillApiModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Auto refill: a signed-in patient not yet enrolled is offered their pharmacy, enrolls there and is then enrolled. */
@RunWith(RobolectricTestRunner::class)
class AutoRefillJobTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One backend per test instance, closed in tearDown.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aPatientEnrollsAtTheOfferedPharmacy() = runBlocking {
        val pharmacyUtil = PharmacyUtil()
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        signInToPharmacy(backend, context, retrofit, pharmacyUtil)
        val helper = AutoRefillHelper(AutoRefillManager(AutoRefillServiceManager(AutoRefillApiModule().provideAutoRefillApi(retrofit)),
            TestTaltelinBannerFactory.createTestTaltelinBanner()), Dispatchers.IO)
        // The default patient exists only after signInToPharmacy has filled pharmacyUtil.
        val patient = pharmacyUtil.getDefaultPatient()!!

        // An unenrolled patient is expected to get EnrollmentRequired with a pharmacy; any other
        // result fails the cast.
        val pharmacy = (helper.getEnrollInfo(patient.patientId) as GetEnrollInfoResult.EnrollmentRequired).pharmacy!!
        assertEquals("Main Street Pharmacy", pharmacy.name)
        // Enrollment uses the offered pharmacy's facility id and the patient's relationship type.
        assertEquals(EnrollPatientResult.Success, helper.enrollInAutoRefill(patient.patientId, pharmacy.facilityId, patient.relationshipType.type))
        // The second lookup shows the enrollment reached the backend.
        assertEquals(GetEnrollInfoResult.AlreadyEnrolled, helper.getEnrollInfo(patient.patientId))
    }
}
