/*
 * Lists a store's sale items for one shopping modality, using an intent built by
 * buildYellowTagIntentForStore. onCreate attaches the list first, then fetches products off the
 * main thread and hands them to the adapter once. Before that the list has no rows. Afterwards it
 * has one row per product, or a single empty-state row when none came back.
 */
package com.taltelin.mobile.yellowtag.ui.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.yellowtag.di.YellowTagQualifier
import com.taltelin.mobile.yellowtag.model.SaleItemsAdapterItem
import com.taltelin.mobile.yellowtag.ui.adapter.EmptyViewHolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sale items (yellow tags) of a store, for the modality they are shopped with: the shopper's
 * sale items from the yellow tag fetcher, or the empty row when there are none (or they can't be had).
 */
class YellowTagItemsActivity : BaseActivity() {

    @Inject
    @field:YellowTagQualifier
    lateinit var saleItemsFetcher: EnrichedProductFetcher

    @Inject
    lateinit var taltelinBanner: TaltelinBanner

    private val saleItemsAdapter = SaleItemsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.yellow_tag_items_title)
        // A store with division 12 and store 34 gives the subtitle "12-34"; with no store extra
        // the subtitle is set to null.
        supportActionBar?.subtitle = intent.getParcelableExtra<StoreId>(EXTRA_STORE_ID)?.let { "${it.division}-${it.store}" }
        // A missing extra, or one that is not a ModalityType, falls back to PICKUP.
        saleItemsAdapter.modalityType = intent.getSerializableExtra(EXTRA_MODALITY_TYPE) as? ModalityType ?: ModalityType.PICKUP
        setContentView(R.layout.yellow_tag_items_activity)
        findViewById<RecyclerView>(R.id.sale_items_list).apply {
            layoutManager = LinearLayoutManager(this@YellowTagItemsActivity)
            adapter = saleItemsAdapter
        }
        // lifecycleScope cancels the load when the activity is destroyed and resumes on the main
        // thread, so show() touches the adapter there; only the fetch runs on the IO dispatcher.
        lifecycleScope.launch {
            val products = withContext(Dispatchers.IO) {
                try {
                    saleItemsFetcher.getProducts(taltelinBanner.bannerKey, emptyList())
                } catch (e: ApplicationException) {
                    // An ApplicationException becomes an empty list, so the user gets the empty
                    // row instead of a blank list; other exceptions are not caught here.
                    emptyList<EnrichedProduct>()
                }
            }
            saleItemsAdapter.show(products.map { SaleItemsAdapterItem.Product(CartProduct(it)) })
        }
    }

    /** The sale items, one row each, or the empty row once loaded with none. */
    private class SaleItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var modalityType = ModalityType.PICKUP
        /**
         * Null until the load ends, which keeps the empty row hidden while loading; an empty list
         * means loaded with nothing.
         */
        private var items: List<SaleItemsAdapterItem>? = null

        fun show(saleItems: List<SaleItemsAdapterItem>) {
            items = saleItems
            notifyDataSetChanged()
        }

        /**
         * Null gives 0 rows, an empty list gives 1 (the empty row), and three items give 3.
         */
        override fun getItemCount(): Int = items?.size?.coerceAtLeast(1) ?: 0

        override fun getItemViewType(position: Int): Int = if (items.isNullOrEmpty()) EMPTY else PRODUCT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == EMPTY) {
                EmptyViewHolder(inflater.inflate(R.layout.yellow_tag_sale_items_empty, parent, false))
            } else {
                object : RecyclerView.ViewHolder(inflater.inflate(R.layout.yellow_tag_sale_item, parent, false)) {}
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Returns at once for the empty row, whose position 0 has no item, so its inflated
            // layout is left as it is.
            val item = items?.getOrNull(position) as? SaleItemsAdapterItem.Product ?: return
            holder.itemView.findViewById<TextView>(R.id.sale_item_title).text = item.product.title
            holder.itemView.findViewById<TextView>(R.id.sale_item_price).text =
                EnrichedProduct.formatPrice(item.product.getPromoPriceOrRegularPrice(modalityType))
        }
    }

    companion object {
        const val EXTRA_STORE_ID = "YellowTagStoreId"
        const val EXTRA_MODALITY_TYPE = "YellowTagModalityType"
        private const val EMPTY = 0
        private const val PRODUCT = 1

        /**
         * The store id goes in as a Parcelable and the modality as a Serializable, matching how
         * onCreate reads them back.
         */
        fun buildYellowTagIntentForStore(context: Context, modalityType: ModalityType, storeId: StoreId): Intent =
            Intent(context, YellowTagItemsActivity::class.java)
                .putExtra(EXTRA_STORE_ID, storeId)
                .putExtra(EXTRA_MODALITY_TYPE, modalityType)
    }
}
