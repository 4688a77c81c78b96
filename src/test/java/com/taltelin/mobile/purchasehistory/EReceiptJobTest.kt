package com.taltelin.mobile.purchasehistory

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.backend.endpoints.SessionEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptFragment
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptViewModel
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsFragment
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsViewModel
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryEntryPointImpl
import com.taltelin.mobile.purchasehistory.view.mypurchases.adapter.MyPurchasesAdapter
import com.taltelin.mobile.purchasehistory.view.mypurchases.model.MyPurchasesAdapterItem
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.oktaauth.signInTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A store receipt in the running app (the shopper signed in on the app's own page): purchase
 * history lists it, and its details' view receipt opens the e-receipt of its store, lines and total.
 */
@RunWith(RobolectricTestRunner::class)
class EReceiptJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aStoreReceiptsViewReceiptOpensItsEReceipt() {
        val app = RuntimeEnvironment.getApplication()
        signInTheApp(app, backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        backend.area(PurchasesEndpoints::class.java).addReceipt(PurchasesEndpoints.Receipt(shopper.id, "014", "00943", "12", "4711",
            "2026-12-01", "InStore", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49), PurchasesEndpoints.Item("0000000004011", "Bananas", 3, 0.59))))
        val entry = PurchaseHistoryEntryPointImpl()

        val history = Robolectric.buildActivity(PurchaseHistoryActivity::class.java, entry.intentForPurchaseHistory(app)).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.my_purchases_recycler_view)
        val receipt = awaitMain {
            (list.adapter as MyPurchasesAdapter).items.filterIsInstance<MyPurchasesAdapterItem.PastOrderItem>()
                .map { it.order.orderSummary }.singleOrNull() as? OrderSummary.Receipt
        }

        // The receipt as the list opens it; its details' view receipt button.
        val details = Robolectric.buildActivity(PurchaseHistoryActivity::class.java,
            entry.intentForPurchaseDetails(app, receipt, null)).setup().get()
        val viewModel = ViewModelProvider(details)[PurchaseDetailsViewModel::class.java]
        awaitMain { viewModel.state.value as? PurchaseDetailsState.Success }
        viewModel.onViewReceiptClicked()

        val shown = awaitMain { details.supportFragmentManager.findFragmentByTag(PurchaseDetailsFragment.INVOICE_TAG) as? EReceiptFragment }
        awaitMain { shown.dialog?.takeIf { it.isShowing } }
        // The header's rows, each a label and its value: the order's type and day, the shopper's loyalty card.
        val card = backend.area(SessionEndpoints::class.java).loyaltyCardOf(shopper.id)
        val screen = ComposeHost {}
        val header = awaitMain { screen.idle(); screen.texts().takeIf { texts -> texts.any { it.startsWith("Order Type") } } }
        assertTrue(header.toString(), header.containsAll(listOf("Order Type: In Store", "Order Date: December 1, 2026", "Loyalty Card: ${card.takeLast(4)}")))
        val invoice = ViewModelProvider(details)[EReceiptViewModel::class.java].invoice!!
        assertEquals("Main Street", invoice.storeInfo?.vanityName)
        assertEquals(listOf("Milk" to 6.98, "Bananas" to 1.77), invoice.purchasedItems.map { it.description to it.totalPriceDisplayed })
        assertEquals(8.75, invoice.costSummary.total, 0.001)
    }
}
