package com.taltelin.mobile.shoppinglist

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.design.R as DesignR
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.home.launchHome
import com.taltelin.mobile.home.tapDrawerEntry
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.search.view.searchresult.BaseSearchActivity
import com.taltelin.mobile.product.view.R as ProductR
import com.taltelin.mobile.search.view.R as SearchR
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListEntryPointImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity
import com.taltelin.mobile.shoppinglist.impl.ui.ShoppingListTabsActivity
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListErrorSheet
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.oktaauth.signInOnTheAppsPage
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The shopping list screens in the running app (its own component, pointed at the backend stand-in,
 * the shopper signed in), opened through the shopping list entry point (home's navigation drawer's
 * Lists entry opens the tabs screen): the lists screen shows the shopper's lists, one of them known
 * only to the server; the list screen shows the items put on the list from search, with their subtotal, once
 * a way to shop is chosen, and one checked off there and one put on later reach the shopper's one list at the
 * server; at the most lists a new list is refused with the list error prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ShoppingListTabsJobTest {
    private val app = RuntimeEnvironment.getApplication() as TaltelinApplication
    private val backend = Backend.start()
    private val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(app)), ShoppingListNetworkModule().provideExecutor())

    @After
    fun tearDown() = backend.close()

    @Test
    fun itemsPutOnTheListFromSearchShowOnTheListScreenOnceAWayToShopIsChosenAndLaterChangesReachTheServer() {
        // A new shopper signs in on the app's own page, and from home's search bar puts eggs and bananas on the
        // list with their cards' list buttons.
        signInOnTheAppsPage(app, backend)
        val home = launchHome(app)
        home.findViewById<View>(com.taltelin.mobile.home.R.id.home_search_bar).performClick()
        val search = Robolectric.buildActivity(BaseSearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        search.putOnTheList("egs", "Large Eggs")
        search.putOnTheList("bananas", "Bananas")

        // Home's navigation drawer: its Lists entry opens the tabs screen, whose sync puts the items on the
        // shopper's list at the server.
        val intent = home.tapDrawerEntry("Lists")
        assertEquals(ShoppingListTabsActivity::class.java.name, intent.component?.className)
        val first = Robolectric.buildActivity(ShoppingListTabsActivity::class.java, intent).setup()
        val server = backend.area(ShoppingListEndpoints::class.java).lists.values
        await { server.singleOrNull()?.singleOrNull()?.items?.takeIf { it.size == 2 } }
        first.pause().stop().destroy()

        // The shopper chooses pickup at store 014-00943; the Lists entry then shows the items and their subtotal.
        val preferences = SharedPreferencesManager(app)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        runBlocking {
            LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet())
                .setModalities(listOf(Modality(ModalityType.PICKUP, Destination(locationId = "01400943"), isActiveModality = true)))
        }
        val activity = Robolectric.buildActivity(ShoppingListTabsActivity::class.java, home.tapDrawerEntry("Lists")).setup().get()
        val rows = await { activity.findViewById<RecyclerView>(R.id.shoppingListRecyclerView)?.takeIf { it.texts().containsAll(listOf("Large Eggs", "Bananas")) } }
        val summary = listOf(R.id.bottom_bar_cart_summary, R.id.bottom_bar_cart_summary_items)
        assertEquals(listOf("Estimated Subtotal: $3.38*", "(2 items)"), summary.map { activity.findViewById<TextView>(it).text.toString() })

        // Eggs checked off there and Red Wine put on the list from search reach the one list at the server when
        // the list is pulled down.
        val eggsRow = (0 until rows.childCount).map { rows.getChildAt(it) }.single { "Large Eggs" in it.texts() }
        eggsRow.findViewById<CheckBox>(R.id.item_checkbox).performClick()
        await { repo.fetchAllItemsInActiveList(repo.getActiveList()).singleOrNull { it.name == "Large Eggs" && it.isChecked } }
        search.putOnTheList("red wine", "Red Wine")
        val list = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as ShoppingListFragment
        list.onRefresh()
        val serverItems = await { server.single().single().items.takeIf { items -> items.any { it.name == "Red Wine" } } }
        assertEquals(listOf("Bananas" to false, "Large Eggs" to true, "Red Wine" to false), serverItems.map { it.name to it.checked }.sortedBy { it.first })
        assertEquals(1, repo.getAllShoppingLists().size)
    }

    /** Searches [term] and taps the list button of the card titled [title]; waits until the device's list holds it. */
    private fun BaseSearchActivity.putOnTheList(term: String, title: String) {
        val input = findViewById<EditText>(SearchR.id.search_input)
        input.setText(term)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = findViewById<RecyclerView>(SearchR.id.search_results)
        val card = await {
            (0 until results.childCount).map { results.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView?>(ProductR.id.item_name)?.text?.toString() == title }
        }
        card.findViewById<View>(ProductR.id.product_list_icon_view).findViewById<View>(DesignR.id.badge_button_button).performClick()
        await { repo.getAllShoppingLists().flatMap { repo.fetchAllItemsInActiveList(it) }.firstOrNull { it.name == title } }
    }

    @Test
    fun atTheMostListsANewListIsRefusedWithTheListErrorPrompt() {
        val parts = ShoppingListParts(app, backend)
        parts.keepTheSignIn()
        runBlocking { repeat(30) { parts.interactor.createShoppingList("List $it") } }

        ShoppingListEntryPointImpl().startShoppingList(app, isFromMenu = true, isFlipFlopModeActive = true)
        // Under the app's own theme, which the prompt's bottom sheet needs.
        val activity = Robolectric.buildActivity(ListLibraryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val create = await { activity.findViewById<View>(R.id.iv_action)?.takeIf { it.isShown } }
        val fragments = activity.supportFragmentManager
        create.performClick()

        // The first tap already refuses: no name dialog opens.
        val sheet = await { (fragments.findFragmentByTag("ListErrorSheet") as ListErrorSheet?)?.takeIf { it.view != null } }
        assertNull(fragments.findFragmentByTag("CreateListDialog"))
        assertEquals(activity.getString(R.string.list_library_limit_error_title), sheet.binding.errorTitle.text.toString())
        assertEquals(View.GONE, sheet.binding.secondaryButton.visibility)
        sheet.binding.primaryButton.performClick()
        await { (fragments.findFragmentByTag("ListErrorSheet") == null).takeIf { it } }
        assertEquals(30, runBlocking { parts.interactor.getNumberOfLists() })
    }

    private fun <T : Any> await(read: () -> T?): T {
        repeat(400) {
            // Advances the main looper's clock too, so that the frames that lay the rows out run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
