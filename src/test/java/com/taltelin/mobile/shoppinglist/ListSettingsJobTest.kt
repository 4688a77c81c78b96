/*
 * Drives a list's settings sheet from the lists screen in the running app, plus one check of the
 * new-list name dialog on its own. Each screen test seeds lists through ShoppingListParts and
 * opens the lists link. It waits for the row bearing the list's name and clicks that row's
 * settings button. It then waits for the ListSettingsSheet, a child of the nav host fragment,
 * whose loader is gone, and acts on it: toggle active, rename, or delete. All waiting is polling
 * with awaitMain or a looper loop, because sync, layout and dialogs arrive asynchronously.
 */
package com.taltelin.mobile.shoppinglist

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.ui.dialog.CreateListDialog
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common.AlertInputTextDialog
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListSettingsSheet
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.oktaauth.signInTheApp
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A list's settings in the running app: the settings button of a list on the lists screen opens its
 * settings sheet, which shows that the list is not the active one; switching it on makes it so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ListSettingsJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as TaltelinApplication

    @After
    fun tearDown() = backend.close()

    @Test
    fun anInactiveListIsMadeTheActiveOneFromItsSettings() {
        val parts = ShoppingListParts(app, backend)
        parts.keepTheSignIn()
        val interactor = parts.interactor
        val inactive = runBlocking {
            // Three lists: the one switched on is not simply the next inactive one.
            listOf("Weekly", "Party", "Picnic").forEach { interactor.createShoppingList(it) }
            // last throws if every list were active; taking the last inactive one avoids the list
            // next to the active one.
            interactor.getAllShoppingLists().last { !it.activeList }
        }

        val activity = openTheListsLink(app).get()
        // The rows are bound only after layout, so the test polls until one carries the list's
        // name.
        val lists = awaitMain { activity.findViewById<RecyclerView>(R.id.rv_lists)?.takeIf { inactive.name in it.texts() } }
        val row = (0 until lists.childCount).map { lists.getChildAt(it) }.single { inactive.name in it.texts() }
        assertEquals("Shop List", row.findViewById<TextView>(R.id.btn_shop_list).text.toString())
        // A non-null drawable shows that the settings icon was set on the row.
        assertNotNull(row.findViewById<ImageView>(R.id.settings_button).drawable)
        row.findViewById<View>(R.id.settings_button).performClick()

        val sheet = awaitMain {
            // The sheet is sought in the nav host fragment's child manager, not the activity's. A
            // loader still visible means its content is not yet shown.
            activity.supportFragmentManager.findFragmentById(R.id.main_container_nav)?.childFragmentManager?.fragments
                ?.filterIsInstance<ListSettingsSheet>()?.singleOrNull()?.view?.takeIf { it.findViewById<View>(R.id.loader).visibility == View.GONE }
        }
        // Its actions are labelled.
        assertEquals(listOf("Rename List", "Duplicate", "Print", "Share", "Remove All Items", "Delete"),
            listOf(R.id.tv_rename, R.id.tv_duplicate, R.id.tv_print, R.id.tv_share, R.id.tv_remove_all, R.id.tv_delete)
                .map { sheet.findViewById<TextView>(it).text.toString() })
        val toggle = sheet.findViewById<SwitchCompat>(R.id.active_list_toggle)
        assertFalse(toggle.isChecked)

        toggle.performClick()
        // Activation is asynchronous; the test polls the interactor until the active list bears
        // the chosen name.
        val active = awaitMain { runBlocking { interactor.getActiveList() }.takeIf { it.name == inactive.name } }
        assertEquals(inactive.name, active.name)
    }

    @Test
    fun aListWhoseItemsSyncedIsRenamedFromItsSettings() {
        // The shopper, signed in on the app's own page, put milk on the "Weekly" list, which the app syncs.
        signInTheApp(app, backend)
        val parts = ShoppingListParts(app, backend)
        runBlocking {
            parts.interactor.createShoppingList("Weekly")
            // The product is fetched from the backend through the app's Retrofit client under the
            // banner's key; !! fails the test if none comes back.
            val milk = EnrichedProductWebServiceAdapter(parts.retrofit, app).getEnrichedProduct(parts.banner.bannerKey, ShoppingListParts.MILK, emptyList())!!
            // The helper is built from the same parts the app uses, with the network module's
            // executor.
            ShoppingListItemActionHelper(parts.lafSelectors, ShoppingListNetworkModule().provideExecutor(), parts.repository, parts.repo,
                parts.toggles).addProductToListWithQuantity(milk, 1)
            // A second list: a list's settings offer Rename only beside another list.
            parts.interactor.createShoppingList("Party")
        }
        // single() expects the backend to hold one user's lists. The test keeps that live list and
        // re-reads it in the loop below.
        val server = backend.area(ShoppingListEndpoints::class.java).lists.values.single()

        val activity = openTheListsLink(app).get()
        // The app syncs the list's items on its sync timer: let the main looper's clock run on, as the device's would.
        val end = System.currentTimeMillis() + 20_000
        while (server.single { it.name == "Weekly" }.items.isEmpty() && System.currentTimeMillis() < end) {
            // Each pass advances the looper's clock by 100 ms so the sync timer can fire, and
            // sleeps 10 ms so background work can run. A 20 s wall-clock limit at 10 ms or more
            // per pass allows at most about 2,000 passes, or about 200 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        val lists = awaitMain { activity.findViewById<RecyclerView>(R.id.rv_lists)?.takeIf { "Weekly" in it.texts() } }
        (0 until lists.childCount).map { lists.getChildAt(it) }.single { "Weekly" in it.texts() }
            .findViewById<View>(R.id.settings_button).performClick()
        val sheet = awaitMain {
            activity.supportFragmentManager.findFragmentById(R.id.main_container_nav)?.childFragmentManager?.fragments
                ?.filterIsInstance<ListSettingsSheet>()?.singleOrNull()?.view?.takeIf { it.findViewById<View>(R.id.loader).visibility == View.GONE }
        }
        sheet.findViewById<View>(R.id.tv_rename).performClick()
        val dialog = awaitMain {
            // The dialog may belong to the activity's manager or to a top-level fragment's child
            // manager, so both levels are searched.
            activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<CreateListDialog>().singleOrNull()?.view
        }
        dialog.findViewById<EditText>(R.id.et_list_name).setText("Groceries")
        // Done submits the typed name as the list's new name.
        dialog.findViewById<View>(R.id.btn_done).performClick()

        // The rename names the list's version the device holds (the items' sync kept it; it was refused as changed elsewhere).
        awaitMain { server.singleOrNull { it.name == "Groceries" } }
        // The new name must reach the lists screen too, not only the server.
        awaitMain { activity.findViewById<RecyclerView>(R.id.rv_lists)?.takeIf { "Groceries" in it.texts() } }
    }

    @Test
    fun deletingAListNotYetAtTheServerLeavesTheListsShown() {
        val parts = ShoppingListParts(app, backend)
        parts.keepTheSignIn()
        runBlocking {
            // This list goes through the interactor and is sent to the server; "Party" below goes
            // straight into the local store.
            parts.interactor.createShoppingList("Weekly")
            // "Party" is kept on the device only: it has no server id yet.
            parts.repo.addShoppingList(ShoppingList(name = "Party"))
        }

        val activity = openTheListsLink(app).get()
        val lists = awaitMain { activity.findViewById<RecyclerView>(R.id.rv_lists)?.takeIf { "Party" in it.texts() } }
        (0 until lists.childCount).map { lists.getChildAt(it) }.single { "Party" in it.texts() }
            .findViewById<View>(R.id.settings_button).performClick()
        val sheet = awaitMain {
            activity.supportFragmentManager.findFragmentById(R.id.main_container_nav)?.childFragmentManager?.fragments
                ?.filterIsInstance<ListSettingsSheet>()?.singleOrNull()?.view?.takeIf { it.findViewById<View>(R.id.loader).visibility == View.GONE }
        }
        sheet.findViewById<View>(R.id.tv_delete).performClick()
        // The cast yields null until the confirm fragment is shown, so the poll retries until its
        // dialog exists.
        val confirm = awaitMain { (activity.supportFragmentManager.findFragmentByTag(AlertDialogFragment.TAG) as AlertDialogFragment?)?.dialog as AlertDialog? }
        // The positive button confirms the delete.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // No delete is sent for it; the lists screen leaves its loader and shows both lists again.
        val loader = (lists.parent.parent as View).findViewById<View>(R.id.loader)
        // The loader sought is the one in the view two levels above the rows; the test waits until
        // it is gone.
        awaitMain { loader.takeIf { it.visibility == View.GONE } }
        // containsAll shows that the local-only list is still listed after its delete.
        assertTrue(lists.texts().containsAll(listOf("Weekly", "Party")))
    }

    @Test
    fun aNameTypedIntoTheNewListDialogStandsInItsField() {
        // The dialog is composed on its own in the app's theme, with no activity or view model
        // behind it.
        val host = ComposeHost { KdsTheme { AlertInputTextDialog(titleText = "New List") } }
        // The first node offering SetText is taken as the text field; invoking that action types
        // the name.
        host.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Party"))
        // Idling lets recomposition run, so the new text is in the tree before it is read.
        host.idle()
        assertTrue("Party" in host.texts())
    }
}
