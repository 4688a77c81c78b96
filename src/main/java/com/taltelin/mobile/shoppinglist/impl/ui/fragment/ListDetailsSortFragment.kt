/*
 * Shows the shopping-list sort options and applies the one the user picks. Options and the current
 * order come from a SortListViewModel shared at activity scope. Each emission of sortOptions
 * refills SortAdapter and marks the selected row again. A tap goes from the adapter into
 * updateSortOption, which asks the ViewModel to sort, moves the selection and, when accessibility
 * is on, announces the choice. Back presses go to the ViewModel while the view exists.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.FragmentShoppingListSortBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.ui.adapter.SortAdapter
import com.taltelin.mobile.shoppinglist.impl.ui.utils.ShoppingListDividerItemDecoration
import com.taltelin.mobile.shoppinglist.impl.viewmodel.SortListViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

class ListDetailsSortFragment: ViewBindingFragment<FragmentShoppingListSortBinding>(
    FragmentShoppingListSortBinding::inflate
) {

    companion object {
        const val FRAGMENT_TAG = "ListDetailsSort"

        fun newInstance(): ListDetailsSortFragment {

            return ListDetailsSortFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with the host activity and its other fragments. viewModelFactory must be injected
     * before first access here, or the lateinit read throws.
     */
    private val viewModel: SortListViewModel by activityViewModels { viewModelFactory }

    /**
     * Resolved on first use and cached. It stays null if the fragment had no activity at that
     * moment.
     */
    private val accessibilityManager by lazy {
        activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    }

    private val sortAdapter by lazy {
        // The adapter reports taps through this function reference.
        SortAdapter(::updateSortOption)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.sendInitAppAnalytics()

        with(binding.sortRecyclerView) {
            adapter = sortAdapter
            addItemDecoration(
                ShoppingListDividerItemDecoration(requireActivity())
            )
        }

        viewModel.sortOptions.observe(viewLifecycleOwner) { options ->
            sortAdapter.sortOptions = options
            // The selection is read from viewModel.sortOrder on every emission, so the checked row
            // follows the ViewModel's state rather than the adapter's.
            sortAdapter.setSelectedSortOption(viewModel.sortOrder)
            // Both the list and the selection may change, so every row is rebound.
            sortAdapter.notifyDataSetChanged()
        }
        setBackPressed()
        viewModel.startPage()
    }

    /**
     * When a sort option is selected, sorts the items and announces the selection for accessibility
     */
    internal fun updateSortOption(sort: ShoppingListSort) {
        // The ViewModel is updated before the adapter, so the selection shown matches the order
        // just requested.
        viewModel.sortItems(sort)
        sortAdapter.setSelectedSortOption(sort)
        sortAdapter.notifyDataSetChanged()

        val sortDescription = getString(sort.descriptionResource)
        val concatenatedString = getString(R.string.selected_sort_option, sortDescription)
        readAccessibilityEvent(concatenatedString)
    }

    private fun setBackPressed() {
        activity?.let { activity ->
            activity.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                viewModel.onBackPressed()
            }
        }
    }

    private fun isAccessibilityModeEnabled(): Boolean {
        // A missing manager counts as accessibility being off.
        return accessibilityManager?.isEnabled ?: false
    }

    private fun readAccessibilityEvent(adaString: String) {
        // Nothing is sent when accessibility services are off or the text is empty.
        if (isAccessibilityModeEnabled() && adaString.isNotEmpty()) {
            val accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
                text.add(adaString)
                isEnabled = true
                className = ListDetailsSortFragment::class.java.name
                packageName = activity?.packageName
            }
            accessibilityManager?.sendAccessibilityEvent(accessibilityEvent)
        }
    }

}
