/*
 * Runs two follow-ups of a delivered ship order through the app's real screens against a Backend,
 * which is started for each test instance and closed after each test. completedShipOrder signs the
 * shopper in and places a Ship order that is already COMPLETED. openDetails finds that order in
 * purchase history's list, opens its details screen, waits until the details have loaded and
 * clears any activity starts already queued. Each test then fires an action on the details view
 * model, builds the activity from the intent that was started, and checks what the backend
 * recorded.
 */
package com.taltelin.mobile.purchasehistory

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.backend.endpoints.VendorInboxEndpoints
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.ShipmentStatus
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsAdapterItem
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsViewModel
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryEntryPointImpl
import com.taltelin.mobile.purchasehistory.view.mypurchases.adapter.MyPurchasesAdapter
import com.taltelin.mobile.purchasehistory.view.mypurchases.model.MyPurchasesAdapterItem
import com.taltelin.mobile.returns.impl.view.ReturnsActivity
import com.taltelin.mobile.returns.impl.view.ReturnsState
import com.taltelin.mobile.returns.impl.view.ReturnsViewModel
import com.taltelin.mobile.returns.model.ReturnReason
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.mobile.vendorinbox.ui.VendorInboxActivity
import com.taltelin.mobile.vendorinbox.viewmodel.VendorInboxViewModel
import com.taltelin.oktaauth.signInTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A completed ship order's details in the running app (its own component, the shopper signed in on the app's
 * sign-in page, the order opened from purchase history as its list opens it) lead on to the return of an item,
 * which the backend refunds, and to a marketplace seller's conversation, where the shopper's answer reaches
 * the seller.
 */
@RunWith(RobolectricTestRunner::class)
class CompletedShipOrderJobTest {
    /**
     * Taken from Robolectric's runtime, so the sign-in, the intents and the activities all share
     * this Application.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()

    /**
     * Closes the backend started for this test instance, so no state carries into the next test.
     */
    @After
    fun tearDown() = backend.close()

    /** A ship order the signed-in shopper placed, since delivered. */
    private fun completedShipOrder(vararg items: PurchasesEndpoints.Item): PurchasesEndpoints.Order {
        // Sign-in has to come first: the next line needs the backend to hold exactly one user.
        signInTheApp(app, backend)
        // single() throws unless exactly one user exists, so the order is always placed for the
        // signed-in shopper.
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        // The status is set right after placing, so the order is already COMPLETED when purchase
        // history first loads it.
        return backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Ship", "01400943", "Main Street", items.toList())
            .apply { status = PurchasesEndpoints.COMPLETED }
    }

    /** The order's details, opened from purchase history's list, once loaded. */
    private fun openDetails(order: PurchasesEndpoints.Order): Pair<PurchaseHistoryActivity, PurchaseDetailsViewModel> {
        val entry = PurchaseHistoryEntryPointImpl()
        // The history screen is opened with the entry point's own intent, so its list loads the
        // same way the app's does.
        val history = Robolectric.buildActivity(PurchaseHistoryActivity::class.java, entry.intentForPurchaseHistory(app)).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.my_purchases_recycler_view)
        // awaitMain's result is used as a non-null summary, so the test waits until the list
        // yields the order's summary.
        val summary = awaitMain {
            (list.adapter as MyPurchasesAdapter).items.flatMap {
                // Pending orders sit inside a carousel and past orders sit one per item. Other
                // item kinds add nothing, and the summaries are matched on orderNumber against the
                // backend's orderNo.
                when (it) {
                    is MyPurchasesAdapterItem.PendingOrdersCarousel -> it.list.map { order -> order.orderSummary }
                    is MyPurchasesAdapterItem.PastOrderItem -> listOf(it.order.orderSummary)
                    else -> emptyList<OrderSummary>()
                }
            }.firstOrNull { it.orderNumber == order.orderNo }
        }
        // A second PurchaseHistoryActivity, this time opened on the details of the summary found
        // in the list.
        val details = Robolectric.buildActivity(PurchaseHistoryActivity::class.java, entry.intentForPurchaseDetails(app, summary, null)).setup().get()
        // A ViewModelProvider built on the activity returns the same activity-scoped view model
        // that the details screen uses.
        val viewModel = ViewModelProvider(details)[PurchaseDetailsViewModel::class.java]
        awaitMain { viewModel.state.value as? PurchaseDetailsState.Success }
        // Screens started before (the app's sign-in page) are not the ones the details open.
        while (shadowOf(details).nextStartedActivity != null) Unit
        // The details activity is returned alongside its view model, because the tests read the
        // activity's started intents.
        return details to viewModel
    }

    @Test
    fun aReturnFromTheOrderRefundsTheChosenItem() {
        // Milk is bought twice, so a refund of one unit leaves a second milk unrefunded.
        val milk = PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49)
        val eggs = PurchasesEndpoints.Item("0001111060933", "Large Eggs", 1, 2.79)
        val order = completedShipOrder(milk, eggs)

        val (details, viewModel) = openDetails(order)
        // The delivered order's items stand in its delivered package, not as pending shipment.
        assertEquals(listOf(ShipmentStatus.DELIVERED),
            viewModel.adapterItems.filterIsInstance<PurchaseDetailsAdapterItem.ShipmentHeader>().map { it.shipmentPackage.status })
        // The resulting activity start is read from the details activity, so the queue drained in
        // openDetails leaves this start as the next one.
        viewModel.onRefundClicked()
        val intent = awaitMain { shadowOf(details).nextStartedActivity }
        assertEquals(ReturnsActivity::class.java.name, intent.component?.className)

        val returns = Robolectric.buildActivity(ReturnsActivity::class.java, intent).setup().get()
        // The view model comes from the screen's own viewModelFactory, so it is the instance the
        // screen works with.
        val returnsModel = ViewModelProvider(returns, returns.viewModelFactory)[ReturnsViewModel::class.java]
        // Lists the returnable items in the order's item order.
        assertEquals(listOf(milk.upc, eggs.upc), returnsModel.allItems.map { it.upc })
        // One of the two milks, damaged, chosen on the select page, then reviewed and sent.
        returnsModel.allItems.first { it.upc == milk.upc }.apply {
            quantityToRefund = 1.0
            returnReason = ReturnReason.DAMAGED_ITEM
        }
        // Recounts after the item's fields were changed directly, and must come before review so
        // the chosen quantity is counted.
        returnsModel.updateItemCount()
        returnsModel.onReviewButtonClicked()
        // The model has to be in Review before submitting.
        assertEquals(ReturnsState.Review, returnsModel.state.value)
        returnsModel.onSubmitReturnButtonClicked()

        // Waits until the submission has finished and the model shows its Result state.
        awaitMain { returnsModel.state.value.takeIf { it == ReturnsState.Result } }
        // Only one milk is in the refund, and the eggs do not appear in it.
        assertEquals(mapOf(milk.upc to 1.0), order.refunded.toMap())
    }

    @Test
    fun theSellersConversationOpensFromTheOrderAndTheShoppersAnswerReachesTheSeller() {
        val order = completedShipOrder(PurchasesEndpoints.Item("0081234500012", "Desk Lamp", 1, 24.99))
        // The conversation and the seller's first message exist before the details open, so they
        // are among the messages the details load.
        val inbox = backend.area(VendorInboxEndpoints::class.java)
        val sellerSide = inbox.openConversation(order, "Lamps & Co")
        inbox.sellerWrites(sellerSide, "Your return label is ready.")

        val (details, viewModel) = openDetails(order)
        // singleOrNull gives null for zero or several messages, so the wait ends only when exactly
        // one seller message is loaded.
        viewModel.onMessageClicked(awaitMain { viewModel.vendorMessages.singleOrNull() })
        val intent = awaitMain { shadowOf(details).nextStartedActivity }
        assertEquals(VendorInboxActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(VendorInboxActivity::class.java, intent).setup().get()
        val conversation = ViewModelProvider(screen, screen.viewModelFactory)[VendorInboxViewModel::class.java]
        // At first the conversation screen shows only the seller's message.
        assertEquals(listOf("Your return label is ready."), awaitMain { conversation.conversation.value?.messages }.map { it.body })
        conversation.send("Thanks, it's on its way back.")

        // The seller's side holds its own message and the shopper's reply once the send has
        // reached the backend.
        awaitMain { sellerSide.messages.takeIf { it.size == 2 } }
        assertEquals("CUSTOMER", sellerSide.messages.last().fromType)
        // The conversation shown ends with the shopper's answer.
        assertEquals("Thanks, it's on its way back.", awaitMain { conversation.conversation.value?.messages?.takeIf { it.size == 2 } }.last().body)
    }
}
