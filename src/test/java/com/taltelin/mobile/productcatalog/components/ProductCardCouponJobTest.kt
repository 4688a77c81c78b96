package com.taltelin.mobile.productcatalog.components

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import android.widget.FrameLayout
import com.taltelin.backend.endpoints.CommerceEndpoints
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.ShoppingListParts
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ListProductCardBuilder
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.backend.Backend
import com.taltelin.backend.endpoints.IdentityEndpoints
import com.taltelin.backend.endpoints.SavingsEndpoints
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.product.view.R
import com.taltelin.mobile.product.view.components.productcardcoupon.ProductCardCouponPresenter
import com.taltelin.mobile.product.view.components.productcardcoupon.ProductCardCouponView
import com.taltelin.mobile.product.view.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionActivity
import com.taltelin.mobile.shoppinglist.awaitMain
import com.taltelin.mobile.http.useBackend
import com.taltelin.oktaauth.signInTheApp
import java.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The most relevant coupon under a product card, as EnrichedProductViewHolder binds it: the
 * presenter injects itself from the running app; a shopper with a card expands the coupon and clips
 * it to the card on the backend stand-in, then unclips it (signed in on the app's own sign-in page);
 * a shopper without one is sent to link a card.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCardCouponJobTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication()
    private val savings = backend.area(SavingsEndpoints::class.java)
    private val events = mutableListOf<String>()
    private val listener = object : MostRelevantCouponActionListener {
        override fun onCouponExpandCollapse(position: Int) {
            events += "expand $position"
        }

        override fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction) {
            events += "$action $position"
        }
    }

    @Before
    fun setUp() = useBackend(app, backend)

    @After
    fun tearDown() = backend.close()

    @Test
    fun aShopperWithACardClipsTheCardsCouponAndUnclipsIt() {
        signInWithCard()
        val (presenter, view) = bind(milk())
        presenter.showHideMostRelevantCoupon(isVisible = true, isCouponExpanded = false)
        assertTrue("Save 50¢ on milk" in view.texts())

        // A tap on the collapsed coupon asks its list to expand it; the list binds it again expanded.
        view.findViewById<View>(R.id.bgCouponTitle).performClick()
        assertEquals(listOf("expand 0"), events.take(1))
        presenter.showHideMostRelevantCoupon(isVisible = true, isCouponExpanded = true)
        assertTrue("Clip" in view.texts())

        view.findViewById<View>(R.id.coupon_action_button).performClick()
        val userId = backend.area(IdentityEndpoints::class.java).users.values.single().id
        awaitMain { "Unclip".takeIf { it in view.texts() } }
        assertEquals(setOf("0002"), savings.clipped[userId])
        assertTrue("LOAD 0" in events)

        view.findViewById<View>(R.id.coupon_action_button).performClick()
        awaitMain { "Clip".takeIf { it in view.texts() } }
        assertEquals(emptySet<String>(), savings.clipped[userId])
    }

    @Test
    fun aSpecialOfferCantBeUnclippedAndTellsWhatItIs() {
        savings.addOffer(
            SavingsEndpoints.Offer(
                "0005", "Free bread with any jam", "Free bread", "Buy any jam.", LocalDate.now().plusDays(9),
                type = "special_offer", upcs = listOf("0001111099999"),
            )
        )
        val product = product("0001111099999").apply { mostRelevantCoupon.addedToCard = true }
        signInWithCard()
        val (presenter, view) = bind(product)
        presenter.showHideMostRelevantCoupon(isVisible = true, isCouponExpanded = true)

        assertTrue("Unclip" in view.texts())
        assertFalse(view.findViewById<View>(R.id.coupon_action_button).isEnabled)
        val message = view.findViewById<View>(R.id.special_coupon_product_card_message_label)
        assertTrue("Special offer: savings apply at checkout." in message.texts())
        message.performClick()
        assertEquals("Special Offer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun theShoppingListRowShowsItsProductsCouponExpanded() {
        val parts = ShoppingListParts(app, backend)
        val config = DefaultConfigurationComponent(parts.configurationManager)
        val user = object : TaltelinUserManagerComponent {
            override fun isAuthenticated() = true
            override fun getUser(): TaltelinUser? = null
        }
        val cards = ListProductCardBuilder(config, parts.lafSelectors, Abacus(parts.configurationManager, config), user, parts.configurationManager)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = FrameLayout(activity).also { activity.setContentView(it) }
        val row = cards.getCheckBoxViewHolder(list, { _, _ -> }) { withMostRelevantCouponActionListener(listener) }
        list.addView(row.itemView)
        val milk = backend.area(CommerceEndpoints::class.java).products.getValue("0001111041700").toJson()
            .put("couponDetails", savings.couponDetailsJson("0001111041700"))
        val product = NetworkModule().provideGson().fromJson(milk.toString(), EnrichedProduct::class.java)

        // The list binds the row with the coupon expanded, as its expand helper says.
        row.bindItem(product, product.getProductViewModel(ModalityType.PICKUP), true, false, false)

        val coupon = row.itemView.findViewById<View>(R.id.product_card_coupon)
        assertTrue(coupon.texts().containsAll(listOf("Save 50¢ on milk", "Register Card")))
    }

    @Test
    fun aShopperWithoutACardIsSentToLinkOne() {
        // The running app injects the presenter; no profile says the shopper has a card.
        val (presenter, view) = bind(milk())
        presenter.showHideMostRelevantCoupon(isVisible = true, isCouponExpanded = true)
        assertTrue("Register Card" in view.texts())

        view.findViewById<View>(R.id.coupon_action_button).performClick()

        assertEquals(
            ProfileCompletionActivity::class.java.name,
            shadowOf(view.context as Activity).nextStartedActivity.component?.className,
        )
    }

    /** The shopper signed in on the app's own sign-in page, which loads their profile with its card. */
    private fun signInWithCard() {
        signInTheApp(app, backend)
    }

    /** The coupon view of a card on a screen of the running app, bound to [product] as the card's view holder binds it. */
    private fun bind(product: EnrichedProduct): Pair<ProductCardCouponPresenter, ProductCardCouponView> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ProductCardCouponView(activity, null)
        activity.setContentView(view)
        val presenter = ProductCardCouponPresenter()
        presenter.init(product, view, 0, listener)
        return presenter to view
    }

    /** Whole milk as the catalog sends it with its coupons: one coupon, 50¢ off. */
    private fun milk(): EnrichedProduct = product("0001111041700")

    /** The product [upc] as the catalog sends it with its coupons. */
    private fun product(upc: String): EnrichedProduct {
        val json = JSONObject().put("upc", upc).put("couponDetails", savings.couponDetailsJson(upc))
        return Gson().fromJson(json.toString(), EnrichedProduct::class.java)
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
