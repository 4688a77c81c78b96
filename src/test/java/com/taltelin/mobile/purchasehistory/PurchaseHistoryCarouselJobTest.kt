package com.taltelin.mobile.purchasehistory

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.R
import com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselFragment
import com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselViewModel
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.oktaauth.signInTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home's purchase history carousel in the running app (its own component, the shopper signed in on
 * the app's sign-in page): home hosts the injected carousel, which loads the shopper's order in
 * progress, and the order's card opens the order's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PurchaseHistoryCarouselJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun homeHostsTheCarouselWhoseOrderCardOpensTheOrdersDetails() {
        val app = RuntimeEnvironment.getApplication()
        signInTheApp(app, backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val placed = backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49)))

        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app)).setup().get()
        val carousel = home.supportFragmentManager
            .findFragmentByTag(PurchaseHistoryCarouselFragment.FRAGMENT_TAG) as PurchaseHistoryCarouselFragment
        assertEquals(R.id.home_purchase_history_carousel, carousel.id)

        // The carousel's card of the order in progress, tapped as the carousel's adapter reports it.
        val viewModel = ViewModelProvider(carousel, carousel.viewModelFactory)[PurchaseHistoryCarouselViewModel::class.java]
        val summary = awaitMain { viewModel.orderWidgets.value?.filterIsInstance<PendingOrderData>()?.singleOrNull() }.orderSummary
        assertEquals(placed.orderNo, summary.orderNumber)
        // The carousel lays the order's card out.
        awaitMain { (carousel.requireView() as RecyclerView).takeIf { it.childCount == 1 } }
        viewModel.onOrderClicked(summary)
        val details = shadowOf(home).nextStartedActivity
        assertEquals(PurchaseHistoryActivity::class.java.name, details.component?.className)
        assertEquals(summary, details.getParcelableExtra<OrderSummary>(PurchaseHistoryActivity.ORDER_SUMMARY_EXTRA))
    }
}
