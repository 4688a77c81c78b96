/*
 * Builds a ListDetailsViewModel from the ShoppingListParts wiring and a ListStateController that
 * the test also holds, then drives it as the screen would. The test creates a list with one
 * freeform item and puts the page state on that list before startPage. It polls the view model's
 * state until the item carries a server id, checks it off, waits for the local store to record it,
 * and refreshes. It then polls the backend until the item shows as checked there.
 */
package com.taltelin.mobile.shoppinglist

import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.mobile.espot.util.EspotUtil
import com.taltelin.mobile.shoppinglist.impl.action.PersonalizationAction
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.model.PageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ToolbarButtonState
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListDetailsViewModel
import com.taltelin.telemetry.Telemeter
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Opening a list and checking an item off, through the list details screen's view model against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ListDetailsJobTest {
    /**
     * Each test method runs on a fresh class instance under JUnit, so every test gets its own
     * backend, which tearDown closes.
     */
    private val backend = Backend.start()
    private val parts = ShoppingListParts(RuntimeEnvironment.getApplication(), backend)
    /**
     * The test and the view model share this controller, so the ListDetail page state that the
     * test sets is the one the view model reads in startPage.
     */
    private val stateController = ListStateController(parts.preferences)
    /**
     * The other collaborators come from ShoppingListParts. The analytics get a Telemeter with
     * empty sets on the Unconfined dispatcher.
     */
    private val viewModel = with(parts) {
        ListDetailsViewModel(
            stateController, toggles, preferences, cacheInteractor, sync, interactor, lafSelectors,
            ShoppingListAnalytics(Telemeter(emptySet(), emptySet(), Dispatchers.Unconfined), answeringNothing()),
            cart, answeringNothing<SearchAction>(), ShoppingListParts.NotInStore, EspotUtil(lafSelectors),
            answeringNothing<PersonalizationAction>()
        )
    }
    private val interactor = parts.interactor
    private val repo = parts.repo

    @After
    fun tearDown() = backend.close()

    /** The screen's other parts (search, suggestions, coupon analytics), which answer nothing here. */
    private inline fun <reified T> answeringNothing(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    /**
     * This is a getter, so each poll re-reads the backend's current lists. single() fails unless
     * the lists of all users together hold exactly one list.
     */
    private val serverItems get() = backend.area(ShoppingListEndpoints::class.java).lists.values.flatten().single().items

    @Test
    fun anOpenedListShowsItsItemAndAnItemCheckedOffReachesTheServer() = runBlocking {
        // The list must exist before the item is added, because getActiveList then resolves to it.
        interactor.createShoppingList("Weekly")
        interactor.addItemToList(FreeformShoppingListItem(name = "Birthday candles"))
        // The page state has to be set before startPage, which opens the page from it.
        stateController.updatePageState(PageState.ListDetail(ToolbarButtonState.Settings, interactor.getActiveList()))

        viewModel.startPage()
        // The screen shows the cached item first and again once the opening sync gave it its server id.
        val shown = awaitMain {
            (viewModel.listDetailViews.value as? ListDetailsViewModel.ListDetailsState.Loaded)?.listViews
                ?.filterIsInstance<ShoppingListView.FreeForm>()?.takeIf { views -> views.any { it.shoppingListItem.listItemId != null } }
        }
        // A single unchecked freeform view: the cached row and the synced row are not both shown.
        assertEquals(listOf("Birthday candles" to false), shown.map { it.shoppingListItem.name to it.isChecked })

        // The 0 is the row's position, the only one here.
        viewModel.checkItem(shown.single().shoppingListItem, 0)
        // Refreshing must wait until the local store holds the check. getActiveList is a suspend
        // call, so it is wrapped in its own runBlocking inside the poll.
        awaitMain { repo.fetchAllItemsInActiveList(runBlocking { interactor.getActiveList() }).single().takeIf { it.isChecked } }
        viewModel.refreshList()

        // The server update arrives asynchronously, so the test polls until any item is checked.
        awaitMain { serverItems.takeIf { items -> items.any { it.checked } } }
        // The item keeps its name and is still the only item on the server.
        assertEquals(listOf("Birthday candles" to true), serverItems.map { it.name to it.checked })
    }
}
