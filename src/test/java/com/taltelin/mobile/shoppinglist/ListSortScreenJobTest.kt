package com.taltelin.mobile.shoppinglist

import android.os.Looper
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.mobile.TaltelinApplication
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListDetailsFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListDetailsSortFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Sorting a list in the running app: a list opened from the lists screen offers its sort page, whose options
 * show; the order picked there is kept and the list opens again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class ListSortScreenJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication() as TaltelinApplication

    @After
    fun tearDown() = backend.close()

    @Test
    fun aListsSortPageKeepsThePickedOrderAndOpensTheListAgain() {
        val parts = ShoppingListParts(app, backend)
        parts.keepTheSignIn()
        runBlocking { parts.interactor.createShoppingList("Weekly") }

        val activity = openTheListsLink(app).get()
        activity.openList("Weekly")

        val pages = { activity.supportFragmentManager.findFragmentById(R.id.main_container_nav)!!.childFragmentManager.fragments }
        // The list's sort button, as the list's header reports it.
        awaitMain { pages().filterIsInstance<ListDetailsFragment>().singleOrNull()?.takeIf { it.isResumed } }.sortListClick()

        val reverseAlphabetical = app.getString(ShoppingListSort.ALPHABETICAL_DESC.descriptionResource)
        val option = {
            pages().filterIsInstance<ListDetailsSortFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.sort_recycler_view)
                ?.let { options -> (0 until options.childCount).map { options.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<RadioButton>(R.id.sort_radio_button)?.text == reverseAlphabetical }
        }
        val end = System.currentTimeMillis() + 20_000
        while (option() == null && System.currentTimeMillis() < end) {
            // The options are laid out on the next frame: let the main looper's clock run on, as the device's would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        option()!!.performClick()

        awaitMain { pages().filterIsInstance<ListDetailsFragment>().singleOrNull() }
        assertEquals(ShoppingListSort.ALPHABETICAL_DESC.name, parts.preferences.getString(ShoppingListSort.PREFERENCE_SORT))
    }
}
