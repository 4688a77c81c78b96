package com.taltelin.mobile.purchasehistory

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsFragment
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
import org.robolectric.Shadows.shadowOf

/**
 * Purchase history in the running app (its own component, the shopper signed in on the app's
 * sign-in page): the deep link banner://mypurchases opens it on the list of the shopper's orders,
 * and an order of the list opens on its details.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryScreenJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theDeepLinkListsTheShoppersOrdersAndAnOrderOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        signInTheApp(app, backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val placed = backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49)))

        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, "banner://mypurchases", maintainBackStack = false)
        val link = shadowOf(app).nextStartedActivity
        assertEquals(PurchaseHistoryActivity::class.java.name, link.component?.className)
        val history = Robolectric.buildActivity(PurchaseHistoryActivity::class.java, link).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.my_purchases_recycler_view)
        val items = awaitMain { (list.adapter as MyPurchasesAdapter).items.takeIf { it.isNotEmpty() } }
        val shown = items.flatMap {
            when (it) {
                is MyPurchasesAdapterItem.PendingOrdersCarousel -> it.list.map { order -> order.orderSummary }
                is MyPurchasesAdapterItem.PastOrderItem -> listOf(it.order.orderSummary)
                else -> emptyList()
            }
        }
        assertEquals(listOf(placed.orderNo), shown.map { it.orderNumber })

        // The order as the list shows it, opened as the list opens it.
        val details = Robolectric.buildActivity(PurchaseHistoryActivity::class.java,
            PurchaseHistoryEntryPointImpl().intentForPurchaseDetails(app, shown.single(), null)).setup().get()
        assertTrue(details.supportFragmentManager.findFragmentByTag("MY PURCHASES DETAILS FRAGMENT") is PurchaseDetailsFragment)
    }
}
