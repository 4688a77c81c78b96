/*
 * Drives SubstitutionsViewModel against an in-process Backend. setUp signs in, places a two-item
 * pickup order for the only user, and builds the view model from the Moshi Retrofit API and an
 * EnrichedProductFetcher that share one signed-in Retrofit. Each test registers substitute offers
 * on the backend and loads the order. It then submits choices and checks both the view model's
 * state and what the backend recorded on each offer. load and submit return Jobs, and await pumps
 * the main looper until those Jobs complete.
 */
package com.taltelin.mobile.substitutions

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.backend.endpoints.SubstitutionsEndpoints
import com.taltelin.mobile.ApplicationBuild
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.postorder.di.SubstitutionsViewModelModule
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Reviewing the substitutes a store offers for an order: the shopper's choices are saved at the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubstitutionsJobTest {
    private lateinit var backend: Backend
    private lateinit var order: PurchasesEndpoints.Order
    private lateinit var viewModel: SubstitutionsViewModel
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        val token = signIn(backend)
        // single() requires signIn to have created exactly one user, and the order is placed for
        // that user, the one the token signs in.
        val shopperId = backend.area(IdentityEndpoints::class.java).users.values.single().id
        order = backend.area(PurchasesEndpoints::class.java).placeOrder(shopperId, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item(MILK, "Whole Milk", 2, 3.99), PurchasesEndpoints.Item(EGGS, "Large Eggs", 1, 2.79)))
        val banner = TestTaltelinBannerFactory.createTestTaltelinBanner()
        val retrofit = signedInRetrofit(backend, context, token)
        val network = NetworkModule()
        viewModel = SubstitutionsViewModel(
            SubstitutionsViewModelModule.provideSubstitutionsALayerApi(network.provideMoshiRetrofit(retrofit, network.provideMoshi())),
            EnrichedProductFetcher(EnrichedProductWebServiceAdapter(retrofit, context), context, CrashlyticsLoggerDelegate(),
                ApplicationBuild(context, banner)),
            banner
        )
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Work queued on the Robolectric main looper runs only while the looper is idled, so this
     * idles it every 20 ms until the job completes or 10 seconds pass. A timeout does not throw,
     * and the assertions that follow fail instead.
     */
    private fun await(job: Job) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One more idle after completion runs whatever was posted last, so the state read next is
        // current.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theShoppersChoicesAreSaved() {
        val substitutions = backend.area(SubstitutionsEndpoints::class.java)
        val milkOffer = substitutions.offer(order.orderNo, MILK, REDUCED_FAT_MILK)
        val eggsOffer = substitutions.offer(order.orderNo, EGGS, BANANAS)
        await(viewModel.load(order.orderNo))
        // The cast throws if loading ended in any state other than Loaded.
        val loaded = (viewModel.state.value as SubstitutionsViewModel.State.Loaded).order
        assertEquals(listOf(MILK, EGGS), loaded.actionableItems.map { it.upc })
        // The offer was registered with UPCs only, so this description is looked up from the
        // backend.
        assertEquals("Reduced Fat 2% Milk", loaded.upcDetails[REDUCED_FAT_MILK]?.description)

        // Only eggs gets an explicit choice. Milk is left untouched, and the backend records it as
        // accepted below, so an unset choice is submitted as acceptance.
        viewModel.setChoice(EGGS, false)
        await(viewModel.submit(order.orderNo))

        assertEquals(SubstitutionsViewModel.State.Submitted, viewModel.state.value)
        assertEquals(true, milkOffer.accepted)
        assertEquals(false, eggsOffer.accepted)
        // Loading again after a submit yields Submitted rather than Loaded, so an order that has
        // been reviewed is not offered for review again.
        await(viewModel.load(order.orderNo))
        assertEquals(SubstitutionsViewModel.State.Submitted, viewModel.state.value)
    }

    @Test
    fun choicesAfterTheOrderIsFilledAreRefused() {
        val offer = backend.area(SubstitutionsEndpoints::class.java).offer(order.orderNo, MILK, REDUCED_FAT_MILK)
        await(viewModel.load(order.orderNo))
        // Completing the order after it has loaded makes the backend refuse the submit. The view
        // model must then be Failed, and the offer must stay undecided (null).
        order.status = PurchasesEndpoints.COMPLETED

        await(viewModel.submit(order.orderNo))

        assertEquals(SubstitutionsViewModel.State.Failed, viewModel.state.value)
        assertNull(offer.accepted)
    }

    /**
     * UPC strings for the order's items and for the offered substitutes; the assertions depend
     * only on which of them are equal.
     */
    companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060933"
        const val REDUCED_FAT_MILK = "0001111041600"
        const val BANANAS = "0000000004011"
    }
}
