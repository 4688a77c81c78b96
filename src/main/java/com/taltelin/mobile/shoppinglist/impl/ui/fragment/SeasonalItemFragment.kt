/*
 * Shows seasonal products in a RecyclerView and switches between loading, error, empty and list
 * views based on the wrapper state that the activity-scoped DidYouForgetViewModel emits. The
 * adapter gets the modality type from the fragment arguments, plus the injected card builder and
 * the fragment itself as host. Item actions from the adapter come back through itemAction and are
 * passed on to the activity-scoped ListDetailsViewModel. Both injected fields must be set before
 * onViewCreated, because that is where the adapter and view models are first used.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.product.view.ProductCardBuilder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.FragmentSeasonalItemListBinding
import com.taltelin.mobile.shoppinglist.impl.interactor.DidYouForgetAdapterHost
import com.taltelin.mobile.shoppinglist.impl.ui.adapter.SeasonalItemAdapter
import com.taltelin.mobile.shoppinglist.impl.ui.model.SeasonalProductWrapperOrderItem
import com.taltelin.mobile.shoppinglist.impl.utility.highlightText
import com.taltelin.mobile.shoppinglist.impl.viewmodel.DidYouForgetViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListDetailsViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

class SeasonalItemFragment :
    ViewBindingFragment<FragmentSeasonalItemListBinding>(FragmentSeasonalItemListBinding::inflate),
    DidYouForgetAdapterHost {

    // region Properties

    @Inject
    lateinit var productCardBuilder: ProductCardBuilder

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access in setUpAdapter, so the arguments and productCardBuilder must be ready
     * by then; passing this makes the fragment receive the adapter's item actions.
     */
    private val seasonalItemAdapter: SeasonalItemAdapter by lazy {
        SeasonalItemAdapter(modalityType, this, productCardBuilder)
    }

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity; the factory is used only when the instance is first created.
     */
    private val didYouForgetViewModel by activityViewModels<DidYouForgetViewModel> {
        viewModelFactory
    }

    private val listDetailsViewModel by activityViewModels<ListDetailsViewModel> {
        viewModelFactory
    }

    /**
     * valueOf throws IllegalArgumentException when the stored name matches no constant, so the
     * fragment depends on the argument that newInstance writes.
     */
    private val modalityType by lazy {
        ModalityType.valueOf(arguments?.getString(MODALITY_TYPE_BUNDLE_KEY) ?: "")
    }

    // endregion

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, because LiveData delivers its current value
        // right away and that list must land in an attached adapter.
        setUpAdapter()
        setUpObserver()
    }

    // endregion

    // region Observer setup

    private fun setUpObserver() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed and
        // avoids piling up observers when the view is recreated.
        didYouForgetViewModel.seasonalOrdersLD.observe(viewLifecycleOwner) { it ->
            when (it) {
                is SeasonalProductWrapperOrderItem.Empty -> {
                    setEmptyState()
                }
                is SeasonalProductWrapperOrderItem.Error -> {
                    setErrorState()
                }
                is SeasonalProductWrapperOrderItem.SeasonalItemsPagedList -> {
                    // The paged list is submitted before the list view becomes visible, so the new
                    // items replace any old ones as it appears.
                    seasonalItemAdapter.submitList(it.recommendationsPagedList)
                    setSuccessState()
                }
                is SeasonalProductWrapperOrderItem.Loading -> {
                    setLoadingState()
                }
            }
        }
    }

    // endregion

    // region State setup

    private fun setSuccessState() = with(binding) {
        // Each state helper sets all four views, so only one of progress, error, empty message or
        // list is visible after any emission.
        didYouForgetError.gone()
        didYouForgetEmptyMessage.gone()
        didYouForgetProgressBar.gone()
        seasonalItemList.visible()
    }

    private fun setErrorState() = with(binding) {
        didYouForgetProgressBar.gone()
        didYouForgetError.visible()
        didYouForgetEmptyMessage.gone()
        seasonalItemList.gone()
    }

    private fun setLoadingState() = with(binding) {
        didYouForgetProgressBar.visible()
        didYouForgetError.gone()
        didYouForgetEmptyMessage.gone()
        seasonalItemList.gone()
    }

    private fun setEmptyState() = with(binding) {
        didYouForgetProgressBar.gone()
        didYouForgetError.gone()
        val noRecentPurchaseSentence =
            getString(R.string.no_recent_purchase).highlightText("!")
        didYouForgetEmptyMessage.text = noRecentPurchaseSentence
        didYouForgetEmptyMessage.visible()
        seasonalItemList.gone()
    }

    private fun setUpAdapter() = with(binding) {
        seasonalItemList.layoutManager = LinearLayoutManager(requireContext())
        seasonalItemList.adapter = seasonalItemAdapter
    }

    // endregion

    @SuppressWarnings("MaxLineLength")
    override fun itemAction(
        product: CartProduct,
        index: Int,
        quantity: Int,
        type: ModalityType?,
        itemAction: ItemAction?
    ) {
        // Arguments are passed unchanged; the fragment adds no handling of its own.
        listDetailsViewModel.handleItemAction(
            product,
            index,
            quantity,
            type,
            itemAction
        )
    }

    companion object {
        private const val RECOMMENDATION_TYPE_BUNDLE_KEY = "RECOMMENDATION_TYPE_BUNDLE_KEY"
        private const val TAB_POSITION_KEY = "TAB_POSITION_KEY"
        const val MODALITY_TYPE_BUNDLE_KEY = "MODALITY_TYPE_BUNDLE_KEY"

        fun newInstance(
            modalityType: ModalityType,
            recommendationType: String,
            tabPosition: Int
        ) =
            SeasonalItemFragment().apply {
                // The modality is stored by its enum name so that modalityType can rebuild it with
                // valueOf.
                arguments = bundleOf(
                    MODALITY_TYPE_BUNDLE_KEY to modalityType.name,
                    RECOMMENDATION_TYPE_BUNDLE_KEY to recommendationType,
                    TAB_POSITION_KEY to tabPosition
                )
            }
    }
}
