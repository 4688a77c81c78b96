package com.taltelin.mobile.pharmacy.impl.checkout

import android.os.Looper
import androidx.lifecycle.LiveData
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.checkout.service.PharmacyCheckoutService
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutSteps
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutViewModel
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.PharmacyReviewOrderViewModel
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.PharmacyReviewOrderViewModel.ReviewOrderViewState
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.submitpayment.SubmitPaymentViewModel
import com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.submitpayment.SubmitPaymentViewModel.SubmitPaymentViewState
import com.taltelin.mobile.pharmacy.impl.checkout.util.CheckoutMapResult
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutAnalytics
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutDataManager
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutHelper
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutManager
import com.taltelin.mobile.pharmacy.impl.rxtracker.service.RxTrackerService
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerHelper
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerManager
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult
import com.taltelin.mobile.pharmacy.impl.wallet.service.PharmacyWalletServiceManager
import com.taltelin.mobile.pharmacy.impl.wallet.util.PharmacyWalletHelper
import com.taltelin.mobile.pharmacy.pharmacyRetrofit
import com.taltelin.mobile.pharmacy.signInToPharmacy
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyCheckoutApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.PharmacyWalletApiModule
import com.taltelin.mobile.pharmacy.wiring.modules.api.RxTrackerApiModule
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pay online through the checkout screens: the one prescription with a price due, paid with the default card. */
@RunWith(RobolectricTestRunner::class)
class PayOnlineScreensJobTest {
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    private val pharmacyUtil = PharmacyUtil()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    /** Runs the main looper until [state] holds a value. */
    private fun <T> settled(state: LiveData<T>): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            state.value?.let { return it }
            Thread.sleep(10)
        }
        return state.value
    }

    @Test
    fun thePrescriptionWithAPriceDueIsPaidWithTheDefaultCard() {
        backend.area(PharmacyEndpoints::class.java).accounts.values.single().patients.single().loyaltyCardNumber = "48000012345"
        val retrofit = pharmacyRetrofit(backend, context, null, pharmacyUtil)
        signInToPharmacy(backend, context, retrofit, pharmacyUtil)
        val tracker = RxTrackerHelper(RxTrackerManager(RxTrackerService(RxTrackerApiModule().provideRxTrackerApi(retrofit)),
            TestTaltelinBannerFactory.createTestTaltelinBanner()))
        val checkoutHelper = PharmacyCheckoutHelper(PharmacyCheckoutManager(PharmacyCheckoutService(
            PharmacyCheckoutApiModule().providePharmacyCheckoutApi(retrofit))))
        val due = runBlocking {
            checkoutHelper.getPharmacyCheckout((tracker.getRxTrackerStatus() as RxTrackerResult.Success).resultMap.readyForPickup)
        } as CheckoutMapResult.Success
        val dataManager = PharmacyCheckoutDataManager()
        val analytics = PharmacyCheckoutAnalytics(Telemeter(emptySet(), emptySet()))

        val checkout = PharmacyCheckoutViewModel(dataManager)
        checkout.init(due.mapWrapper)
        assertEquals(PharmacyCheckoutSteps.PrescriptionSelector, settled(checkout.checkoutNavigation))

        val review = PharmacyReviewOrderViewModel(dataManager, checkoutHelper,
            PharmacyWalletHelper(PharmacyWalletServiceManager(PharmacyWalletApiModule().provideWalletApi(retrofit))),
            pharmacyUtil, analytics)
        review.init()
        val order = settled(review.reviewOrderViewState) as ReviewOrderViewState.Success
        assertEquals("card-visa", order.paymentCard?.cardId)
        assertTrue(order.enableCheckoutButtons)

        val submit = SubmitPaymentViewModel(dataManager, checkoutHelper, analytics, pharmacyUtil)
        submit.init()
        assertEquals(1, (settled(submit.viewState) as SubmitPaymentViewState.Success).prescriptionCount)

        val stillDue = runBlocking {
            checkoutHelper.getPharmacyCheckout((tracker.getRxTrackerStatus() as RxTrackerResult.Success).resultMap.readyForPickup)
        }
        assertEquals(CheckoutMapResult.AllPrescriptionIneligibleForOnlinePay, stillDue)
    }
}
