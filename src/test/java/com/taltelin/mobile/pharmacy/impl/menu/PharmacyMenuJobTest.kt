package com.taltelin.mobile.pharmacy.impl.menu

import com.taltelin.backend.Backend
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.menu.util.PharmacyMenuHelper
import com.taltelin.mobile.pharmacy.impl.menu.util.PharmacyMenuHelper.StatusSummaryResult
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.PatientProfileApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyMenuApiModule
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

/** The pharmacy hub's Rx status summary: the signed-in patient's prescriptions counted by status. */
@RunWith(RobolectricTestRunner::class)
class PharmacyMenuJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    private fun helper(): PharmacyMenuHelper {
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        return PharmacyMenuHelper(PatientProfileApiModule().providePatientProfileApi(retrofit),
            PharmacyMenuApiModule().providePharmacyMenuApi(retrofit), Dispatchers.IO)
    }

    @Test
    fun theStatusSummaryCountsTheSignedInPatientsPrescriptions() = runBlocking {
        signInToPharmacy(backend, context, pharmacyRetrofit(backend, context, null, pharmacyUtil), pharmacyUtil)
        val helper = helper()

        val summary = (helper.fetchStatusSummary().first() as StatusSummaryResult.Success).data

        val statuses = summary.statusSummary!!.single().statuses.associate { it.status to it.count }
        assertEquals(mapOf("READY_FOR_PICKUP" to 2, "IN_PROGRESS" to 1), statuses)
        assertEquals(1, summary.refillCount)
        assertTrue(helper.isPatientProfileActive())
    }

    @Test
    fun withoutPharmacySessionTheSummaryIsUnauthorized() = runBlocking {
        assertEquals(StatusSummaryResult.Unauthorized, helper().fetchStatusSummary().first())
    }
}
