package com.taltelin.mobile.shoppinglist

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.BootstrapEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.shoppinglist.ShoppingListParts.Companion.MILK
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.DidYouForgetSomethingFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListDetailsFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.RecentItemFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.SeasonalItemFragment
import com.taltelin.oktaauth.signInTheApp
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * "Did you forget?" in the running app: a list's page offers the card, whose sheet lists the products of the
 * shopper's recent orders that the list lacks, newest first, and the seasonal products that the bootstrap's
 * search term finds; one added from there is on the list at the server, and the page shows each item's quantity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class DidYouForgetScreenJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as TaltelinApplication

    @After
    fun tearDown() = backend.close()

    @Test
    fun theListsDidYouForgetSheetOffersRecentAndSeasonalItemsAndAddsOne() {
        val parts = ShoppingListParts(app, backend)
        parts.keepTheSignIn()
        // The purchase history that the recent items come from answers the shopper signed in on the app's page.
        signInTheApp(app, backend)
        // The bootstrap switches the seasonal items on, with their search term and tab title (the app loads it at the front).
        backend.area(BootstrapEndpoints::class.java).features["SEASONAL_ITEMS"] = "#QUERY#milk#QUERY##TITLE#Summer Picks#TITLE#"
        runBlocking { app.bootstrapRepository.get().loadBootstrap() }
        val shopper = backend.area(IdentityEndpoints::class.java).users.getValue(IdentityEndpoints.SHOPPER_EMAIL)
        val purchases = backend.area(PurchasesEndpoints::class.java)
        purchases.placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item(BANANAS, "Bananas", 6, 0.59)), ZonedDateTime.now().minusDays(9))
        purchases.placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111060933", "Large Eggs", 1, 2.79), PurchasesEndpoints.Item(MILK, "Whole Milk", 1, 3.49)))

        val activity = parts.openWeeklyListWithMilk(app)
        val bottomBar = activity.findViewById<View>(R.id.list_bottom)
        awaitMain { bottomBar.findViewById<View>(R.id.did_you_forget_button).takeIf { it.isShown } }.performClick()

        // The sheet's recent items: the orders' products newest first, the milk already on the list left out.
        val sheet = awaitMain {
            activity.supportFragmentManager.findFragmentByTag(DidYouForgetSomethingFragment.FRAGMENT_TAG) as DidYouForgetSomethingFragment?
        }
        assertEquals("Close", sheet.requireView().findViewById<Button>(R.id.close_button).text.toString())
        assertEquals("Shop List", sheet.requireView().findViewById<Button>(R.id.shoplist_button).text.toString())
        val tabs = sheet.requireView().findViewById<TabLayout>(R.id.did_you_forget_tabs)
        awaitMain { tabs.takeIf { it.tabCount == 2 } }
        assertEquals(listOf("Recent", "Summer Picks"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val recent = awaitMain {
            sheet.childFragmentManager.fragments.filterIsInstance<RecentItemFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.recent_item_list)?.takeIf { it.childCount == 2 }
        }
        val titles = (0 until recent.childCount).map { recent.getChildAt(it).findViewById<TextView>(com.taltelin.mobile.product.view.R.id.item_name).text.toString() }
        assertEquals(listOf("Large Eggs", "Bananas"), titles)

        // The bananas' card, not on the list, offers "Save to List", which puts them on the list; the list's page,
        // pulled down, shows them, and the server has them.
        val save = recent.getChildAt(1).findViewById<Button>(com.taltelin.design.R.id.add_btn)
        assertTrue(save.isShown)
        assertEquals("Save to List", save.text.toString())
        assertFalse(recent.getChildAt(1).findViewById<View>(com.taltelin.design.R.id.incrementButton).isShown)
        save.performClick()
        awaitMain {
            runBlocking { parts.cacheInteractor.fetchShoppingListItems(parts.interactor.getActiveList(), ShoppingListSort.AISLE_ASC, parts.lafSelectors.storeId()!!) }
                .singleOrNull { it.name == "Bananas" }
        }
        val page = activity.supportFragmentManager.findFragmentById(R.id.main_container_nav)!!.childFragmentManager.fragments
            .filterIsInstance<ListDetailsFragment>().single()

        // The seasonal tab: the catalog's milks to pick up that the list lacks.
        tabs.getTabAt(1)!!.select()
        val seasonal = awaitMain {
            sheet.childFragmentManager.fragments.filterIsInstance<SeasonalItemFragment>().singleOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.seasonalItemList)?.takeIf { it.childCount > 0 }
        }
        assertEquals(listOf("Reduced Fat 2% Milk"), (0 until seasonal.childCount).map {
            seasonal.getChildAt(it).findViewById<TextView>(com.taltelin.mobile.product.view.R.id.item_name).text.toString()
        })

        page.onRefresh()
        awaitMain { page.requireView().takeIf { "Bananas" in it.texts() } }
        // Each item's row shows its quantity on the list.
        assertEquals(listOf("Qty 1", "Qty 1"), page.requireView().texts().filter { it.startsWith("Qty") })
        val item = awaitMain {
            backend.area(ShoppingListEndpoints::class.java).lists.values.single().single().items.singleOrNull { it.upc == BANANAS }
        }
        assertEquals(1, item.quantity)
    }

    private companion object {
        const val BANANAS = "0000000004011"
    }
}
