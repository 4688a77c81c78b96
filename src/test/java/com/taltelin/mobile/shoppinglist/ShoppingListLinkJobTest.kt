package com.taltelin.mobile.shoppinglist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.search.view.espot.EspotSearchActivity
import com.taltelin.mobile.shoppinglist.ShoppingListParts.Companion.MILK
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.MoveToCartBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The shopping lists link in the running app (its own component, pointed at the backend stand-in,
 * the shopper signed in): it opens the lists screen, which shows the shopper's lists on the server; its
 * search bar opens the search screen; a list's Shop list sheet moves its items to the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ShoppingListLinkJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as TaltelinApplication

    @After
    fun tearDown() = backend.close()

    @Test
    fun theListsLinkOpensTheListsScreenWithTheShoppersLists() {
        // The shopper, signed in, made two lists (kept on the device and on the server).
        val parts = ShoppingListParts(app, backend)
        parts.keepTheSignIn()
        runBlocking { listOf("Weekly", "Holiday").forEach { parts.interactor.createShoppingList(it) } }
        assertEquals(2, backend.area(ShoppingListEndpoints::class.java).lists.values.single().size)

        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, "banner://shoppinglists", maintainBackStack = false)
        val link = shadowOf(app).nextStartedActivity
        assertEquals(ListLibraryActivity::class.java.name, link.component?.className)
        val activity = Robolectric.buildActivity(ListLibraryActivity::class.java, link).setup().get()

        val lists = awaitMain { activity.findViewById<RecyclerView>(R.id.rv_lists)?.takeIf { "Holiday" in it.texts() } }
        assertTrue(lists.texts().toString(), lists.texts().containsAll(listOf("Weekly", "Holiday")))

        // The lists' search bar opens the search screen through the app's search link.
        activity.searchAction.startSearch(activity)
        assertEquals(EspotSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theShopListSheetMovesAListsItemsToTheCart() {
        val parts = ShoppingListParts(app, backend)
        parts.keepTheSignIn()
        val activity = parts.openWeeklyListWithMilk(app, quantity = 2)
        // The list's page: its bottom bar's Shop list opens the sheet of the items that can go to the cart.
        val bottomBar = activity.findViewById<View>(R.id.list_bottom)
        awaitMain { bottomBar.findViewById<View>(R.id.btn_shop_list).takeIf { it.isShown } }.performClick()
        val sheet = awaitMain {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MoveToCartBottomSheet>().singleOrNull()?.takeIf { it.view != null }
        }
        awaitMain { sheet.binding.moveToCartItemsRv.takeIf { "Whole Milk" in it.texts() } }
        sheet.binding.selectAllCheckbox.performClick()
        awaitMain { sheet.binding.moveToCartButton.takeIf { it.isEnabled } }.performClick()

        // The move goes through the list's storage and the cart service on their own threads.
        val line = awaitMain { backend.area(CommerceEndpoints::class.java).baskets["FULFILLABLE"]?.lines?.values?.singleOrNull() }
        assertEquals(MILK to 2, line.getString("upc") to line.getInt("quantity"))
    }
}
