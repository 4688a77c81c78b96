/*
 * Checks delivery at the manager level against a signed-in local Backend. The tracked
 * prescriptions and the first one's pharmacy feed buildRxDeliveryMap, whose deliverable
 * prescriptions are passed to getDeliveryOptions. The offered option's first date then goes to
 * submitDeliveryOrder, first with the wallet's expired card and then with its default card. Each
 * manager call returns a flow, and first() takes its first result. A second test builds the
 * manager without signing in and expects Unauthorized.
 */
package com.taltelin.mobile.pharmacy.impl.delivery

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.delivery.service.RxDeliveryService
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager.DeliveryMapResult
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager.DeliveryOptionsResult
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager.SubmitDeliveryResult
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillStatus
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.mobile.pharmacy.impl.wallet.service.GetPharmacyCardsResult
import com.taltelin.mobile.pharmacy.impl.wallet.service.PharmacyWalletServiceManager
import com.taltelin.mobile.pharmacy.impl.wallet.util.PharmacyWalletHelper
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.trackedPrescriptions
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyWalletApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.RxDeliveryApiModule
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

/** Getting ready prescriptions delivered: the deliverable ones per patient, the options, and the order paid by card. */
@RunWith(RobolectricTestRunner::class)
class RxDeliveryJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun readyPrescriptionsAreDeliveredOnAnOfferedDateWithAValidCard() = runBlocking {
        signInToPharmacy(backend, context, pharmacyRetrofit(backend, context, null, pharmacyUtil), pharmacyUtil)
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        // The manager runs its calls on Dispatchers.IO through a service over the Retrofit client
        // built after sign-in.
        val manager = RxDeliveryManager(pharmacyUtil, Dispatchers.IO, RxDeliveryService(RxDeliveryApiModule().provideRxDeliveryApi(retrofit)))
        val refills = trackedPrescriptions(retrofit)
        // The pharmacy is taken from the first tracked prescription's fill location. The test
        // banner is used when no banner is known for it.
        val pharmacy = PharmacyStoreDetails.build(refills.first().fillLocation,
            fallbackBanner = TestTaltelinBannerFactory.createTestTaltelinBanner())

        // The cast throws, failing the test, if the first result is anything other than a
        // DeliveryMap.
        val map = manager.buildRxDeliveryMap(refills.map(RxWrapper::build), pharmacy).first() as DeliveryMapResult.DeliveryMap
        // sortedMap holds one list per key, and flatten joins them into every deliverable
        // prescription.
        val deliverable = map.sortedMap.values.flatten()
        assertEquals(listOf("6012345", "6012347"), deliverable.map { it.rxNumber }.sorted())

        // single() requires exactly one delivery option to be offered for these prescriptions at
        // this facility.
        val option = (manager.getDeliveryOptions(deliverable, pharmacy.facilityId).first() as DeliveryOptionsResult.Success).options.single()
        // The wallet is read over the same signed-in client. The cast fails the test if the card
        // list could not be fetched.
        val cards = (PharmacyWalletHelper(PharmacyWalletServiceManager(PharmacyWalletApiModule().provideWalletApi(retrofit))).getCardList()
            as GetPharmacyCardsResult.Success).cardList
        // Uses the first offered date of the option.
        val date = option.deliveryDates.first()

        // The wallet must hold exactly one expired card. Ordering with it must give a Failure.
        val declined = manager.submitDeliveryOrder(pharmacy.facilityId, cards.single { it.isExpired }.cardId, date, deliverable).first()
        assertTrue(declined is SubmitDeliveryResult.Failure)
        // The same order with the one default card succeeds.
        assertEquals(SubmitDeliveryResult.Success,
            manager.submitDeliveryOrder(pharmacy.facilityId, cards.single { it.isDefault }.cardId, date, deliverable).first())

        // Re-reads the tracker from the backend, so the check covers the stored state and not the
        // manager's view of it.
        val delivered = trackedPrescriptions(retrofit).map(RxWrapper::build).filter { it.status == RefillStatus.Delivery }
        assertEquals(listOf("6012345", "6012347"), delivered.map { it.rxNumber }.sorted())
        // The delivered prescriptions get Empty options, so they cannot be ordered for delivery
        // again.
        assertEquals(DeliveryOptionsResult.Empty, manager.getDeliveryOptions(delivered, pharmacy.facilityId).first())
    }

    @Test
    fun withoutAPharmacySessionTheOptionsAreUnauthorized() = runBlocking {
        // No sign-in happens before this client is built, so the options call is made without a
        // pharmacy session.
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        val manager = RxDeliveryManager(pharmacyUtil, Dispatchers.IO, RxDeliveryService(RxDeliveryApiModule().provideRxDeliveryApi(retrofit)))
        // Built by hand from positional arguments, with payment and delivery both flagged as
        // allowed.
        val rx = RxWrapper("P1001", PharmacyEndpoints.PHARMACY_FACILITY_ID, "6012345", "R6012345", "1", "Amoxicillin 500 MG Capsule",
            RefillStatus.ReadyForPickup, null, null, null, 12.5, isAllowPayment = true, isAllowDelivery = true, isRefillable = false,
            isHidden = false, paymentCardType = null, paymentCardLastFour = null, promiseTime = null, lastFilled = null, pillCount = null)

        // The facility id comes from the endpoint constant, the same one the hand-built
        // prescription names.
        assertEquals(DeliveryOptionsResult.Unauthorized, manager.getDeliveryOptions(listOf(rx), PharmacyEndpoints.PHARMACY_FACILITY_ID).first())
    }
}
