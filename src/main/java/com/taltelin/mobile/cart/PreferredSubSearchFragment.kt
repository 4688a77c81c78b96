/*
 * Shows substitute candidates for one cart item. It first loads recommended similar items through
 * PreferredSubViewModel, then shows search results from the shared BaseSearchViewModel once the
 * sort-and-filter activity returns. Both LiveData observers write to the same adapter, loading
 * view, error view and empty-state composable, so the state that arrives last decides what is
 * shown. Both view models are scoped to the host activity and shared with it. Picking a product
 * either updates the order item through the view model, for a modifiable basket, or writes its UPC
 * into the previous back stack entry, then goes back.
 */
package com.taltelin.mobile.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.cart.compose.PreferredSubSearchEmptyState
import com.taltelin.mobile.cart.databinding.PreferredSubsSearchFragmentBinding
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.checkoutfulfillment.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.navigation.SortAndFilterNavigator
import com.taltelin.mobile.product.view.ProductCardBuilder
import com.taltelin.mobile.search.analytics.model.SourceView
import com.taltelin.mobile.search.model.ErrorStateData
import com.taltelin.mobile.search.model.LoadingStateData
import com.taltelin.mobile.search.model.ProductSearchResultData
import com.taltelin.mobile.search.model.SortAndFilterData
import com.taltelin.mobile.search.model.SortAndFilterIntentData
import com.taltelin.mobile.search.model.ViewState
import com.taltelin.mobile.search.view.model.SearchIntentArgs
import com.taltelin.mobile.search.view.searchresult.BaseSearchViewModel
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Fragment to displays search results for substitutions for an item.
 */
class PreferredSubSearchFragment :
    ViewBindingFragment<PreferredSubsSearchFragmentBinding>(
        PreferredSubsSearchFragmentBinding::inflate
    ),
    PreferredSubSearchAdapter.ActionListener {

    /**
     * Factory for both activity-scoped view models; it must be injected before either delegate is
     * first read.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    @Inject
    internal lateinit var productCardBuilder: ProductCardBuilder

    @Inject
    internal lateinit var searchNavigator: SortAndFilterNavigator

    @Inject
    internal lateinit var telemeter: Telemeter

    @Inject
    internal lateinit var toggles: Toggles

    /**
     * Scoped to the activity, so substitution state and recommendation results are shared with the
     * host activity rather than owned by this fragment.
     */
    private val preferredSubViewModel: PreferredSubViewModel by activityViewModels { vmFactory }

    private val baseSearchViewModel: BaseSearchViewModel by activityViewModels { vmFactory }

    /**
     * Lazy because fulfillmentType comes from the navigation arguments, which are only read on
     * first access, here in onViewCreated.
     */
    private val adapter by lazy {
        PreferredSubSearchAdapter(
            fulfillmentType,
            this,
            productCardBuilder
        )
    }

    private val args: PreferredSubSearchFragmentArgs by navArgs()
    /**
     * The argument-backed values are read once and cached; the fragment arguments must be present
     * before first use.
     */
    private val item: CartItem by lazy { args.item }
    private val basketType: BasketType by lazy { args.basketType }
    private val fulfillmentType: FulfillmentType by lazy { args.fulfillmentType }
    private val bannerKey: String by lazy { args.banner }

    /**
     * Registered as a field initializer, because activity result launchers must be registered
     * before the fragment is created.
     */
    private val searchSortAndFilterRequest = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result with no intent is ignored and leaves the current list untouched.
            val data: Intent = result.data ?: return@registerForActivityResult
            // A missing extra falls back to a default SortAndFilterData, so the view model always
            // receives a non-null value.
            val sortAndFilterData =
                data.getParcelableExtra<SortAndFilterData>("EXTRA_SORT_AND_FILTER_DATA")
                    ?: SortAndFilterData()
            baseSearchViewModel.updateSortAndFilterData(sortAndFilterData)

            // Read as a plain Parcelable, then safe-cast; anything that is not
            // ProductSearchResultData becomes null.
            val searchResultData = data.getParcelableExtra<Parcelable>(
                "EXTRA_SEARCH_RESULT_DATA"
            ) as? ProductSearchResultData
            if (searchResultData != null) {
                baseSearchViewModel.setSearchResultData(searchResultData)
            } else {
                // With no ready-made result, the view model runs a fresh search with the updated
                // filters, and the outcome arrives through deepSearchResultLiveData.
                baseSearchViewModel.performDeepSearchOnFilterChange(pageNumber = 3)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            super.onViewCreated(view, savedInstanceState)

            // Observers are attached before the similar-items request starts. The sort bar starts
            // hidden, and only a non-empty search result shows it again.
            setupObservers()
            preferredSubSearchResults.adapter = adapter
            setupListeners()
            getSimilarItems()
            showHideSortUI(false)
            telemeter.record(PreferredSubSearchEvent.SubstitutionsSearchPageLoaded)
        }
    }

    private fun setupObservers() {
        // Search states come from the shared search view model, and recommendation states come
        // from the substitution view model.
        baseSearchViewModel.deepSearchResultLiveData.observe(viewLifecycleOwner) { state ->
            handleSearchResults(state)
        }
        preferredSubViewModel.recommendationsNetworkStateLiveData.observe(
            viewLifecycleOwner
        ) { state ->
            handleState(state)
        }
    }

    /**
     * Maps one search state onto the views. On Success, the products are narrowed by
     * filterForActiveModality with the original item's UPC, and the size of that narrowed list
     * decides visibility. For example, if zero products remain, the list and sort bar are hidden
     * and the empty state names the search term. An Error also shows the empty state with the
     * search term, not the network error view.
     */
    private fun handleSearchResults(
        uiState:
            ViewState<ProductSearchResultData, out LoadingStateData, ErrorStateData>
    ) {
        binding.apply {
            when (uiState) {
                is ViewState.Success -> {
                    networkError.gone()
                    telemeter.record(
                        PreferredSubSearchEvent.SendSubstitutionSearch(
                            position = uiState.data!!.resultsCount,
                            searchTerm = uiState.data.searchTerm,
                            searchType = 0,
                            searchId = uiState.data.productSearchId,
                            searchTermDistinctCount = uiState.data.cartProducts.size
                        )
                    )

                    val filteredList: List<EnrichedProduct> =
                        preferredSubViewModel.filterForActiveModality(
                            uiState.data.cartProducts,
                            item.upc
                        )
                    adapter.submitNewList(filteredList)
                    // Marks the current list as search-sourced, so a later choice is reported with
                    // that type.
                    preferredSubViewModel.updateSubstitutionType(SEARCH_PRODUCT)
                    preferredSubSearchLoadingView.visibility = View.GONE
                    preferredSubSearchResults.visibility =
                        if (filteredList.isNotEmpty()) View.VISIBLE else View.GONE
                    showEmptyList(filteredList.isEmpty(), uiState.data.searchTerm)
                    showHideSortUI(filteredList.isNotEmpty())
                }
                is ViewState.Loading -> {
                    networkError.gone()
                    preferredSubSearchLoadingView.visibility = View.VISIBLE
                    preferredSubSearchResults.visibility = View.GONE
                    showEmptyList(isVisible = false)
                    preferredSubSearchEmptyView.visibility = View.GONE
                }
                is ViewState.Error -> {
                    networkError.gone()
                    preferredSubSearchLoadingView.visibility = View.GONE
                    preferredSubSearchResults.visibility = View.GONE
                    showEmptyList(isVisible = true, uiState.data.searchTerm)
                }
            }
            // The count and its accessibility text read the adapter after this update, so they
            // cover whichever list was last submitted.
            filterBar.numberOfResultsTextView.text =
                getString(R.string.result_count, adapter.itemCount)
            filterBar.numberOfResultsTextView.contentDescription =
                getString(R.string.subs_number_of_results, adapter.itemCount, baseSearchViewModel.searchTerm)
        }
    }

    /**
     * Recomposes the message on every call. With a null searchTerm it falls back to the generic
     * no-similar-items text, which the recommendation path uses.
     */
    private fun showEmptyList(isVisible: Boolean, searchTerm: String? = null) {
        binding.preferredSubSearchEmptyView.apply {
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
            setContent {
                PreferredSubSearchEmptyState(
                    message = if (searchTerm != null)
                        getString(R.string.preferred_subs_empty_search_message, searchTerm)
                    else getString(R.string.preferred_sub_no_similar_items)
                )
            }
        }
    }

    private fun getSimilarItems() {
        preferredSubViewModel.getSimilarItems(item.upc, bannerKey)
    }

    /**
     * Maps the recommendation request state onto the views. A Failure shows the network error
     * view, and its link retries the request. A Success with items shows the list with the sort
     * bar hidden. An empty Success shows the generic empty message.
     */
    private fun handleState(state: RecommendationsNetworkState) {
        binding.apply {
            when (state) {
                is RecommendationsNetworkState.Failure -> {
                    preferredSubSearchLoadingView.gone()
                    networkError.visible()
                    showEmptyList(isVisible = false)
                }
                is RecommendationsNetworkState.Loading -> {
                    preferredSubSearchLoadingView.visible()
                    networkError.gone()
                }
                is RecommendationsNetworkState.Success -> {
                    networkError.gone()
                    preferredSubSearchLoadingView.gone()
                    adapter.submitNewList(state.data)
                    // Marks the current list as recommendation-sourced.
                    preferredSubViewModel.updateSubstitutionType(RECOMMENDED_PRODUCT)
                    if (state.data.isNotEmpty()) {
                        preferredSubSearchResults.visibility =
                            if (state.data.isNotEmpty()) View.VISIBLE else View.GONE
                        showHideSortUI(false)
                    } else {
                        showEmptyList(true)
                    }
                }
            }
            filterBar.numberOfResultsTextView.text =
                getString(R.string.result_count, adapter.itemCount)
        }
    }

    /**
     * The text, icon and arrow of the filter bar all open the same sort-and-filter screen.
     */
    private fun setupListeners() {
        binding.apply {
            filterBar.sortAndFilterTextView.setOnClickListener {
                buildAndOpenSortActivity()
            }

            filterBar.sortAndFilterIcon.setOnClickListener {
                buildAndOpenSortActivity()
            }

            filterBar.sortAndFilterArrow.setOnClickListener {
                buildAndOpenSortActivity()
            }

            // Retrying calls the same view model request used on first load.
            networkError.setOnMessageLinkClickListener {
                getSimilarItems()
            }
        }
    }

    /**
     * Stores a default SortAndFilterData first when none exists, so building the intent data has
     * filters to work from.
     */
    private fun buildAndOpenSortActivity() {
        val sortAndFilterData = baseSearchViewModel.sortAndFilterData ?: SortAndFilterData()
        baseSearchViewModel.updateSortAndFilterData(sortAndFilterData)
        val sortAndFilterIntentData = baseSearchViewModel.buildSortAndFilterIntentData()

        // If no intent data can be built, nothing opens and no navigation event is sent.
        sortAndFilterIntentData?.let { data ->
            baseSearchViewModel.sendStartNavigateForSortAndFilter()
            launchSortActivity(
                data,
                baseSearchViewModel.searchTerm,
                baseSearchViewModel.intentArgs
            )
        }
    }

    /**
     * Builds the sort-and-filter intent from the deep search request, the filters and the current
     * search arguments, then launches it through the registered launcher so the result comes back
     * to the callback above.
     */
    private fun launchSortActivity(
        filterData: SortAndFilterIntentData,
        searchTerm: String?,
        intentArgs: SearchIntentArgs
    ) {
        val intent = searchNavigator.getActivityArgs(
            filterData.deepSearchRequest,
            filterData.sortAndFilterData,
            if (basketType == BasketType.MODIFIABLE) {
                SourceView.MODIFY_ORDER
            } else {
                SourceView.CART
            },
            intentArgs.searchPageType,
            intentArgs.categoryId,
            searchTerm,
            intentArgs.categoryName
        ).intent(requireContext())
        searchSortAndFilterRequest.launch(intent)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden filter bar takes up no layout space.
     */
    private fun showHideSortUI(shouldShow: Boolean) {
        binding.filterBar.filterBarContainer.visibility = if (shouldShow) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Handles a tap on a product card. Analytics gets a 1-based position, so adapter position 0 is
     * recorded as 1.
     */
    override fun chooseThisItem(product: EnrichedProduct, adapterPosition: Int) {
        if (basketType == BasketType.MODIFIABLE) {
            telemeter.record(PreferredSubSearchEvent.ChooseThisItemNavigateModify(adapterPosition + 1))
            // Sends a CartItem built from the original item with customer-choice substitution,
            // substitutes allowed and the chosen UPC as the only substitute.
            preferredSubViewModel.updateItem(
                CartItem(
                    item,
                    item
                ).apply {
                    substitutionPolicy = SubstitutionPolicy.CUSTOMER_CHOICE
                    substitutionItems = listOf(product.upc)
                    allowSubstitutes = true
                }
            )
        } else {
            telemeter.record(
                PreferredSubSearchEvent.ChooseThisItemNavigateCart(
                    adapterPosition + 1,
                    product.title
                )
            )
            // Hands the chosen UPC back to the previous screen under the "upc" key. If there is no
            // previous entry, nothing is written.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "upc",
                product.upc
            )
        }
        // Both paths leave the screen the same way, after the choice has been recorded.
        activity?.onBackPressed()
    }

    companion object {
        const val FRAGMENT_TAG = "preferred_subs_search"

        // Substitution types reported to the view model
        const val RECOMMENDED_PRODUCT = "recommended product"
        const val SEARCH_PRODUCT = "search product"
    }
}
