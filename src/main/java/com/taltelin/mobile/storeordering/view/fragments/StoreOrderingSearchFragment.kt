/*
 * Hosts a Compose search results screen and turns its clicks into navigation requests. Both view
 * models are scoped to the activity, so this fragment shares their instances with any other
 * fragment in that activity that asks for them the same way. Search results come from the search
 * view model's state flow, while item clicks and category "see all" clicks go to the navigation
 * view model. The factory must be injected before the view is created, because the view models are
 * built on first access.
 */
package com.taltelin.mobile.storeordering.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.storeordering.view.fragments.adapter.StoreOrderingCategoryPreviewAdapter
import com.taltelin.mobile.storeordering.view.screens.StoreOrderingSearchScreen
import com.taltelin.mobile.storeordering.view.viewmodels.StoreOrderingNavigationViewModel
import com.taltelin.mobile.storeordering.view.viewmodels.StoreOrderingSearchViewModel
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.stringresult.Literal
import javax.inject.Inject

/**
 * Shows the store ordering search results
 *
 * @see StoreOrderingSearchScreen
 */
class StoreOrderingSearchFragment :
    BaseFragment(),
    StoreOrderingCategoryPreviewAdapter.StoreOrderingCategoryPreviewAdapterListener {

    /**
     * Used to instantiate the viewModels
     */
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModel that drives fragment navigation
     */
    private val navigationViewModel: StoreOrderingNavigationViewModel by activityViewModels {
        // The factory is read lazily, on the first access to this view model, which happens while
        // the screen is composed.
        viewModelFactory
    }

    /**
     * The viewModel that drives this search screen
     */
    private val searchViewModel: StoreOrderingSearchViewModel by activityViewModels {
        // Because this view model is scoped to the activity, results written to it by another
        // screen in the same activity appear here.
        viewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            // collectAsState makes the screen recompose whenever the results flow emits. An item
            // click carries no category IDs and falls back to the product title for the next
            // screen's title.
            StoreOrderingSearchScreen(
                searchState = searchViewModel.searchResultsStateFlow.collectAsState().value,
                storeOrderingCategoryPreviewAdapterListener = this@StoreOrderingSearchFragment,
                onItemClicked = { product, fromSearchTerm ->
                    navigationViewModel.navigateToItemSelection(
                        productId = product.item.id,
                        categoryIds = emptyList(),
                        fallbackTitle = Literal(product.title),
                        fromSearchTerm = fromSearchTerm
                    )
                }
            )
        }
    }

    override fun onCategorySeeAllClicked(
        categoryName: String,
        itemCategoryIds: List<String>,
        position: Int
    ) {
        // Only the IDs are forwarded; the category name and the position are ignored.
        navigationViewModel.navigateToCategoryItems(itemCategoryIds)
    }

    override fun onCategoryPreviewItemClicked(
        categoryName: String,
        itemCategoryName: String,
        itemCategoryId: String,
        position: Int
    ) {
        // No action on preview item clicks
    }

    companion object {

        /**
         * The tag of this fragment
         */
        const val FRAGMENT_TAG = "StoreOrderingSearchFragment"

        /**
         * Creates a new instance of this fragment
         */
        fun newInstance(): StoreOrderingSearchFragment {
            return StoreOrderingSearchFragment()
        }
    }
}
