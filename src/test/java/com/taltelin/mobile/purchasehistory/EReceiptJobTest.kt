/*
 * Opens a seeded receipt from purchase history and checks what its view receipt action shows, for
 * an in-store purchase and for a fuel purchase. viewReceiptOf signs the shopper in, adds one
 * receipt of the given purchase type to the backend, finds it as the only past order in the
 * history list, opens its details and taps view receipt. Each test then looks for the fragment
 * under PurchaseDetailsFragment.INVOICE_TAG. For a store purchase this is an EReceiptFragment
 * dialog, checked through its header rows and its view model's invoice. For a fuel purchase it is
 * a ReceiptImageFragment, checked through the rows of its printed lines.
 */
package com.taltelin.mobile.purchasehistory

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.backend.endpoints.SessionEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptFragment
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptViewModel
import com.taltelin.mobile.purchasehistory.ereceipt.R as EReceiptR
import com.taltelin.mobile.purchasehistory.ereceipt.receiptimage.ReceiptImageFragment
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
 * history lists it, and its details' view receipt opens the e-receipt of its store, lines and total;
 * a fuel receipt's opens the receipt image, the lines its register printed.
 */
@RunWith(RobolectricTestRunner::class)
class EReceiptJobTest {
    /**
     * Started fresh for each test instance, and closed by tearDown.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aStoreReceiptsViewReceiptOpensItsEReceipt() {
        val details = viewReceiptOf("InStore")

        // The wait ends only once the fragment under INVOICE_TAG is an EReceiptFragment. A
        // fragment of any other type, or none, keeps it waiting.
        val shown = awaitMain { details.supportFragmentManager.findFragmentByTag(PurchaseDetailsFragment.INVOICE_TAG) as? EReceiptFragment }
        // Waits for the fragment's dialog to be showing, not just created.
        awaitMain { shown.dialog?.takeIf { it.isShowing } }
        // The header's rows, each a label and its value: the order's type and day, the shopper's loyalty card.
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        // The header shows only the card's last four characters, so that is what the test expects.
        val card = backend.area(SessionEndpoints::class.java).loyaltyCardOf(shopper.id)
        val screen = ComposeHost {}
        // Waits until a row beginning with "Order Type" shows up among the drawn texts, so the
        // header is known to be rendered.
        val header = awaitMain { screen.idle(); screen.texts().takeIf { texts -> texts.any { it.startsWith("Order Type") } } }
        // "InStore" from the receipt is shown as "In Store", and the receipt's ISO day is shown
        // spelled out.
        assertTrue(header.toString(), header.containsAll(listOf("Order Type: In Store", "Order Date: December 1, 2026", "Loyalty Card: ${card.takeLast(4)}")))
        // The invoice is loaded by the time the header is drawn, so !! does not throw here.
        val invoice = ViewModelProvider(details)[EReceiptViewModel::class.java].invoice!!
        assertEquals("Main Street", invoice.storeInfo?.vanityName)
        // The line totals are quantity times unit price: 2 × 3.49 = 6.98 for milk and 3 × 0.59 =
        // 1.77 for bananas.
        assertEquals(listOf("Milk" to 6.98, "Bananas" to 1.77), invoice.purchasedItems.map { it.description to it.totalPriceDisplayed })
        // 6.98 + 1.77 = 8.75, compared within 0.001 because the amounts are doubles.
        assertEquals(8.75, invoice.costSummary.total, 0.001)
    }

    @Test
    fun aFuelReceiptsViewReceiptOpensTheReceiptAsTheRegisterPrintedIt() {
        val details = viewReceiptOf("Fuel")

        // Not a store receipt the app draws itself: the receipt image, its printed lines listed.
        val shown = awaitMain { details.supportFragmentManager.findFragmentByTag(PurchaseDetailsFragment.INVOICE_TAG) as? ReceiptImageFragment }
        // childCount counts only the row views that are attached, so the wait ends once the list
        // has bound at least one row.
        val list = awaitMain { shown.view?.findViewById<RecyclerView>(EReceiptR.id.receipt_image_content)?.takeIf { it.childCount > 0 } }
        // Trims every row's text, so padding in the printed layout does not affect the
        // comparisons.
        val printed = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.trim() }
        assertEquals("Main Street", printed.first())
        // The milk line ends with its line total, not its unit price.
        assertTrue(printed.toString(), printed.any { it.startsWith("Milk") && it.endsWith("6.98") })
        // The whole total line has to match exactly after trimming.
        assertTrue(printed.toString(), "TOTAL 8.75" in printed)
    }

    /** The signed-in shopper's receipt of [purchaseType], opened from purchase history, its details' view receipt tapped. */
    private fun viewReceiptOf(purchaseType: String): PurchaseHistoryActivity {
        val app = RuntimeEnvironment.getApplication()
        signInTheApp(app, backend)
        // Sign-in leaves exactly one user, and the receipt is added for that user.
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        backend.area(PurchasesEndpoints::class.java).addReceipt(PurchasesEndpoints.Receipt(shopper.id, "014", "00943", "12", "4711",
            "2026-12-01", purchaseType, "Main Street",
            listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49), PurchasesEndpoints.Item("0000000004011", "Bananas", 3, 0.59))))
        val entry = PurchaseHistoryEntryPointImpl()

        val history = Robolectric.buildActivity(PurchaseHistoryActivity::class.java, entry.intentForPurchaseHistory(app)).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.my_purchases_recycler_view)
        // singleOrNull, together with the cast to OrderSummary.Receipt, keeps the wait going until
        // the list holds exactly one past order and that order is a receipt.
        val receipt = awaitMain {
            (list.adapter as MyPurchasesAdapter).items.filterIsInstance<MyPurchasesAdapterItem.PastOrderItem>()
                .map { it.order.orderSummary }.singleOrNull() as? OrderSummary.Receipt
        }

        // The receipt as the list opens it; its details' view receipt button.
        val details = Robolectric.buildActivity(PurchaseHistoryActivity::class.java,
            entry.intentForPurchaseDetails(app, receipt, null)).setup().get()
        val viewModel = ViewModelProvider(details)[PurchaseDetailsViewModel::class.java]
        // View receipt is tapped only after the details have reached Success.
        awaitMain { viewModel.state.value as? PurchaseDetailsState.Success }
        viewModel.onViewReceiptClicked()
        return details
    }
}
