/*
 * Shows the shopping-list sort options in a RecyclerView and applies the chosen one through a view
 * model shared with the host activity. In onViewCreated the adapter gets a click callback and is
 * bound to the view model's sort-options LiveData. Each emission replaces the options, marks the
 * stored preference as selected and redraws every row. A tap goes through updateSortOption, which
 * sorts through the view model and then moves the highlight.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.shoppinglist.impl.databinding.FragmentShoppingListSortBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.ui.adapter.SortAdapter
import com.taltelin.mobile.shoppinglist.impl.ui.utils.ShoppingListDividerItemDecoration
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

class ShoppingListSortFragment :
    ViewBindingFragment<FragmentShoppingListSortBinding>(
        FragmentShoppingListSortBinding::inflate
    )
{

    private lateinit var sortAdapter: SortAdapter

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access and scoped to the activity, so other fragments of the same
     * activity get this same instance; viewModelFactory must be injected before that first access.
     */
    private val viewModel: ShoppingListViewModel by activityViewModels { viewModelFactory }

    companion object {
        const val FRAGMENT_TAG = "ShoppingListSort"
        fun newInstance() = ShoppingListSortFragment()
    }

    // region lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortAdapter = SortAdapter({ updateSortOption(it) })

        binding.sortRecyclerView.apply {
            adapter = sortAdapter
            addItemDecoration(ShoppingListDividerItemDecoration(requireActivity()))
        }
        viewModel.getSortOptions().observe(viewLifecycleOwner) { options ->
            sortAdapter.sortOptions = options
            // The saved preference is reapplied on every emission, so a fresh option list still
            // highlights the current choice.
            sortAdapter.setSelectedSortOption(viewModel.getSortPreference())
            sortAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is the first read of viewModel, so injection must be done before onCreateView runs.
        viewModel.sendInitAppAnalytics(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    // endregion

    private fun updateSortOption(option: ShoppingListSort) {
        // The view model sorts first, then the adapter selection follows; a full redraw repaints
        // both the old and the new selected rows.
        viewModel.sortItems(option)
        sortAdapter.setSelectedSortOption(option)
        sortAdapter.notifyDataSetChanged()
    }
}
