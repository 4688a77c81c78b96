/*
 * Drives the shopping list view model end to end, from list creation to the server's copy. A list
 * and a free-text item are written through the interactor that `ShoppingListParts` also hands to
 * the view model, so `loadListViews` shows what the test just added. A product search for the
 * item's name fills that item's similar-items slot. Replacing the item with one search result
 * turns its free-text view into a product view, and a later sync leaves that product's UPC as the
 * server list's only item. Each step reads its result through `awaitMain` before asserting,
 * because the view model updates its LiveData asynchronously.
 */
package com.taltelin.mobile.shoppinglist

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.search.repository.service.SearchClient
import com.taltelin.mobile.shoppinglist.impl.action.AuthStatus
import com.taltelin.mobile.shoppinglist.impl.action.CouponAnalyticActionImpl
import com.taltelin.mobile.shoppinglist.impl.action.SearchActionImpl
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ShoppingListViewModel
import com.taltelin.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The shopping list screen's job through its view model against the backend stand-in: the open
 * list shows a free-text item, "find items" offers the products the search finds for it, and the
 * chosen product takes the item's place on the list and on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListScreenJobTest {
    /**
     * JUnit makes a new instance of the class for each test, so every test starts its own server
     * state, and tearDown closes it.
     */
    private val backend = Backend.start()
    /**
     * The parts are built on this same backend, so their network clients and the assertions below
     * talk to the same server.
     */
    private val parts = ShoppingListParts(RuntimeEnvironment.getApplication(), backend)
    private val interactor = parts.interactor
    private val viewModel = with(parts) {
        ShoppingListViewModel(
            repository, sync, interactor, cacheInteractor, webService, cart, preferences, toggles,
            ShoppingListAnalytics(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), CouponAnalyticActionImpl()),
            SearchActionImpl(SearchClient(retrofit, banner, Dispatchers.IO)), ShoppingListParts.NotInStore, SignedIn, repo, lafSelectors
        )
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Answers true on every call, so the view model is always given a signed-in shopper.
     */
    private object SignedIn : AuthStatus {
        override fun isAuthenticated() = true
    }

    /**
     * Falls back to an empty list while the LiveData has no value yet, so the filters inside
     * awaitMain blocks find nothing instead of failing on null.
     */
    private val shown get() = viewModel.shoppingListViews.value.orEmpty()

    @Test
    fun aFreeTextItemIsReplacedByAProductFoundForIt() = runBlocking {
        interactor.createShoppingList("Weekly")
        interactor.addItemToList(FreeformShoppingListItem(name = "milk"))

        viewModel.loadListViews()
        // `singleOrNull` stays null while there is no free-text view or more than one, so the wait
        // ends only with exactly one.
        val freeText = awaitMain { shown.filterIsInstance<ShoppingListView.FreeForm>().singleOrNull() }
        assertEquals("milk", freeText.shoppingListItem.name)

        viewModel.findItemFor("milk")
        val found = awaitMain {
            // The chain is null until the search has filled the second half of the item's
            // `nameAndSimilarItemsLce` with data.
            shown.filterIsInstance<ShoppingListView.FreeForm>().singleOrNull()?.nameAndSimilarItemsLce?.second?.data
        }
        // The titles are sorted, so the order in which the search returns its results does not
        // matter.
        assertEquals(listOf("Organic Whole Milk", "Reduced Fat 2% Milk", "Whole Milk"), found.map { it.title }.sorted())

        val wholeMilk = found.single { it.title == "Whole Milk" }
        // Passes the chosen product, its position among the results and the free-text item it
        // replaces.
        viewModel.replaceItemInList(wholeMilk, found.indexOf(wholeMilk), freeText.shoppingListItem, ItemAction.LIST_INCREMENT)
        val products = awaitMain {
            // Accepts the views only when no free-text view is left and at least one product view
            // exists, so a half-applied replacement (both kinds, or neither) keeps the wait going.
            shown.takeIf { views -> views.none { it is ShoppingListView.FreeForm } }?.filterIsInstance<ShoppingListView.Product>()
                ?.takeIf { it.isNotEmpty() }
        }
        // The product view refers to its item by the chosen product's UPC.
        assertEquals(listOf(wholeMilk.upc), products.map { it.shoppingListItem.itemReferenceId })

        viewModel.syncActiveList()
        val serverItems = awaitMain {
            // Flattens every list held on the server; `single()` fails the test if more than one
            // list exists there.
            backend.area(ShoppingListEndpoints::class.java).lists.values.flatten().single().items
                .takeIf { items -> items.none { it.upc == null } && items.isNotEmpty() }
        }
        assertEquals(listOf(wholeMilk.upc), serverItems.map { it.upc })
    }

    @Test
    fun deletingAListNotYetOnTheServerTakesTheSpinnerDown() = runBlocking {
        parts.repo.addActiveShoppingList(ShoppingList(name = "Weekly"))

        // Keeps the returned job so the test can wait for it to finish before reading the spinner
        // status.
        val deleting = viewModel.deleteList()
        awaitMain { deleting.takeIf { it.isCompleted } }
        // The spinner status must read 1 once the job is done.
        assertEquals(1, awaitMain { viewModel.spinnerStatusLD.value })
    }

    @Test
    fun renamingAListNotYetOnTheServerTakesTheSpinnerDown() = runBlocking {
        parts.repo.addActiveShoppingList(ShoppingList(name = "Weekly"))

        val renaming = viewModel.doneClick("Holiday")
        awaitMain { renaming.takeIf { it.isCompleted } }
        assertEquals(1, awaitMain { viewModel.spinnerStatusLD.value })
    }
}
