package com.taltelin.mobile.search

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.backend.endpoints.SearchEndpoints
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.http.useBackend
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import com.taltelin.mobile.search.view.R
import com.taltelin.mobile.shoppinglist.ShoppingListParts
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.search.view.espot.EspotSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import com.taltelin.oktaauth.awaitMain
import com.taltelin.oktaauth.signInTheApp
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A search link in the running app (its own component, pointed at the backend stand-in): it opens
 * the search landing, which lists the products found for the link's term, with the term's visual
 * navigation filters above them; a found product's card puts it in the shopper's cart and on the list, and
 * opens its page; a new search's cards start from the cart's quantities.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class SearchLinkJobTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh backend, which tearDown
     * closes.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aSearchLinkOpensTheSearchLandingOnTheProductsOfItsTerm() {
        val app = RuntimeEnvironment.getApplication() as TaltelinApplication
        // This test points the app at the backend but does not sign in.
        useBackend(app, backend)

        // The dispatcher starts the activity from the application, so the application's shadow
        // records the intent as its next started activity.
        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, Uri.parse("banner://search/?query=eggs"), maintainBackStack = false)
        val link = shadowOf(app).nextStartedActivity
        assertEquals(EspotSearchActivity::class.java.name, link.component?.className)

        // assertTitles compares the exact list of visible card titles, so the eggs term must show
        // Large Eggs and nothing else.
        assertTitles(Robolectric.buildActivity(EspotSearchActivity::class.java, link).setup().get(), "Large Eggs")
    }

    @Test
    fun aSearchsVisualNavFiltersShowAboveItsResultsAndOneNarrowsThem() {
        val app = RuntimeEnvironment.getApplication() as TaltelinApplication
        useBackend(app, backend)
        // The filters are registered before the link is dispatched, so they are in place by the
        // time the search for milk runs.
        backend.area(SearchEndpoints::class.java).visualNavFilters["milk"] =
            JSONObject("""{"amp":{"data":{"navItems":[{"subText":"Whole Milk","url":"/search?query=whole%20milk"}]}}}""")

        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, Uri.parse("banner://search/?query=milk"), maintainBackStack = false)
        val search = Robolectric.buildActivity(EspotSearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // All three milk products show before any filter is applied.
        assertTitles(search, "Organic Whole Milk", "Reduced Fat 2% Milk", "Whole Milk")
        val list = search.findViewById<RecyclerView>(R.id.search_results)
        // The filters row is expected to be the list's first child, a ComposeView. Its root's
        // unmerged semantics nodes are searched for a click label that ends with the nav item's
        // subText. The function returns null until the row has been composed.
        fun filter() = (list.getChildAt(0) as? ComposeView)?.let { it.getChildAt(0) as? RootForTest }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = false)?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Filter byWhole Milk" }

        // Waits for the row to be composed, then invokes its click action directly, because
        // Robolectric draws nothing that could be tapped.
        awaitMain { filter() != null }
        filter()!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The filter's url searches for whole milk, so only the two whole milk products remain, in
        // the same relevance order SearchJobTest checks.
        assertTitles(search, "Whole Milk", "Organic Whole Milk")
    }

    @Test
    fun aSearchCardPutsItsProductInTheCartAndOnTheListAndATapOpensItsPage() {
        val app = RuntimeEnvironment.getApplication() as TaltelinApplication
        // Signing in gives the shopper a cart and a list for the card's buttons to act on.
        signInTheApp(app, backend)
        // The shopper picks up at store 014-00943.
        val parts = ShoppingListParts(app, backend)
        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, Uri.parse("banner://search/?query=milk"), maintainBackStack = false)
        val search = Robolectric.buildActivity(EspotSearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.search_results)
        // Returns the visible card in the given list whose item_name reads Whole Milk, or null
        // while no such card is bound. The list defaults to the first search's results.
        fun milkCard(results: RecyclerView = list) = (0 until results.childCount).map { results.getChildAt(it) }.firstOrNull { card ->
            card.findViewById<TextView?>(com.taltelin.mobile.product.view.R.id.item_name)?.text?.toString() == "Whole Milk"
        }

        awaitMain { milkCard() != null }
        // add_btn on the card puts one unit in the cart.
        milkCard()!!.findViewById<View>(com.taltelin.design.R.id.add_btn).performClick()

        val baskets = backend.area(CommerceEndpoints::class.java).baskets.values
        // Waits until some basket on the backend holds a line with the milk's UPC at quantity 1.
        awaitMain { baskets.any { basket -> basket.lines.values.any { it.optString("upc") == MILK && it.optInt("quantity") == 1 } } }
        // The card, bound again, shows the stepper at 1.
        shadowOf(Looper.getMainLooper()).idle()
        // takeIf { it.isShown } turns a hidden stepper into null, so the assertion fails instead
        // of reading text that is not shown.
        assertEquals("1", milkCard()!!.findViewById<TextView>(com.taltelin.design.R.id.quantity_text).takeIf { it.isShown }?.text?.toString())

        // The card's list icon puts one milk on the shopper's list.
        milkCard()!!.findViewById<View>(com.taltelin.mobile.product.view.R.id.product_list_icon_view)
            .findViewById<View>(com.taltelin.design.R.id.badge_button_button).performClick()
        awaitMain {
            // Each try reads the active list again, sorted by aisle, for the signed-in shopper's
            // store. The !! expects a store id to be set once the shopper has signed in.
            runBlocking { parts.cacheInteractor.fetchShoppingListItems(parts.interactor.getActiveList(), ShoppingListSort.AISLE_ASC, parts.lafSelectors.storeId()!!) }
                .any { it.name == "Whole Milk" && it.quantity == 1 }
        }

        // A tap on the card (the card ignores a second tap within a second of the clock's start) opens the product's page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // product_view_cell is the card's body; a click there, not on the card's buttons, opens
        // the product page.
        milkCard()!!.findViewById<View>(com.taltelin.mobile.product.view.R.id.product_view_cell).performClick()
        // The page is started from the search activity, so it is that activity's shadow, not the
        // application's, that records it.
        val page = shadowOf(search).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, page.component?.className)

        // Searched anew, the milk's card starts from the cart: its stepper at 1.
        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, Uri.parse("banner://search/?query=milk"), maintainBackStack = false)
        // A second activity built from a fresh link, so its cards have to take their quantities
        // from the cart and not from the first screen.
        val again = Robolectric.buildActivity(EspotSearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A lambda rather than a value, so that each wait finds the card as it is currently bound.
        val quantity = { milkCard(again.findViewById(R.id.search_results))?.findViewById<TextView>(com.taltelin.design.R.id.quantity_text) }
        awaitMain { quantity()?.isShown == true }
        assertEquals("1", quantity()!!.text.toString())
    }

    private companion object {
        /**
         * The milk's UPC, compared with the upc field of each basket line.
         */
        const val MILK = "0001111041700"
    }
}
