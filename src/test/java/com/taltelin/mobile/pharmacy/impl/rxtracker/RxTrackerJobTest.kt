/*
 * Exercises prescription tracking against a fresh backend through an RxTrackerHelper built per
 * test over a Retrofit pointed at that backend. Two tests follow a tracker link without signing
 * in. In the first, a call with no birth date asks for one, a wrong date is refused, and the right
 * date returns the prescriptions grouped by status. The third test signs in through a PharmacyUtil
 * and passes that same util to both the helper and the checkout wiring. It then feeds the
 * tracker's ready-for-pickup map into checkout to see which prescriptions can be paid online.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker

import com.taltelin.backend.Backend
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.checkout.service.PharmacyCheckoutService
import com.taltelin.mobile.pharmacy.impl.checkout.util.CheckoutMapResult
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutHelper
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutManager
import com.taltelin.mobile.pharmacy.impl.rxtracker.service.RxTrackerService
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerHelper
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerManager
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyCheckoutApiModule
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

    /**
     * The default util is new and never signed in, which is what the link tests want. The sign-in
     * test passes its own util so that the retrofit is built over the util that was signed in.
     */
    private fun helper(pharmacyUtil: PharmacyUtil = PharmacyUtil()): RxTrackerHelper {
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        return RxTrackerHelper(RxTrackerManager(RxTrackerService(RxTrackerApiModule().provideRxTrackerApi(retrofit)),
            TestTaltelinBannerFactory.createTestTaltelinBanner()))
    }

    @Test
    fun theLinkAsksForTheBirthDateThenShowsThePrescriptionsByStatus() = runBlocking {
        val helper = helper()
        // With no birth date, the link answers with the patient's first name and a request for the
        // date, and no prescriptions yet.
        assertEquals(RxTrackerResult.DOBRequired("Sam"), helper.getRxTrackerForLink("rx-p1001").result)
        // A wrong date gives InvalidDOB, still carrying the same name.
        assertEquals(RxTrackerResult.InvalidDOB("Sam", 200), helper.getRxTrackerForLink("rx-p1001", "01/01/1990").result)

        // Only the matching date gives Success; the cast fails the test for any other result.
        val tracker = (helper.getRxTrackerForLink("rx-p1001", "04/12/1985").result as RxTrackerResult.Success).resultMap
        assertEquals(2, tracker.readyForPickupCount)
        assertEquals(1, tracker.inProgressCount)
        // The ready map is nested two levels deep: each outer value holds a patientMap of lists,
        // so both levels are flattened. Sorting makes the comparison independent of map order.
        assertEquals(listOf("6012345", "6012347"),
            tracker.readyForPickup.values.flatMap { it.patientMap.values.flatten() }.map { it.rxNumber }.sorted())
    }

    @Test
    fun anUnknownLinkIsInvalid() = runBlocking {
        // An unknown link gives InvalidLink even with the date that succeeds for the known link.
        assertEquals(RxTrackerResult.InvalidLink, helper().getRxTrackerForLink("rx-unknown", "04/12/1985").result)
    }

    @Test
    fun theSignedInPatientsPayablePrescriptionsGoToPayOnline() = runBlocking {
        val pharmacyUtil = PharmacyUtil()
        // Signs in through a retrofit of its own. What the later helper and checkout share is the
        // util, not this retrofit.
        signInToPharmacy(backend, context, pharmacyRetrofit(backend, context, null, pharmacyUtil), pharmacyUtil)
        // getRxTrackerStatus takes no link, so it relies on the signed-in util passed to the
        // helper.
        val tracker = (helper(pharmacyUtil).getRxTrackerStatus() as RxTrackerResult.Success).resultMap
        val checkout = PharmacyCheckoutHelper(PharmacyCheckoutManager(PharmacyCheckoutService(
            PharmacyCheckoutApiModule().providePharmacyCheckoutApi(pharmacyRetrofit(backend, context, null, pharmacyUtil)))))

        // Of the two ready prescriptions only the one with a price due can be paid online.
        val result = checkout.getPharmacyCheckout(tracker.readyForPickup) as CheckoutMapResult.Success
        // Flattens the checkout map the same way as the tracker map and compares ids: of the two
        // ready prescriptions, only one remains.
        assertEquals(listOf("6012345"), result.mapWrapper.pharmacyMap.values.flatMap { it.patientMap.values.flatten() }.map { it.id })
        // mixedList is true here, with the ready list holding both a payable and an unpayable
        // prescription.
        assertEquals(true, result.mixedList)
    }
}
