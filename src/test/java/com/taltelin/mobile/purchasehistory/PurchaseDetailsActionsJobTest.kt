package com.taltelin.mobile.purchasehistory

import android.app.Application
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PurchasesEndpoints
import com.taltelin.backend.endpoints.SubstitutionsEndpoints
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.ui.CartActivity
import com.taltelin.mobile.checkout.CheckoutJourney
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.modality.data.ModalityPrefsParser
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modifyorder.view.ModifyOrderActivity
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall.AddAllResultActivity
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsAdapterItem
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsViewModel
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryEntryPointImpl
import com.taltelin.mobile.purchasehistory.view.mypurchases.adapter.MyPurchasesAdapter
import com.taltelin.mobile.purchasehistory.view.mypurchases.model.MyPurchasesAdapterItem
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.mobile.substitutions.SubstitutionsActivity
import com.taltelin.oktaauth.signInTheApp
import com.taltelin.stringresult.Literal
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
import org.robolectric.shadows.ShadowDialog

/**
 * An order's details in the running app (its own component, the shopper signed in on the app's sign-in page)
 * lead on to the order's follow-up jobs: cancelling it, modifying it (its items in the modifiable basket, the
 * changes submitted at checkout), adding all its items to the cart, and the substitutes review, where the
 * shopper's choices reach the store.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseDetailsActionsJobTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()
    private val milk = PurchasesEndpoints.Item("0001111041700", "Milk", 2, 3.49)
    private val eggs = PurchasesEndpoints.Item("0001111060933", "Large Eggs", 1, 2.79)

    @After
    fun tearDown() = backend.close()

    private fun placeOrder(items: List<PurchasesEndpoints.Item> = listOf(milk, eggs)): PurchasesEndpoints.Order {
        signInTheApp(app, backend)
        val shopper = backend.area(IdentityEndpoints::class.java).users.values.single()
        return backend.area(PurchasesEndpoints::class.java).placeOrder(shopper.id, "Pickup", "01400943", "Main Street", items)
    }

    /** The order as purchase history lists it, opened on its details as the history's list opens it. */
    private fun openDetails(order: PurchasesEndpoints.Order): PurchaseHistoryActivity {
        val entry = PurchaseHistoryEntryPointImpl()
        val history = Robolectric.buildActivity(PurchaseHistoryActivity::class.java, entry.intentForPurchaseHistory(app)).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.my_purchases_recycler_view)
        val summary = awaitMain {
            (list.adapter as MyPurchasesAdapter).items.flatMap {
                when (it) {
                    is MyPurchasesAdapterItem.PendingOrdersCarousel -> it.list.map { order -> order.orderSummary }
                    is MyPurchasesAdapterItem.PastOrderItem -> listOf(it.order.orderSummary)
                    else -> emptyList<OrderSummary>()
                }
            }.firstOrNull { it.orderNumber == order.orderNo }
        }
        return Robolectric.buildActivity(PurchaseHistoryActivity::class.java, entry.intentForPurchaseDetails(app, summary, null)).setup().get()
    }

    private fun PurchaseHistoryActivity.detailsViewModel(): PurchaseDetailsViewModel {
        val viewModel = ViewModelProvider(this)[PurchaseDetailsViewModel::class.java]
        awaitMain { viewModel.state.value as? PurchaseDetailsState.Success }
        // Screens started before (the app's sign-in page) are not the ones the details open.
        while (shadowOf(this).nextStartedActivity != null) Unit
        return viewModel
    }

    @Test
    fun theSubstitutesReviewSendsTheShoppersChoicesToTheStore() {
        val order = placeOrder()
        val substitutions = backend.area(SubstitutionsEndpoints::class.java)
        val milkOffer = substitutions.offer(order.orderNo, milk.upc, "0001111041600")
        val eggsOffer = substitutions.offer(order.orderNo, eggs.upc, "0000000004011")

        val details = openDetails(order)
        details.detailsViewModel().onSubsReviewLinkClicked()
        val review = shadowOf(details).nextStartedActivity
        assertEquals(SubstitutionsActivity::class.java.name, review.component?.className)

        val screen = Robolectric.buildActivity(SubstitutionsActivity::class.java, review).setup().get()
        val items = screen.findViewById<LinearLayout>(com.taltelin.mobile.substitutions.R.id.substitutions_items)
        awaitMain { items.takeIf { it.childCount == 2 } }
        // The shopper declines the eggs' substitute and keeps the milk's.
        (items.getChildAt(1) as CheckBox).performClick()
        screen.findViewById<TextView>(com.taltelin.mobile.substitutions.R.id.substitutions_submit).performClick()

        awaitMain { eggsOffer.accepted }
        assertEquals(true, milkOffer.accepted)
        assertEquals(false, eggsOffer.accepted)
    }

    /** Confirms the dialog the details screen shows, as the shopper taps its positive button. */
    private fun confirmTheDialog() {
        val dialog = awaitMain { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun anOrderInProgressIsCancelledFromItsDetails() {
        val order = placeOrder()
        openDetails(order).detailsViewModel().onCancelClicked()
        confirmTheDialog()
        awaitMain { order.status.takeIf { it == PurchasesEndpoints.CANCELED } }

        // Opened again, the canceled order's header names the store's address (it said "null").
        val details = openDetails(order).detailsViewModel().state.value as PurchaseDetailsState.Success
        val header = details.adapterItems.filterIsInstance<PurchaseDetailsAdapterItem.CanceledPurchaseHeaderItem>().single()
        val location = (header.state.locationText as Literal).value
        assertTrue(location, location.endsWith("\n1 Main St, Cincinnati, OH 45202"))
    }

    @Test
    fun addAllPutsTheOrdersItemsInTheCartAndTellsHowMany() {
        // The cider is no longer in the catalog: it can't go to the cart.
        val order = placeOrder(listOf(milk, eggs, PurchasesEndpoints.Item("0009999900001", "Seasonal Cider", 1, 4.99)))
        val details = openDetails(order)
        details.detailsViewModel().onAddAllClicked()
        confirmTheDialog()

        val intent = awaitMain { shadowOf(details).nextStartedActivity }
        assertEquals(AddAllResultActivity::class.java.name, intent.component?.className)
        val result = Robolectric.buildActivity(AddAllResultActivity::class.java, intent).setup().get()
        assertTrue(result.findViewById<TextView>(com.taltelin.mobile.purchasehistory.purchasedetails.impl.R.id.add_all_result_items_added).text.startsWith("3 items were added"))
        // The items that could not be added are listed.
        val unavailable = result.findViewById<RecyclerView>(com.taltelin.mobile.purchasehistory.purchasedetails.impl.R.id.add_all_result_unavailable_items)
        awaitMain { unavailable.takeIf { it.childCount == 1 } }
        assertEquals("Seasonal Cider", unavailable.getChildAt(0).findViewById<TextView>(com.taltelin.mobile.product.view.R.id.item_name).text.toString())
        assertEquals("Unavailable Items", result.findViewById<TextView>(com.taltelin.mobile.purchasehistory.purchasedetails.impl.R.id.add_all_result_unavailable_header).text.toString())
    }

    @Test
    fun aModifiedOrderTakesTheItemAddedToItOnceTheChangesAreSubmitted() {
        val order = placeOrder()
        // The order was paid with the card in the shopper's wallet; the device plays no animations.
        val journey = CheckoutJourney(backend)
        journey.walletCard("card-1", "VISA", "Visa", "1111", default = true)
        order.cardId = "card-1"
        Settings.System.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0F)
        val details = openDetails(order)
        details.detailsViewModel().handlePendingOrderAction(PendingOrderAction.Modify)

        val intent = awaitMain { shadowOf(details).nextStartedActivity }
        assertEquals(ModifyOrderActivity::class.java.name, intent.component?.className)
        val modify = Robolectric.buildActivity(ModifyOrderActivity::class.java, intent).setup().get()
        // The details started the modify screen for a result too; the checkout comes after it.
        val started = awaitMain {
            shadowOf(modify).nextStartedActivityForResult?.takeIf { it.intent.component?.className == CheckoutActivity::class.java.name }
        }
        assertEquals(CheckoutActivity.CHECKOUT_V2_MODIFY_REQUEST, started.requestCode)
        val baskets = backend.area(CommerceEndpoints::class.java).baskets
        assertEquals(mapOf(milk.upc to 2, eggs.upc to 1), baskets["MODIFIABLE"]!!.lines.values.associate { it.getString("upc") to it.getInt("quantity") })
        // While the order is modified, the app's LAF header names the order's store.
        val preferences = SharedPreferencesManager(app)
        val laf = LAFCommons(ModalityPrefsParser(preferences), preferences)
        assertTrue(laf.getLAFObjectHeader().orEmpty().contains("\"locationId\":\"01400943\""))

        // Three bananas go into the order (the app's cart), and the changes are submitted at checkout.
        val cart = Robolectric.buildActivity(CartActivity::class.java).create().get().cartHelper
        val bananas = CartItem(EnrichedProduct().also { it.upc = BANANAS }, ModalityType.PICKUP.value, false).apply { setCartQuantity(3) }
        runBlocking { cart.addOrUpdateCartItemList(listOf(bananas), cart.getBasketId(BasketType.MODIFIABLE), ModalityType.PICKUP) }
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, started.intent).setup().get()
        val submit = checkout.findViewById<View>(com.taltelin.mobile.checkout.impl.R.id.checkout_button)
        val shown = { journey.texts(checkout.window.decorView) }
        journey.waitUntil(shown) { journey.fragment(checkout, "PaymentCardListFragment") != null && submit.isEnabled }
        assertTrue(shown().toString(), "Submit changes" in shown())
        submit.performClick()

        // Submitted, the modifiable basket is deleted and the order's LAF header cleared (one after the other).
        journey.waitUntil(shown) { baskets["MODIFIABLE"] == null && laf.getLAFObjectHeader()?.contains("01400943") != true }
        assertEquals(listOf(milk.upc to 2, eggs.upc to 1, BANANAS to 3), order.items.map { it.upc to it.quantity })
        assertEquals("Bananas", order.items.last().description)
    }

    @Test
    fun theModifyScreenTurnedWhileTheModificationStartsStillOpensCheckout() {
        val details = openDetails(placeOrder())
        details.detailsViewModel().handlePendingOrderAction(PendingOrderAction.Modify)
        val intent = awaitMain { shadowOf(details).nextStartedActivity }
        // The device turns before the modification has started: the screen is made again.
        val modify = Robolectric.buildActivity(ModifyOrderActivity::class.java, intent).create().recreate().get()
        val started = awaitMain {
            shadowOf(modify).nextStartedActivityForResult?.takeIf { it.intent.component?.className == CheckoutActivity::class.java.name }
        }
        assertEquals(CheckoutActivity.CHECKOUT_V2_MODIFY_REQUEST, started.requestCode)
    }

    private companion object {
        const val BANANAS = "0000000004011"
    }
}
