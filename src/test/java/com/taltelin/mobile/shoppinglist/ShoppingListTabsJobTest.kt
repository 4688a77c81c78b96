package com.taltelin.mobile.shoppinglist

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.home.launchHome
import com.taltelin.mobile.home.tapDrawerEntry
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListEntryPointImpl
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity
import com.taltelin.mobile.shoppinglist.impl.ui.ShoppingListTabsActivity
import com.taltelin.mobile.shoppinglist.impl.ui.dialog.CreateListDialog
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListErrorSheet
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment
import com.taltelin.oktaauth.signInTheApp
import java.time.Duration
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
 * The shopping list screens in the running app (its own component, pointed at the backend stand-in,
 * the shopper signed in), opened through the shopping list entry point (home's navigation drawer's
 * Lists entry opens the tabs screen): the lists screen shows the shopper's lists, one of them known
 * only to the server; the list screen shows the items of the shopper's list, and one checked off there
 * reaches the server; at the most lists a new list is refused with the list error prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ShoppingListTabsJobTest {
    private val app = RuntimeEnvironment.getApplication() as TaltelinApplication
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theListScreenShowsTheListsItemsAndOneCheckedOffReachesTheServer() {
        // The shopper signed in on the app's own page: the app syncs the list with the shopper's lists at the server.
        signInTheApp(app, backend)
        val parts = ShoppingListParts(app, backend)
        runBlocking {
            parts.interactor.createShoppingList("Weekly")
            for (name in listOf("milk", "bread")) parts.interactor.addItemToList(FreeformShoppingListItem(name = name))
        }

        // Home's navigation drawer: its Lists entry opens the tabs screen.
        val intent = launchHome(app).tapDrawerEntry("Lists")
        assertEquals(ShoppingListTabsActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(ShoppingListTabsActivity::class.java, intent).setup().get()

        val rows = await { activity.findViewById<RecyclerView>(R.id.shoppingListRecyclerView)?.takeIf { "bread" in it.texts() } }
        assertTrue(rows.texts().toString(), rows.texts().containsAll(listOf("milk", "bread")))

        val milkRow = (0 until rows.childCount).map { rows.getChildAt(it) }.single { "milk" in it.texts() }
        milkRow.findViewById<CheckBox>(R.id.item_checkbox).performClick()
        // The check is kept on the device; pulling the list down syncs it to the server.
        val list = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as ShoppingListFragment
        await { runBlocking { parts.repo.fetchAllItemsInActiveList(parts.interactor.getActiveList()) }.singleOrNull { it.name == "milk" && it.isChecked } }
        list.onRefresh()
        val serverItems = await {
            backend.area(ShoppingListEndpoints::class.java).lists.values.flatten().singleOrNull()?.items
                ?.takeIf { items -> items.any { it.name == "milk" && it.checked } }
        }
        assertEquals(listOf("bread" to false, "milk" to true), serverItems.map { it.name to it.checked }.sortedBy { it.first })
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
        // The library counts the lists in the background when the button is tapped, so the first tap may
        // still open the name dialog; the shopper closes it and taps again.
        val shown = await { fragments.findFragmentByTag("ListErrorSheet") ?: fragments.findFragmentByTag("CreateListDialog") }
        if (shown is CreateListDialog) {
            shown.dismiss()
            create.performClick()
        }

        val sheet = await { (fragments.findFragmentByTag("ListErrorSheet") as ListErrorSheet?)?.takeIf { it.view != null } }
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
