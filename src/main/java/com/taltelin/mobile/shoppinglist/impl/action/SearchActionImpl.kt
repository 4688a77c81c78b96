package com.taltelin.mobile.shoppinglist.impl.action

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.taltelin.design.databinding.KdsSearchInputBinding
import com.taltelin.mobile.barcode.BarcadeBarcodeScanActivity
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.search.repository.service.SearchClient
import com.taltelin.mobile.util.Either
import javax.inject.Inject

/**
 * The list screens' way to product search: the search bar opens the search screen (through its
 * deep link), the scan icon the barcode scanner, and a free-text item's "find items" asks the
 * product search for products matching its name, offered as a row of buttons that put one on the
 * list in the item's place.
 */
class SearchActionImpl @Inject constructor(
    private val searchClient: SearchClient,
) : SearchAction {

    override fun createSimilarItemsView(parent: ViewGroup): View =
        RecyclerView(parent.context).apply {
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        }

    override fun startSearch(context: Context) {
        DeepLinkLauncher.launch(context, SEARCH_DEEP_LINK)
    }

    override fun startBarcodeScan(context: Context) {
        context.startActivity(BarcadeBarcodeScanActivity.buildBarcadeScanActivityIntent(context))
    }

    override fun bindSearchViewBinding(binding: ViewBinding, hintText: String, image: Drawable?, navigateToSearch: () -> Unit) {
        (binding as KdsSearchInputBinding).apply {
            searchField.queryHint = hintText
            image?.let(ivScan::setImageDrawable)
            root.setOnClickListener { navigateToSearch() }
        }
    }

    override fun bindSimilarItemsView(
        view: View,
        similarItems: List<CartProduct>,
        onItemAction: (consumerActionId: Int, item: CartProduct, action: ItemAction) -> Unit
    ) {
        (view as RecyclerView).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(Button(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val product = similarItems[position]
                (holder.itemView as Button).apply {
                    text = product.title
                    setOnClickListener { onItemAction(position, product, ItemAction.LIST_INCREMENT) }
                }
            }

            override fun getItemCount() = similarItems.size
        }
    }

    override fun toggleSearchViewVisibility(binding: ViewBinding, isVisible: Boolean) {
        binding.root.isVisible = isVisible
    }

    override fun createSearchViewBinding(parent: ViewGroup): ViewBinding =
        KdsSearchInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /** The first page of products the search finds for the item's name; a failed search gives the error side. */
    override suspend fun fetchSimilarItemsForFreeFormItem(
        searchQuery: String,
        divNumber: String?,
        storeNumber: String?
    ): Either<SearchErrorData, List<CartProduct>> =
        runCatching { searchClient.searchProducts(searchQuery, 0, SIMILAR_ITEMS_PAGE_SIZE).cartProducts.map(::CartProduct) }
            .fold({ Either.Right(it) }, { Either.Left(SearchErrorData()) })

    private companion object {
        const val SIMILAR_ITEMS_PAGE_SIZE = 10
        const val SEARCH_DEEP_LINK = "banner://search"
    }
}
