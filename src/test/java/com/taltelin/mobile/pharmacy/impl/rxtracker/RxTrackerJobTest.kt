package com.taltelin.mobile.pharmacy.impl.rxtracker

import com.taltelin.backend.Backend
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.rxtracker.service.RxTrackerService
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerHelper
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerManager
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.wiring.modules.api.RxTrackerApiModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Tracking a patient's prescriptions from the pharmacy's text message link, without signing in. */
@RunWith(RobolectricTestRunner::class)
class RxTrackerJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    private fun helper(): RxTrackerHelper {
        val retrofit = pharmacyRetrofit(backend, context, null, PharmacyUtil())
        return RxTrackerHelper(RxTrackerManager(RxTrackerService(RxTrackerApiModule().provideRxTrackerApi(retrofit)),
            TestTaltelinBannerFactory.createTestTaltelinBanner()))
    }

    @Test
    fun theLinkAsksForTheBirthDateThenShowsThePrescriptionsByStatus() = runBlocking {
        val helper = helper()
        assertEquals(RxTrackerResult.DOBRequired("Sam"), helper.getRxTrackerForLink("rx-p1001").result)
        assertEquals(RxTrackerResult.InvalidDOB("Sam", 200), helper.getRxTrackerForLink("rx-p1001", "01/01/1990").result)

        val tracker = (helper.getRxTrackerForLink("rx-p1001", "04/12/1985").result as RxTrackerResult.Success).resultMap
        assertEquals(2, tracker.readyForPickupCount)
        assertEquals(1, tracker.inProgressCount)
        assertEquals(listOf("6012345", "6012347"),
            tracker.readyForPickup.values.flatMap { it.patientMap.values.flatten() }.map { it.rxNumber }.sorted())
    }

    @Test
    fun anUnknownLinkIsInvalid() = runBlocking {
        assertEquals(RxTrackerResult.InvalidLink, helper().getRxTrackerForLink("rx-unknown", "04/12/1985").result)
    }
}
