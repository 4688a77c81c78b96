/*
 * Shows the shared search view model's deep search results in one RecyclerView, with the visual
 * navigation filter header placed before a results adapter. Each deep search state sets the
 * loading view and rebuilds the adapter's rows. The rows are a list of row codes, and a product
 * row is mapped back to its product by subtracting the index of the first PRODUCT row. Card
 * actions use that same lookup, change the quantity through the product manager, redraw the card,
 * and then send the change in a coroutine tied to the view's lifecycle.
 */
package com.taltelin.mobile.search.view.searchresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.product.view.ProductCardBuilder
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.productcarousel.builder.navigation.ProductCarouselNavigationHelper
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.search.model.ProductSearchResultData
import com.taltelin.mobile.search.model.ViewState
import com.taltelin.mobile.search.view.R
import com.taltelin.mobile.search.view.composables.EmptyViewHolderComposable
import com.taltelin.mobile.search.view.composables.SortByAndSortAndFilterHeader
import com.taltelin.mobile.search.view.composables.SpellCheckViewHolderComposable
import com.taltelin.mobile.search.view.searchresult.viewholder.LoadMoreViewHolder
import com.taltelin.mobile.search.view.visualNavFilters.adapter.SearchResultHeaderAdapter
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The results of the host's search: the term's visual navigation filters, a message when nothing was found or another spelling was
 * searched instead, the sort choices, the products found as product cards (with the cart's quantities), and below them the load
 * more footer. A card's add button, stepper and list icon put its product in the cart or on the
 * list; a tap on a card opens the product's page.
 */
class SearchResultFragment : BaseFragment() {

    /**
     * Builds the enriched product card holders for PRODUCT rows, with cardActions wired in as both
     * listeners.
     */
    @Inject
    lateinit var productCardBuilder: ProductCardBuilder

    /**
     * Gives activityViewModels the factory that creates BaseSearchViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Source of the active modality; modality() falls back to the default type when it gives none.
     */
    @Inject
    lateinit var lafSelectors: LAFSelectors

    /**
     * Changes a card's shown quantity at once and then sends the add or list change.
     */
    @Inject
    lateinit var productManager: ProductManager

    @Inject
    lateinit var productCarouselNavigationHelper: ProductCarouselNavigationHelper

    /**
     * Scoped to the host activity, so this fragment shares the instance with the activity's other
     * screens and it outlives this fragment's view.
     */
    private val viewModel: BaseSearchViewModel by activityViewModels { viewModelFactory }
    /**
     * Created with the fragment, before any view exists; it reads list only in the back-to-top
     * lambda, which runs after onViewCreated has set it.
     */
    private val adapter = ResultsAdapter()
    /**
     * Lazy because the bound reference viewModel::setVisualNavFilter reads viewModel as soon as it
     * is evaluated, and activityViewModels can only resolve once the fragment is attached.
     */
    private val headerAdapter by lazy { SearchResultHeaderAdapter(viewModel::setVisualNavFilter) }
    /**
     * Set in onViewCreated before any observer is registered, so the observers and the footer
     * binding always find it set.
     */
    private lateinit var list: RecyclerView
    private lateinit var loading: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loading = view.findViewById(R.id.search_results_loading)
        // ConcatAdapter lists every header row first, then the result rows.
        list = view.findViewById<RecyclerView>(R.id.search_results).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = ConcatAdapter(headerAdapter, adapter)
        }
        // Each new filter list also resets the horizontal scroll of the filter header.
        viewModel.visualNavFiltersLiveData.observe(viewLifecycleOwner) { headerAdapter.updateData(it, resetVisualNavFiltersScrollState = true) }
        // Observed with the view's lifecycle, so a recreated view receives the latest state again
        // and rebuilds its rows.
        viewModel.deepSearchResultLiveData.observe(viewLifecycleOwner) { state ->
            loading.visibility = if (state is ViewState.Loading) View.VISIBLE else View.GONE
            // Error gives show(null, message), so the rows are only [MESSAGE]. Loading gives
            // show(null, null), so there are no rows and only the loading view shows.
            when (state) {
                is ViewState.Success -> adapter.show(state.data, null)
                is ViewState.Error -> adapter.show(null, getString(R.string.order_detail_error))
                is ViewState.Loading -> adapter.show(null, null)
            }
        }
    }

    /**
     * Read on each bind and tap, so a change of the active modality applies to the next card
     * drawn.
     */
    private fun modality(): ModalityType = lafSelectors.activeModalityType() ?: ModalityType.getDefaultModalityType()

    /**
     * What a card's add button, stepper and list icon do (the card shows the new quantity at once,
     * then the cart or the active list takes it), and a tap on a card, which opens the product's page.
     */
    private val cardActions = object : ProductViewHolder.ItemActionListener, ProductViewHolder.ItemPressListener {
        // A position that is not a product row gives null and is ignored. The quantity is changed
        // and the card redrawn before the coroutine runs, and the coroutine is cancelled if the
        // view is destroyed first.
        override fun onItemAction(cartQuantity: Int, itemPosition: Int, action: ItemAction, modalityType: ModalityType) {
            val product = adapter.productAt(itemPosition) ?: return
            productManager.adjustQuantityOnAction(cartQuantity, action, product, modalityType)
            adapter.notifyItemChanged(itemPosition)
            viewLifecycleOwner.lifecycleScope.launch { productManager.addProduct(product, action, null, modalityType) }
        }

        // Nothing happens when the maximum is reached.
        override fun onMaxQuantityReached() = Unit

        override fun onItemPressed(itemPosition: Int) {
            val product = adapter.productAt(itemPosition) ?: return
            startActivity(productCarouselNavigationHelper.getProductDetailsIntent(requireContext(), product.upc, modality(), false, null, null))
        }
    }

    /**
     * Inner class so it can reach viewModel, cardActions, list, modality() and getString.
     */
    private inner class ResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Kept so that binding the footer, sort and message rows can read the search term and the
         * spell check query.
         */
        private var results: ProductSearchResultData? = null
        private var error: String? = null
        /**
         * One row code per adapter position; getItemViewType returns it directly.
         */
        private var rows: List<Int> = emptyList()
        /**
         * One state object, handed to each footer holder that gets created.
         */
        private val showFullLoadMoreUI = mutableStateOf(true)

        /** The products found, each with the cart's quantities of it (the shopper's changes on this screen are made on these). */
        private var products: List<CartProduct> = emptyList()

        /** The product of the card at [position], if that row is one. */
        fun productAt(position: Int): CartProduct? =
            if (rows.getOrNull(position) == PRODUCT) products[position - rows.indexOf(PRODUCT)] else null

        /**
         * The rows: a message when nothing was found, another spelling was searched or the search
         * failed; the sort choices, the products and the footer when products were found.
         */
        fun show(results: ProductSearchResultData?, error: String?) {
            this.results = results
            this.error = error
            // Items that are not already CartProduct are wrapped, so product rows and card actions
            // always see CartProduct.
            products = results?.cartProducts.orEmpty().map { it as? CartProduct ?: CartProduct(it) }
            // Example: 3 products with a spellCheckQuery give rows [MESSAGE, SORT, PRODUCT,
            // PRODUCT, PRODUCT, FOOTER]. With 0 products and no error the rows are just [MESSAGE].
            val message = error != null || results?.let { it.cartProducts.isEmpty() || it.spellCheckQuery != null } == true
            rows = (if (message) listOf(MESSAGE) else emptyList()) +
                if (products.isEmpty()) emptyList() else listOf(SORT) + products.map { PRODUCT } + FOOTER
            // The whole list is redrawn, because any state can change the number and kinds of
            // rows.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int = rows[position]

        /**
         * Both MESSAGE and SORT rows use a bare ComposeView; onBindViewHolder sets what it shows.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            FOOTER -> LoadMoreViewHolder(parent.context, showFullLoadMoreUI)
            PRODUCT -> productCardBuilder.getEnriched(parent) {
                withItemActionListener(cardActions)
                withItemPressListener(cardActions)
            }
            else -> ComposeViewHolder(ComposeView(parent.context))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A local copy, so the null checks below smart-cast inside the composable lambdas.
            val results = results
            when (rows[position]) {
                // rows.indexOf(PRODUCT) is 1 without a message row and 2 with one. So with a
                // message row, position 4 shows products[2].
                PRODUCT -> (holder as EnrichedProductViewHolder).bind(products[position - rows.indexOf(PRODUCT)], false, modality())
                FOOTER -> (holder as LoadMoreViewHolder).bind(
                    productsCount = products.size,
                    canFetchNextSetOfProducts = viewModel.canFetchNextSetOfProducts,
                    onLoadMoreClick = viewModel::loadMore,
                    onBackToTopClick = { list.scrollToPosition(0) },
                    searchTerm = results?.searchTerm.orEmpty(),
                    spellCheckQuery = results?.spellCheckQuery.orEmpty()
                )
                SORT -> (holder as ComposeViewHolder).composeView.setContent {
                    SortByAndSortAndFilterHeader(viewModel.sortItem, results?.searchTerm.orEmpty(), viewModel::sortBy)
                }
                else -> (holder as ComposeViewHolder).composeView.setContent {
                    KdsTheme {
                        val spelling = results?.spellCheckQuery
                        if (results != null && spelling != null) {
                            SpellCheckViewHolderComposable(results.searchTerm, spelling, false, "")
                        } else {
                            EmptyViewHolderComposable(
                                errorMessage = error ?: getString(R.string.home_no_deep_results, results?.searchTerm.orEmpty()),
                                searchResultMessage = getString(R.string.wrong_query),
                                isFilteredZeroResult = false,
                                showClearingFiltersText = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Row codes, also used as view types. show() always orders them MESSAGE, SORT, PRODUCTs,
     * FOOTER.
     */
    private companion object {
        const val MESSAGE = 0
        const val SORT = 1
        const val PRODUCT = 2
        const val FOOTER = 3
    }
}
