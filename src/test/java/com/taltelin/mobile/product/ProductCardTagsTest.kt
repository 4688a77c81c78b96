/*
 * Builds a cart item card through CartItemViewHolder.Builder and binds one pickup product per
 * call. The user is authenticated but returns no user object, and the ConfigurationManager is
 * built from an empty set and also shared with the Abacus. tag sets the product's pickup detail
 * from the given limit and stock level, puts the given count in the pickup cart and three in
 * delivery, and returns the quantity tag's text only when the tag is visible. The three cases are:
 * limit reached, low stock under the limit, and no limit with high stock.
 */
package com.taltelin.mobile.product

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.design.R
import com.taltelin.design.components.KdsTag
import com.taltelin.mobile.cart.ui.items.CartItemViewHolder
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.configuration.DefaultConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The quantity tag of a product card: a warning once the cart holds the store's limit for the
 * modality, a stock tag while stock is low, none otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCardTagsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Theme_Kds) }.setup().get()
    private val parent = FrameLayout(activity).also { activity.setContentView(it) }
    /**
     * The same manager is shared by the configuration component, the Abacus and the builder.
     */
    private val manager = ConfigurationManager(emptySet(), activity)
    private val config = DefaultConfigurationComponent(manager)
    /**
     * isAuthenticated is true while getUser is null, so the card is bound as for a signed-in
     * shopper with no user details.
     */
    private val user = object : TaltelinUserManagerComponent {
        override fun isAuthenticated() = true
        override fun getUser(): TaltelinUser? = null
    }

    private fun tag(limit: Int?, stock: String, inCart: Int): String? {
        val detail = FulfillmentDetail(ModalityType.PICKUP, 2.5, null).apply {
            maximumOrderQuantity = limit
            inventoryLevel = stock
        }
        val product = CartProduct(EnrichedProduct().apply {
            upc = "0001"
            title = "Apples"
            fulfillmentOptions = listOf("CURBSIDE")
            fulfillmentDetails = listOf(detail)
        }).apply { setCartQuantity(inCart, ModalityType.PICKUP); setCartQuantity(3, ModalityType.DELIVERY) }
        val card = CartItemViewHolder.Builder(user, config, parent, false, Abacus(manager, config), manager).create()
        card.bind(product, ModalityType.PICKUP)
        val tag = card.itemView.findViewById<KdsTag>(com.taltelin.mobile.product.view.R.id.quantity_tag)
        // Returns null for a hidden tag, whether invisible or gone, so a missing tag is told apart
        // from an empty one.
        return if (tag.visibility == View.VISIBLE) tag.text.toString() else null
    }

    @Test
    fun theTagWarnsAtTheLimitAndTellsOfLowStock() {
        // Two in the pickup cart against a limit of 2 gives the limit warning.
        assertEquals("Limit 2 reached", tag(limit = 2, stock = "HIGH", inCart = 2))
        assertEquals("Low stock", tag(limit = 2, stock = "LOW", inCart = 1))
        // With no limit and high stock, even five in the cart shows no tag.
        assertEquals(null, tag(limit = null, stock = "HIGH", inCart = 5))
    }
}
