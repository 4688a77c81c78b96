/*
 * Calls PharmacyMenuHelper.fetchStatusSummary directly against a fresh Backend, without any
 * pharmacy sign-in, and checks only the first result the flow emits.
 */
package com.taltelin.mobile.pharmacy.impl.menu

import com.taltelin.backend.Backend
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.menu.util.PharmacyMenuHelper
import com.taltelin.mobile.pharmacy.impl.menu.util.PharmacyMenuHelper.StatusSummaryResult
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.wiring.modules.api.PatientProfileApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyMenuApiModule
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

/** The pharmacy hub's Rx status summary: the signed-in patient's prescriptions counted by status. */
@RunWith(RobolectricTestRunner::class)
class PharmacyMenuJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Never signed in, so the helper's client carries no pharmacy session.
     */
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
    fun withoutPharmacySessionTheSummaryIsUnauthorized() = runBlocking {
        // first() takes the first emission and then stops collecting, so the test does not wait on
        // any later results.
        assertEquals(StatusSummaryResult.Unauthorized, helper().fetchStatusSummary().first())
    }
}
