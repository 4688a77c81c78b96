package com.taltelin.mobile.cart.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.ui.items.CartItemViewHolder
import com.taltelin.mobile.checkout.FromPage
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The cart of the active modality: its lines as product cards, whose steppers change the
 * quantities and whose delete icons remove lines, the cart's estimated total, and check out.
 */
class CartActivity : BaseActivity(), ProductViewHolder.ItemActionListener, ProductViewHolder.DeleteProductListener {

    @Inject
    lateinit var cartHelper: CartHelper

    @Inject
    lateinit var cartProductCardBuilder: CartProductCardBuilder

    @Inject
    lateinit var lafSelectors: LAFSelectors

    private var items: List<CartItem> = emptyList()
    private lateinit var total: TextView
    private val adapter = object : RecyclerView.Adapter<CartItemViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            cartProductCardBuilder.getCartItemViewHolder(parent) {
                it.withItemActionListener(this@CartActivity)
                it.withDeleteProductListener(this@CartActivity)
            }.create()

        override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) =
            items[position].let { holder.bind(it as EnrichedProduct, false, it.modalityType) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.taltelin.design.R.style.Theme_Kds)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        total = findViewById(R.id.cart_total)
        findViewById<RecyclerView>(R.id.cart_items).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<View>(R.id.cart_checkout).setOnClickListener {
            startActivity(CheckoutActivity.buildCheckoutActivity(this, FromPage.CART))
        }
        load()
    }

    private fun modality(): ModalityType = lafSelectors.activeModalityType() ?: ModalityType.getDefaultModalityType()

    private fun load() {
        lifecycleScope.launch {
            items = cartHelper.getCartItemList(modality())
            total.text = getString(R.string.cart_estimated_total, EnrichedProduct.formatPrice(cartHelper.getCartTotals(modality())))
            adapter.notifyDataSetChanged()
        }
    }

    override fun onItemAction(cartQuantity: Int, itemPosition: Int, action: ItemAction, modalityType: ModalityType) {
        val item = items.getOrNull(itemPosition) ?: return
        lifecycleScope.launch {
            if (cartQuantity == 0) {
                cartHelper.removeProductFromCart(item, item.modalityType)
            } else {
                item.setCartQuantity(cartQuantity)
                cartHelper.addOrUpdateProductToCart(item, item.modalityType)
            }
            load()
        }
    }

    override fun onMaxQuantityReached() = Unit

    override fun onDeleteProductPressed(itemPosition: Int) {
        val item = items.getOrNull(itemPosition) ?: return
        lifecycleScope.launch {
            cartHelper.removeProductFromCart(item, item.modalityType)
            load()
        }
    }

    companion object {
        /** The cart; [viewCartComponent] and [perviousPage] tell where it is opened from. */
        fun buildIntent(
            context: Context,
            viewCartComponent: ViewCartComponent? = null,
            perviousPage: AnalyticsPageName? = null
        ): Intent = Intent(context, CartActivity::class.java)
    }
}
