/*
 * Displays recently ordered products and switches between loading, empty, error and list views as
 * the activity-scoped DidYouForgetViewModel emits states. Its adapter calls back into itemAction
 * for product actions, and those are forwarded to ListDetailsViewModel. Both view models come from
 * the activity, so the state is shared with other fragments of that activity. The modality type is
 * read from arguments written by newInstance, so the fragment has to be created through it.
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
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.product.view.ProductCardBuilder
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.FragmentRecentItemDidYouForgetBinding
import com.taltelin.mobile.shoppinglist.impl.interactor.DidYouForgetAdapterHost
import com.taltelin.mobile.shoppinglist.impl.ui.adapter.RecentItemAdapter
import com.taltelin.mobile.shoppinglist.impl.ui.model.RecentOrderItemWrapper
import com.taltelin.mobile.shoppinglist.impl.utility.highlightText
import com.taltelin.mobile.shoppinglist.impl.viewmodel.DidYouForgetViewModel
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListDetailsViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

class RecentItemFragment :
    ViewBindingFragment<FragmentRecentItemDidYouForgetBinding>(
        FragmentRecentItemDidYouForgetBinding::inflate
    ),
    DidYouForgetAdapterHost {

    @Inject
    lateinit var lafSelectors: LAFSelectors

    /**
     * Component that builds products cards
     */
    @Inject
    lateinit var productCardBuilder: ProductCardBuilder

    @Inject
    lateinit var userManagerComponent: TaltelinUserManagerComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved from the activity's store through the injected factory, so injection must have
     * happened before the first access.
     */
    private val didYouForgetViewModel: DidYouForgetViewModel by activityViewModels {
        viewModelFactory
    }

    private val listDetailsViewModel: ListDetailsViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Resolved on first use, when the adapter is built. The argument must hold a ModalityType
     * name, as newInstance stores it, or valueOf throws.
     */
    private val modalityType: ModalityType by lazy {
        ModalityType.valueOf(arguments?.getString(MODALITY_TYPE_BUNDLE_KEY) ?: "")
    }

    /**
     * Passes this fragment as the adapter host, so product actions inside list items come back
     * through itemAction.
     */
    private val recentItemAdapter: RecentItemAdapter by lazy {
        RecentItemAdapter(
            modalityType,
            this,
            productCardBuilder
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapter()
        // Observes with viewLifecycleOwner, so updates stop once the view and its binding are
        // destroyed.
        setUpObserver()
    }

    private fun setUpObserver() {
        didYouForgetViewModel.recentOrdersLD.observe(viewLifecycleOwner) { recentOrderItems ->
            when (recentOrderItems) {
                is RecentOrderItemWrapper.Loading -> {
                    setLoadingState()
                }
                is RecentOrderItemWrapper.Empty -> {
                    setEmptyState()
                }
                is RecentOrderItemWrapper.Error -> {
                    setErrorState()
                }
                is RecentOrderItemWrapper.RecentItems -> {
                    // Sorts entries by ascending position and passes only their products, so
                    // positions 3, 1, 2 appear in the order 1, 2, 3.
                    recentItemAdapter.submitList(
                        recentOrderItems.recentOrderItem
                            .sortedBy {
                                it.position
                            }
                            .map {
                                it.product
                            }
                    )
                    // Switches to the list view only after the new items have been handed to the
                    // adapter.
                    setSuccessState()
                }
            }
        }
    }

    /**
     * Each of the four state methods shows exactly one of the progress bar, error, empty message
     * or list, and hides the other three.
     */
    private fun setSuccessState() {
        with(binding) {
            didYouForgetError.gone()
            didYouForgetEmptyMessage.gone()
            didYouForgetProgressBar.gone()
            recentItemList.visible()
        }
    }

    private fun setErrorState() {
        with(binding) {
            didYouForgetProgressBar.gone()
            didYouForgetError.visible()
            didYouForgetEmptyMessage.gone()
            recentItemList.gone()
        }
    }

    private fun setLoadingState() {
        with(binding) {
            didYouForgetProgressBar.visible()
            didYouForgetError.gone()
            didYouForgetEmptyMessage.gone()
            recentItemList.gone()
        }
    }

    private fun setEmptyState() {
        with(binding) {
            didYouForgetProgressBar.gone()
            didYouForgetError.gone()
            // Resets the message text on every empty state before making it visible.
            didYouForgetEmptyMessage.text =
                getString(R.string.no_recent_purchase).highlightText("!")
            didYouForgetEmptyMessage.visible()
            recentItemList.gone()
        }
    }

    /**
     * Uses a vertical LinearLayoutManager and the lazily built adapter, which fixes modalityType
     * at this point.
     */
    private fun setUpAdapter() {
        with(binding.recentItemList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recentItemAdapter
        }
    }

    /**
     * Receives actions from the adapter and forwards them unchanged to the shared
     * ListDetailsViewModel, so cart handling stays outside this fragment.
     */
    override fun itemAction(
        product: CartProduct,
        index: Int,
        quantity: Int,
        modalityType: ModalityType?,
        itemAction: ItemAction?
    ) {
        listDetailsViewModel.handleItemAction(
            product,
            index = index,
            quantity,
            modalityType,
            itemAction
        )
    }

    companion object {
        const val MODALITY_TYPE_BUNDLE_KEY = "MODALITY_TYPE_BUNDLE_KEY"

        /**
         * Creates the fragment with the modality type stored in its arguments
         *
         * @param modalityType type of modality the screen is shown for
         * @return the fragment set up with that modality type
         */
        fun newInstance(modalityType: ModalityType): RecentItemFragment = RecentItemFragment().apply {
            // Stores the enum by its name, which the modalityType property reads back with
            // valueOf.
            this.arguments = bundleOf(
                MODALITY_TYPE_BUNDLE_KEY to modalityType.name
            )
        }
    }
}
