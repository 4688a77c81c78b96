/*
 * Drives the sort view model against a backend started for each test. The view model is built from
 * the shared test parts, with a page state controller the test keeps hold of. A list is created
 * and the sort page is started. Picking an order is then checked to change the view model's order
 * and to leave a list-detail page as the controller's current page.
 */
package com.taltelin.mobile.shoppinglist

import com.taltelin.backend.Backend
import com.taltelin.mobile.shoppinglist.impl.action.CouponAnalyticActionImpl
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.ui.model.PageState
import com.taltelin.mobile.shoppinglist.impl.viewmodel.SortListViewModel
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Sorting a list: the sort page offers the orders the shopper may pick (no store-layout order away from
 * a store); the picked order is kept and the list opens again.
 */
@RunWith(RobolectricTestRunner::class)
class SortListJobTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend, and
     * tearDown closes it afterward.
     */
    private val backend = Backend.start()
    private val parts = ShoppingListParts(RuntimeEnvironment.getApplication(), backend)

    @After
    fun tearDown() = backend.close()

    @Test
    fun thePickedOrderIsKeptAndTheListOpensAgain() = runBlocking {
        // This is held in a local so the test can read the page state the view model sets after a
        // sort.
        val stateController = ListStateController(parts.preferences)
        val viewModel = with(parts) {
            // NotInStore is passed as the in-store state, which is why the store-layout order must
            // be missing from the offered options.
            SortListViewModel(interactor, stateController, preferences, toggles,
                ShoppingListAnalytics(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), CouponAnalyticActionImpl()),
                ShoppingListParts.NotInStore, lafSelectors)
        }
        parts.interactor.createShoppingList("Weekly")

        viewModel.startPage()
        val options = awaitMain { viewModel.sortOptions.value }
        assertFalse(ShoppingListSort.INSTORE_STORE_LAYOUT_ASC in options)
        assertEquals(ShoppingListSort.ALPHABETICAL_ASC, viewModel.sortOrder)

        viewModel.sortItems(ShoppingListSort.CATEGORY_DESC)
        // The as? cast turns any other kind of page into null, so only a list-detail page can
        // satisfy the wait.
        val page = awaitMain { stateController.currentPageState.value.peek() as? PageState.ListDetail }
        assertEquals("Weekly", page.list.name)
        assertEquals(ShoppingListSort.CATEGORY_DESC, viewModel.sortOrder)
    }
}
