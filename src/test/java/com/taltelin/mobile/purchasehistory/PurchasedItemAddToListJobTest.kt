package com.taltelin.mobile.purchasehistory

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.design.components.input.KdsNameInput
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.backend.endpoints.ShoppingListEndpoints
import com.taltelin.mobile.deeplink.BannerDeepLinkDispatcher
import com.taltelin.mobile.deeplink.DeepLinkingModule
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryEntryPointImpl
import com.taltelin.mobile.purchasehistory.view.mypurchases.adapter.MyPurchasesAdapter
import com.taltelin.mobile.purchasehistory.view.mypurchases.model.MyPurchasesAdapterItem
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.ShoppingListDatabase
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepoImpl
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.CreateNewShoppingListFragment
import com.taltelin.mobile.shoppinglist.wiring.ShoppingListNetworkModule
import com.taltelin.oktaauth.signInTheApp
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Adding a purchased item to a list in the running app (its own component, the shopper signed in on the app's sign-in page and
 * picking up at a store): a completed order's item card shows the add-to-list button; a tap with no list
 * yet opens the new list dialog, whose list is made at the server, and the item lands in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PurchasedItemAddToListJobTest {
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    private fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } }
        ?: emptyList()

    /** Waits as [awaitMain] does, letting Compose draw a changed state on the next frame. */
    private fun <T : Any> awaitDrawn(read: () -> T?): T = awaitMain {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        read()
    }

    @Test
    @OptIn(ExperimentalComposeUiApi::class)
    fun theItemCardsAddToListButtonPutsTheItemOnANewList() {
        val app = RuntimeEnvironment.getApplication()
        signInTheApp(app, backend)
        val preferences = SharedPreferencesManager(app)
        val parser = ModalityPrefsParser(preferences)
        val commons = LAFCommons(parser, preferences)
        runBlocking {
            LAFSetter(parser, commons, LAFSelectors(parser, commons), emptySet())
                .setModalities(listOf(Modality(ModalityType.PICKUP, Destination(locationId = "01400943"), isActiveModality = true)))
        }
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        val placed = backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main Street",
            listOf(PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49)))

        BannerDeepLinkDispatcher(DeepLinkingModule.provideDeepLinkRegistry())
            .dispatchFrom(app, "banner://mypurchases", maintainBackStack = false)
        val history = Robolectric.buildActivity(PurchaseHistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.my_purchases_recycler_view)
        val order = awaitMain {
            (list.adapter as MyPurchasesAdapter).items.filterIsInstance<MyPurchasesAdapterItem.PendingOrdersCarousel>()
                .singleOrNull()?.list?.single()?.orderSummary
        }
        // The order is picked up while the list shows it; its details then show what was received.
        placed.status = PurchasesEndpoints.COMPLETED
        val details = Robolectric.buildActivity(PurchaseHistoryActivity::class.java,
            PurchaseHistoryEntryPointImpl().intentForPurchaseDetails(app, order, null)).setup().get()

        // The item's card, as the details screen composes it, shows the add-to-list button.
        val addToList = awaitDrawn {
            // The list lays its new rows out when the window draws, which Robolectric never does:
            // lay it out as the next frame would.
            roots(details.window.decorView).onEach { it.measureAndLayoutForTest() }
                .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                .firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Add to List")
                }
        }
        addToList.config[SemanticsActions.OnClick].action!!.invoke()

        // No list yet: the new list dialog opens; its list is made at the server.
        val dialog = awaitMain {
            details.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<CreateNewShoppingListFragment>().firstOrNull()?.view
        }
        dialog.findViewById<KdsNameInput>(com.taltelin.mobile.shoppinglist.impl.R.id.et_default_list_name).setText("Weekly")
        dialog.findViewById<Button>(com.taltelin.mobile.shoppinglist.impl.R.id.btn_okay).performClick()
        val onServer = awaitMain { backend.area(ShoppingListEndpoints::class.java).lists.values.flatten().singleOrNull() }
        assertEquals("Weekly", onServer.name)

        // The item lands in the shopper's (now active) list on the device, once.
        val repo = ShoppingListRepoImpl(ShoppingListDao(ShoppingListDatabase(app)), ShoppingListNetworkModule().provideExecutor())
        val items = awaitMain {
            repo.getAllShoppingLists().singleOrNull { it.activeList }
                ?.let { repo.fetchAllItemsInActiveList(it) }?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Whole Milk" to 1), items.map { it.name to it.quantity })
    }
}
