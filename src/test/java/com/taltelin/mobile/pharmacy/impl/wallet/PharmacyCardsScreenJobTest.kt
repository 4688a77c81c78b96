package com.taltelin.mobile.pharmacy.impl.wallet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.PharmacyEndpoints
import com.taltelin.backend.endpoints.PharmacyPaymentEndpoints
import com.taltelin.design.ComposeHost
import com.taltelin.mobile.pharmacy.continueOn
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutActivity
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity
import com.taltelin.mobile.pharmacy.impl.wallet.ui.PharmacyWallet
import com.taltelin.mobile.pharmacy.signInTheAppsPharmacy
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import com.taltelin.oktaauth.awaitMain
import java.time.Duration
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
 * The pharmacy payment cards in the running app: the pay-online review's card link opens the cards, which list the
 * wallet's cards; one is deleted through its menu, one added through the add-card page, and the added card, picked,
 * is the review's card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PharmacyCardsScreenJobTest {
    private val backend = Backend.start()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.close()

    /**
     * Runs the main looper's next tasks, its clock going on as a device's frames do, until [done]; a bounded number
     * at a time, as an open menu's popup asks for every frame.
     */
    private fun awaitFrames(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            repeat(100) { if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() }
            Thread.sleep(10)
        }
    }

    /** The semantics nodes of the composables in [activity]'s window. */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun roots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
        return roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
    }

    @Test
    fun theReviewsCardLinkListsDeletesAddsAndPicksACard() {
        backend.area(PharmacyEndpoints::class.java).accounts.values.single().patients.single().loyaltyCardNumber = "48000012345"
        signInTheAppsPharmacy(backend, context)
        val tracker = Robolectric.buildActivity(RxTrackerActivity::class.java, RxTrackerActivity.buildForStatus(context)).setup().get()
        awaitMain { tracker.findViewById<View>(R.id.rx_tracker_status_recycler_view)?.isShown == true }
        while (shadowOf(tracker).nextStartedActivity != null) Unit
        tracker.requireViewById<View>(R.id.rx_tracker_status_footer_pay_online_btn).performClick()
        awaitMain { shadowOf(tracker).peekNextStartedActivity() != null }
        val checkout = Robolectric.buildActivity(PharmacyCheckoutActivity::class.java, shadowOf(tracker).nextStartedActivity).setup().get()
        val fragments = checkout.supportFragmentManager
        continueOn(fragments, "PrescriptionSelectionFragment")
        val review = { fragments.findFragmentByTag("PharmacyReviewOrderFragment")?.view }
        awaitMain { review()?.findViewById<TextView>(R.id.payment_card_name)?.text == "Visa" }

        // The review's card link opens the cards.
        review()!!.requireViewById<View>(R.id.edit_payment_Button).performClick()
        var walletLink: Intent? = null
        awaitMain {
            walletLink = walletLink ?: shadowOf(checkout).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == PharmacyWallet::class.java.name }
            walletLink != null
        }
        val wallet = Robolectric.buildActivity(PharmacyWallet::class.java, walletLink).setup().get()
        val screen = ComposeHost {}
        awaitFrames { screen.texts().containsAll(listOf("Visa", "Mastercard")) }

        // The expired Mastercard is deleted through its row's menu, once confirmed.
        val menus = nodes(wallet).filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null &&
                it.children.isEmpty()
        }
        menus[1].config[SemanticsActions.OnClick].action!!.invoke()
        awaitFrames { "Delete" in screen.texts() }
        screen.click("Delete")
        // The confirmation asks first.
        awaitFrames { "Cancel" in screen.texts() }
        screen.click("Delete")
        awaitFrames { "Mastercard" !in screen.texts() && "Visa" in screen.texts() }
        val cards = backend.area(PharmacyPaymentEndpoints::class.java).wallets.getValue(IdentityEndpoints.SHOPPER_EMAIL.lowercase())
        assertEquals(listOf("card-visa"), cards.map { it.cardId })

        // Add Card opens the wallet's add-card page; the card added there comes back into the list.
        screen.click("Add Card")
        awaitFrames { shadowOf(wallet).peekNextStartedActivityForResult() != null }
        val addPage = shadowOf(wallet).nextStartedActivityForResult.intent
        assertEquals(CardManagementActivity::class.java.name, addPage.component?.className)
        cards += PharmacyPaymentEndpoints.Card("card-discover", "DS", "Discover", "6011", 5, 2031)
        shadowOf(wallet).receiveResult(addPage, Activity.RESULT_OK, Intent().putExtra("CARD_ID", "card-discover"))
        awaitFrames { "Discover" in screen.texts() }

        // Picking it closes the cards, and the review pays with it.
        val radios = nodes(wallet).filter { it.config.getOrNull(SemanticsProperties.Role) != null && it.config.getOrNull(SemanticsActions.OnClick) != null }
        radios.last().config[SemanticsActions.OnClick].action!!.invoke()
        awaitFrames { wallet.isFinishing }
        shadowOf(checkout).receiveResult(walletLink!!, shadowOf(wallet).resultCode, shadowOf(wallet).resultIntent)
        awaitMain { review()?.findViewById<TextView>(R.id.payment_card_name)?.text == "Discover" }
    }
}
