package com.taltelin.mobile.shoppinglist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListSettingsSheet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
            listOf("Weekly", "Party").forEach { interactor.createShoppingList(it) }
            interactor.getAllShoppingLists().single { !it.activeList }
        }

        val activity = openTheListsLink(app).get()
        val lists = awaitMain { activity.findViewById<RecyclerView>(R.id.rv_lists)?.takeIf { inactive.name in it.texts() } }
        val row = (0 until lists.childCount).map { lists.getChildAt(it) }.single { inactive.name in it.texts() }
        assertEquals("Shop List", row.findViewById<TextView>(R.id.btn_shop_list).text.toString())
        assertNotNull(row.findViewById<ImageView>(R.id.settings_button).drawable)
        row.findViewById<View>(R.id.settings_button).performClick()

        val sheet = awaitMain {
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
        val active = awaitMain { runBlocking { interactor.getActiveList() }.takeIf { it.name == inactive.name } }
        assertEquals(inactive.name, active.name)
    }
}
