package com.taltelin.mobile.purchasehistory

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsAdapterItem
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsFragment
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsViewModel
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryEntryPointImpl
import com.taltelin.mobile.purchasehistory.view.mypurchases.adapter.MyPurchasesAdapter
import com.taltelin.mobile.purchasehistory.view.mypurchases.model.MyPurchasesAdapterItem
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.oktaauth.signInTheApp
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * Started when JUnit creates the test instance, and closed in tearDown.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    /**
     * Walks the view tree depth first. A view that is itself a RootForTest is returned without
     * searching its children, and views that are neither a root nor a group yield nothing.
     */
    private fun composeRoots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }
        ?: emptyList()

    /**
     * The opt-in is needed because measureAndLayoutForTest is experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun theDeepLinkListsTheShoppersOrdersAndAnOrderOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        signInTheApp(app, backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val placed = backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49)))

        // The dispatcher starts an activity on the app, which Robolectric records rather than
        // launching, so the intent is picked up on the next line.
        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, "banner://mypurchases", maintainBackStack = false)
        val link = shadowOf(app).nextStartedActivity
        assertEquals(PurchaseHistoryActivity::class.java.name, link.component?.className)
        // The recorded intent is built into a real activity, and setup() takes it through creation
        // to resume.
        val history = Robolectric.buildActivity(PurchaseHistoryActivity::class.java, link).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.my_purchases_recycler_view)
        // The block yields null while the adapter is empty, so the list is read only once the
        // orders have loaded.
        val items = awaitMain { (list.adapter as MyPurchasesAdapter).items.takeIf { it.isNotEmpty() } }
        // Pending orders sit inside a carousel item and past orders are single items; any other
        // item kind adds nothing.
        val shown = items.flatMap {
            when (it) {
                is MyPurchasesAdapterItem.PendingOrdersCarousel -> it.list.map { order -> order.orderSummary }
                is MyPurchasesAdapterItem.PastOrderItem -> listOf(it.order.orderSummary)
                else -> emptyList()
            }
        }
        // The list must hold exactly the one placed order, whether it is shown as pending or past.
        assertEquals(listOf(placed.orderNo), shown.map { it.orderNumber })
        // The pending order's card: booked for tomorrow's slot, modifiable through today.
        val day = DateTimeFormatter.ofPattern("MMM d", Locale.US)
        val card = awaitMain {
            // Sends pending snapshot writes to Compose so that recomposition is scheduled, then
            // advances the main looper by 100 ms to run it.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Robolectric never draws the window: lay the list's new rows out as the next frame would.
            composeRoots(history.window.decorView).onEach { it.measureAndLayoutForTest() }
                .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                .takeIf { texts -> texts.any { it.startsWith("You can modify") } }
        }
        // The card's texts serve as the failure message, so a mismatch shows what the screen
        // actually held.
        assertTrue(card.toString(), "You can modify your order through ${LocalDate.now().format(day)}." in card)
        // Expects tomorrow's 1:00 PM to 2:00 PM slot and the "Main Street" location given at
        // placement.
        assertTrue(card.toString(), "${LocalDate.now().plusDays(1).format(day)}, 1:00 PM - 2:00 PM • Main Street" in card)

        // The order as the list shows it, opened as the list opens it.
        val details = Robolectric.buildActivity(PurchaseHistoryActivity::class.java,
            PurchaseHistoryEntryPointImpl().intentForPurchaseDetails(app, shown.single(), null)).setup().get()
        // The details screen is identified by this exact fragment tag.
        assertTrue(details.supportFragmentManager.findFragmentByTag("MY PURCHASES DETAILS FRAGMENT") is PurchaseDetailsFragment)
        // Its items take no substitute, and the header's Allow All Substitutions says so (it was checked).
        val viewModel = ViewModelProvider(details)[PurchaseDetailsViewModel::class.java]
        // Polled until the view model's state is Success.
        val loaded = awaitMain { viewModel.state.value as? PurchaseDetailsState.Success }
        // distinct() collapses the items' policies, so a single NONE means no item takes a
        // substitute.
        assertEquals(listOf(SubstitutionPolicy.NONE), loaded.details.items.map { it.substitutionPolicy }.distinct())
        // single() requires exactly one pending header, and its Allow All Substitutions checkbox
        // must be unchecked.
        assertFalse(loaded.adapterItems.filterIsInstance<PurchaseDetailsAdapterItem.PendingPurchaseHeaderItem>().single().state.allowAllSubstitutionsChecked)

        // The toolbar's back arrow leaves the details.
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())
        // single() fails unless exactly one view in the window carries this description. Clicking
        // it must finish the details activity.
        details.window.decorView.all().single { it.contentDescription == "Navigate up" }.performClick()
        assertTrue(details.isFinishing)
    }
}
