/*
 * Shows the active modality's cart and keeps it in step with the backend through CartHelper. Each
 * load reads the cart's lines and total, then the coupons card, then the past-order
 * recommendations, in that order inside one coroutine. Both lists keep their data in plain fields
 * (items, forgotten), which their adapters and listeners index by card position. Every change the
 * screen makes ends in load(), which reads everything again rather than patching the lists. Such
 * changes are a line's stepper, a delete icon, a recommended product's stepper and coming back
 * from the coupons screen.
 */
package com.taltelin.mobile.cart.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.productrecommendations.repository.PastOrdersDataSource
import com.taltelin.mobile.cart.productrecommendations.util.PastOrdersItem
import com.taltelin.mobile.cart.productrecommendations.util.PastOrdersWrapper
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.ui.coupons.CartCouponsActivity
import com.taltelin.mobile.cart.ui.didyouforget.ProductRecommendationsViewHolder
import com.taltelin.mobile.cart.ui.items.CartItemViewHolder
import com.taltelin.mobile.checkout.FromPage
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cart of the active modality: its lines as product cards, whose steppers change the
 * quantities and whose delete icons remove lines, the cart's estimated total, the coupons card of
 * the price summary (the coupons of the cart's items, opening the cart's coupons), "did you forget"
 * (products of the shopper's past orders that the cart lacks, each put in the cart from its card) and
 * check out.
 */
class CartActivity : BaseActivity(), ProductViewHolder.ItemActionListener, ProductViewHolder.DeleteProductListener {

    /**
     * onCreate's load() and the adapters read these lateinit fields, so they must be injected
     * before then; reading one unset throws.
     */
    @Inject
    lateinit var cartHelper: CartHelper

    @Inject
    lateinit var cartProductCardBuilder: CartProductCardBuilder

    @Inject
    lateinit var lafSelectors: LAFSelectors

    @Inject
    lateinit var couponRepo: CouponRepo

    @Inject
    lateinit var products: EnrichedProductWebServiceAdapter

    @Inject
    lateinit var banner: TaltelinBanner

    @Inject
    lateinit var pastOrdersDataSource: PastOrdersDataSource

    /** Back from the cart's coupons (the screen returns how many it clipped), the cart and its coupons card are read again. */
    private val openCoupons = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { load() }

    /**
     * Each load() replaces this list whole. The cart adapter, onItemAction and
     * onDeleteProductPressed index into it by card position, and getOrNull drops positions past
     * its end.
     */
    private var items: List<CartItem> = emptyList()
    /**
     * Assigned in onCreate before the first load(), which writes the estimated total into it.
     */
    private lateinit var total: TextView
    private val adapter = object : RecyclerView.Adapter<CartItemViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            cartProductCardBuilder.getCartItemViewHolder(parent) {
                // Every cart card reports its stepper and delete icon to this activity, so the
                // positions it reports index items.
                it.withItemActionListener(this@CartActivity)
                it.withDeleteProductListener(this@CartActivity)
            }.create()

        override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) =
            items[position].let { holder.bind(it as EnrichedProduct, false, it.modalityType) }
    }

    private var forgotten: List<PastOrdersItem> = emptyList()
    private val didYouForget = object : RecyclerView.Adapter<ProductRecommendationsViewHolder>() {
        override fun getItemCount() = forgotten.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            cartProductCardBuilder.getProductRecommendationsViewHolder(parent) { it.withItemActionListener(addForgotten) }

        override fun onBindViewHolder(holder: ProductRecommendationsViewHolder, position: Int) =
            holder.bind(forgotten[position].product, modality())
    }

    /** A recommended product's stepper puts it in the cart. */
    private val addForgotten = object : ProductViewHolder.ItemActionListener {
        override fun onItemAction(cartQuantity: Int, itemPosition: Int, action: ItemAction, modalityType: ModalityType) {
            // A position with no product behind it is ignored; this happens when the list changed
            // after the card was bound.
            val product = forgotten.getOrNull(itemPosition)?.product ?: return
            lifecycleScope.launch {
                // The quantity is set on the product before the helper sends it. load() then reads
                // the cart again, and the next past-orders query gets this product's upc among the
                // cart's.
                product.setCartQuantity(cartQuantity, modalityType)
                cartHelper.addOrUpdateProductToCart(product, modalityType)
                load()
            }
        }

        // Nothing happens when a recommendation's stepper reaches its maximum.
        override fun onMaxQuantityReached() = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // uses it.
        setTheme(com.taltelin.design.R.style.Theme_Kds)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        total = findViewById(R.id.cart_total)
        findViewById<RecyclerView>(R.id.cart_items).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<RecyclerView>(R.id.cart_did_you_forget).also {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = didYouForget
        }
        findViewById<View>(R.id.cart_checkout).setOnClickListener {
            startActivity(CheckoutActivity.buildCheckoutActivity(this, FromPage.CART))
        }
        load()
    }

    /**
     * With no active modality the default one is used. The value is read anew on each call, so a
     * single load() may ask for it more than once.
     */
    private fun modality(): ModalityType = lafSelectors.activeModalityType() ?: ModalityType.getDefaultModalityType()

    private fun load() {
        // Runs in lifecycleScope, so the work stops with the activity; each call starts its own
        // coroutine.
        lifecycleScope.launch {
            items = cartHelper.getCartItemList(modality())
            total.text = getString(R.string.cart_estimated_total, EnrichedProduct.formatPrice(cartHelper.getCartTotals(modality())))
            adapter.notifyDataSetChanged()
            // Both later steps get only the upcs of lines that have one. The coupons step finishes
            // before the past orders are asked for.
            showCoupons(items.mapNotNull { it.upc })
            showDidYouForget(items.mapNotNull { it.upc })
        }
    }

    /** Did you forget: the products of the shopper's past orders that the cart lacks; hidden when there are none. */
    private suspend fun showDidYouForget(upcs: List<String>) {
        val pastOrders = pastOrdersDataSource.getPastOrders(modality(), cartItemsUPCList = upcs)
        // Any result other than Items gives an empty list, which hides the title and the row
        // together.
        forgotten = (pastOrders as? PastOrdersWrapper.Items)?.pastOrdersItemList.orEmpty()
        didYouForget.notifyDataSetChanged()
        findViewById<View>(R.id.cart_did_you_forget_title).isVisible = forgotten.isNotEmpty()
        findViewById<View>(R.id.cart_did_you_forget).isVisible = forgotten.isNotEmpty()
    }

    /**
     * The price summary's coupons card: the coupons of the cart's items offered for its modality,
     * as many as can still be clipped, or that all are applied; hidden when the items have none.
     */
    private suspend fun showCoupons(upcs: List<String>) {
        // Read once so that the coupon filter and the coupons screen's intent use the same
        // modality.
        val modality = modality()
        // Any failure in reading the products or the coupons gives an empty list, which hides the
        // card instead of failing the load.
        val coupons = runCatching {
            // The products are read on the IO dispatcher along with their coupons. Each product
            // gives at most its most relevant coupon's id, and products without one add nothing.
            val ids = withContext(Dispatchers.IO) { products.getProducts(banner.bannerKey, upcs, listOf("coupons"), false, null) }
                .mapNotNull { it.mostRelevantCoupon?.id }
            couponRepo.getCoupons(ids).filter { modality in it.modalities }
        }.getOrDefault(emptyList())
        // Three coupons of which one can still be added give the savings header and a count of 1.
        // With none clippable, the header says all are applied.
        val clippable = coupons.count { it.isCanBeAdded }
        findViewById<View>(R.id.coupons_card).apply {
            isVisible = coupons.isNotEmpty()
            // The listener is set again on each load so that the coupons screen gets the current
            // modality and upcs.
            setOnClickListener { openCoupons.launch(CartCouponsActivity.buildIntent(this@CartActivity, modality, upcs)) }
        }
        findViewById<TextView>(R.id.couponsHeader).setText(if (clippable > 0) R.string.dont_miss_on_savings else R.string.all_coupons_applied)
        findViewById<TextView>(R.id.appliedCoupons).text =
            if (clippable > 0) getString(R.string.view_qty_coupons, clippable.toString()) else getString(R.string.view_clipped_coupons)
    }

    override fun onItemAction(cartQuantity: Int, itemPosition: Int, action: ItemAction, modalityType: ModalityType) {
        val item = items.getOrNull(itemPosition) ?: return
        lifecycleScope.launch {
            // A quantity of zero removes the line; otherwise the new quantity is set on the item
            // before it is sent. Both paths use the line's own modalityType, not the one the
            // stepper passes.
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
        // Ignored when the position no longer has a line behind it.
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
