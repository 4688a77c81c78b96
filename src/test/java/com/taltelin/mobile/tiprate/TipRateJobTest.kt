/*
 * Builds TipRateViewModel over the Moshi TipRateApi, signed in to a fresh in-process Backend in
 * setUp, and checks that a completed pickup order refuses a tip. In that case the view model's tip
 * goes back to zero and the backend total stays unchanged. completedOrder places a one-line order
 * for the signed-in user and marks it completed. await pumps the main looper until a Job finishes.
 */
package com.taltelin.mobile.tiprate

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.tiprate.network.TipRateApi
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Tipping a delivered order: the tip the shopper picks changes the order's total at the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TipRateJobTest {
    private lateinit var backend: Backend
    private lateinit var viewModel: TipRateViewModel
    private lateinit var shopperId: String
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        val token = signIn(backend)
        shopperId = backend.area(IdentityEndpoints::class.java).users.values.single().id
        val network = NetworkModule()
        val api = network.provideMoshiRetrofit(signedInRetrofit(backend, context, token), network.provideMoshi())
            .create(TipRateApi::class.java)
        viewModel = TipRateViewModel(api, TestTaltelinBannerFactory.createTestTaltelinBanner())
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Two items at 5.00 give a total of 10.0, the figure the test expects to stay untouched.
     */
    private fun completedOrder(purchaseType: String) = backend.area(PurchasesEndpoints::class.java)
        .placeOrder(shopperId, purchaseType, "01400943", "Main Street", listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 5.00)))
        .also { it.status = PurchasesEndpoints.COMPLETED }

    /**
     * Idles the Robolectric main looper every 20 ms until the job completes or 10 seconds pass,
     * and does not fail on timeout. It does no final idle after completion.
     */
    private fun await(job: Job) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPickupCannotBeTippedAndTheTipGoesBack() {
        val order = completedOrder("Pickup")
        await(viewModel.loadOrder(order.orderNo))

        // A tip of 2.0 is asked for on an order of 10.0. The backend refuses it for a pickup, and
        // the view model must roll its tip back to 0.0.
        await(viewModel.updateTip(2.0))

        assertEquals(0.0, viewModel.tipAmount.value, 0.0)
        assertEquals(10.0, order.total, 0.001)
    }
}
