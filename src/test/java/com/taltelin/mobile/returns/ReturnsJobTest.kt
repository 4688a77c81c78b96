/*
 * Drives ReturnsViewModel against a backend started for each test, with a real
 * SubmitReturnInteractor over a signed-in Moshi Retrofit. `setUp` places a two-item order (two
 * milk, one bread) for the signed-in shopper, marks it completed, sets that shopper as the active
 * profile and hands the order to the view model. The tests set refund quantities and reasons
 * directly on the view model's item objects, step through review and submit, and then check the
 * view model's state and the order's `refunded` map on the backend.
 */
package com.taltelin.mobile.returns

import android.content.Context
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.http.signIn
import com.taltelin.mobile.http.signedInRetrofit
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.model.PricingInfo
import com.taltelin.mobile.returns.impl.analytics.RefundsAnalytics
import com.taltelin.mobile.returns.impl.network.ReturnsApi
import com.taltelin.mobile.returns.impl.network.ReturnsRequestMapper
import com.taltelin.mobile.returns.impl.network.SubmitReturnInteractor
import com.taltelin.mobile.returns.impl.view.ReturnsState
import com.taltelin.mobile.returns.impl.view.ReturnsViewModel
import com.taltelin.mobile.returns.impl.view.result.ReturnsResultScreenState
import com.taltelin.mobile.returns.model.ReturnReason
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.returns.model.ReturnableOrder
import com.taltelin.mobile.returns.model.TALTELIN_SELLER_ID
import com.taltelin.telemetry.Telemeter
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Returning items of a completed order: the backend stand-in refunds what the shopper chose. */
@RunWith(RobolectricTestRunner::class)
class ReturnsJobTest {
    private lateinit var backend: Backend
    private lateinit var order: PurchasesEndpoints.Order
    private lateinit var viewModel: ReturnsViewModel
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        val token = signIn(backend)
        // `single()` checks that signing in left exactly one user in the backend.
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        order = backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49), PurchasesEndpoints.Item("0007225003706", "Bread", 1, 2.99)))
        order.status = PurchasesEndpoints.COMPLETED

        val network = NetworkModule()
        val api = network.provideMoshiRetrofit(signedInRetrofit(backend, context, token), network.provideMoshi())
            .create(ReturnsApi::class.java)
        val profiles = DefaultCustomerProfileRepository(SharedPreferencesManager(context))
        // The request mapper is built on this repository, so the active profile set here is the
        // one it can read.
        profiles.setActiveProfile(ExpandedCustomerProfileEntity(CustomerProfileEntity(profileId = shopper.id)))
        viewModel = ReturnsViewModel(
            SubmitReturnInteractor(api, ReturnsRequestMapper(profiles)),
            RefundsAnalytics(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined))
        )
        // Every item comes from the backend order through `returnable`, so UPCs and quantities
        // match what the backend knows.
        viewModel.setOrder(ReturnableOrder(order.items.map(::returnable), order.orderNo, order.orderNo, LocalDate.now(),
            PurchaseType.Pickup, null, "Taltelin", "00943"))
    }

    @After
    fun tearDown() = backend.close()

    /**
     * The quantity becomes a Double and the total is quantity × unit price: milk gives 2 × 3.49 =
     * 6.98. Items are counted in EA.
     */
    private fun returnable(item: PurchasesEndpoints.Item) = ReturnableItem(item.upc, item.description, null,
        item.quantity.toDouble(), 0.0, null, PricingInfo(item.unitPrice, item.unitPrice, item.quantity * item.unitPrice, false, emptyList(), 0.0),
        "Taltelin", TALTELIN_SELLER_ID, false, "EA", true, false)

    /**
     * The loop polls the returned job for up to 10 000 ms while it runs the main looper. It never
     * asserts completion itself, so a timeout shows up in the state checks that follow.
     */
    private fun submit() {
        val job = viewModel.onSubmitReturnButtonClicked()
        val deadline = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theChosenItemsAreRefunded() {
        // The test changes the view model's own item object, and `updateItemCount` then recounts
        // from it.
        val milk = viewModel.allItems.first { it.description == "Milk" }
        milk.quantityToRefund = 1.0
        viewModel.updateItemCount()
        assertEquals(1, viewModel.itemCountState.value)

        // Without a reason the review does not open.
        viewModel.onReviewButtonClicked()
        assertEquals(ReturnsState.Select, viewModel.state.value)

        // Once the chosen item has a reason, review opens.
        milk.returnReason = ReturnReason.DAMAGED_ITEM
        viewModel.onReviewButtonClicked()
        assertEquals(ReturnsState.Review, viewModel.state.value)
        submit()

        assertEquals(ReturnsState.Result, viewModel.state.value)
        assertEquals(ReturnsResultScreenState.Submitted, viewModel.resultState)
        // Only milk's UPC is refunded, with one unit; bread, which had no quantity chosen, is
        // absent.
        assertEquals(mapOf("0001111041700" to 1.0), order.refunded.toMap())
    }

    @Test
    fun aReturnWithNothingSelectedFails() {
        // Unlike the missing-reason case, review opens with nothing chosen; the failure comes only
        // from the submission.
        viewModel.onReviewButtonClicked()
        assertEquals(ReturnsState.Review, viewModel.state.value)
        submit()

        // The failed submission shows a dialog, keeps the review open and refunds nothing.
        assertEquals(ReturnsViewModel.DialogMessage.SubmissionFailed, viewModel.dialog.value)
        assertEquals(ReturnsState.Review, viewModel.state.value)
        assertTrue(order.refunded.isEmpty())
    }

    @Test
    fun weighedItemsCountOnceAndEditingPutsTheChosenItemsFirst() {
        val bread = viewModel.allItems.last()
        bread.quantityToRefund = 1.0
        // Bananas are counted in LB, with 2.5 lb to refund out of 3 bought.
        val bananas = returnable(PurchasesEndpoints.Item("0000000004011", "Bananas", 3, 0.59)).copy(unitOfMeasure = "LB")
        bananas.quantityToRefund = 2.5
        // `setOrder` replaces the list with the current items plus the bananas, so bread keeps its
        // chosen quantity.
        viewModel.setOrder(ReturnableOrder(viewModel.allItems + bananas, order.orderNo, order.orderNo, LocalDate.now(),
            PurchaseType.Pickup, null, "Taltelin", "00943"))
        viewModel.updateItemCount()
        // Bread's 1 plus the bananas counted once gives 2, not 1 + 2.5.
        assertEquals(2, viewModel.itemCountState.value)

        viewModel.onEditClicked()
        // Items with a chosen quantity come first in their earlier order (bread, bananas), then
        // the rest (milk).
        assertEquals(listOf("Bread", "Bananas", "Milk"), viewModel.allItems.map { it.description })
    }
}
