/*
 * Shows a bottom sheet where the user picks shopping list items to move to the cart, sharing the
 * activity-scoped ListDetailsViewModel with the host screen. The view model's moveToCartItems fill
 * the adapter, and each row toggle comes back through checkChanged to the view model, which pushes
 * the move button's enabled state and the select-all state through LiveData. The chevron calls
 * uncheckItemsWhenCancelled and the move button passes the checked items to shopListWithItems, and
 * both then dismiss the dialog.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.FragmentMoveToCartBottomSheetBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.adapter.MoveToCartItemsAdapter
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListDetailsViewModel
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

/**
 * Shows Move to Cart bottom sheet.
 */
class MoveToCartBottomSheet :
    ViewBindingBottomSheetDialogFragment<FragmentMoveToCartBottomSheetBinding>(
        FragmentMoveToCartBottomSheetBinding::inflate,
    ),
    MoveToCartItemsAdapter.MoveToCartItemCheckListener {

    companion object {
        const val TAG = "MoveToCartBottomSheet"

        /**
         * Returns new instance of MoveToCartBottomSheet.
         */
        fun newInstance() = MoveToCartBottomSheet()
    }

    /**
     * Must be set before viewModel is first read, because the delegate's factory lambda reads it
     * at that point.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by activityViewModels<ListDetailsViewModel> { viewModelFactory }

    /**
     * Lazy so viewModel is not read when the fragment is constructed, when the lateinit factory is
     * still unset.
     */
    private val moveToCartItemsAdapter by lazy {
        MoveToCartItemsAdapter(viewModel.activeModalityType, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is created, or it has no
        // effect.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.BottomSheetDialogTheme,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.moveToCartItemsRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = moveToCartItemsAdapter
        }

        binding.tvCurrentlyShopping.text =
            getString(R.string.currently_shopping_text, viewModel.activeEcommModality.displayName)

        binding.chevronMark.setOnClickListener {
            moveToCartItemsAdapter.uncheckItemsWhenCancelled()
            dismissSheet()
        }

        binding.selectAllCheckbox.setOnClickListener {
            // The checkbox's new checked state is applied to every row, then all rows are redrawn.
            moveToCartItemsAdapter.checkAllItems(binding.selectAllCheckbox.isChecked)
            moveToCartItemsAdapter.notifyDataSetChanged()
        }

        binding.moveToCartButton.setOnClickListener {
            // Checked items are read at click time, so they include every toggle made so far.
            viewModel.shopListWithItems(moveToCartItemsAdapter.getCheckedItems())
            dismissSheet()
        }

        setObservers()
    }

    private fun setObservers() {
        viewModel.moveToCartItems.observe(viewLifecycleOwner) { items ->
            moveToCartItemsAdapter.setItems(items)
            moveToCartItemsAdapter.notifyDataSetChanged()
            // Each emission replaces the adapter's list, then the select-all state is worked out
            // again from the new list.
            viewModel.updateSelectAll(items)
        }

        viewModel.shouldEnableMoveToCart.observe(viewLifecycleOwner) { shouldEnable ->
            if (shouldEnable) {
                binding.moveToCartButton.enable()
            } else {
                binding.moveToCartButton.disable()
            }
        }

        viewModel.shouldCheckSelectAll.observe(viewLifecycleOwner) { shouldCheckAll ->
            binding.selectAllCheckbox.isChecked = shouldCheckAll
            // The count label is refreshed on each select-all update, so 3 checked rows show the
            // move_x_items_to_cart text with 3.
            binding.tvSelectedItemsCount.text =
                getString(R.string.move_x_items_to_cart, moveToCartItemsAdapter.getCheckedItems().size)
        }
    }

    private fun dismissSheet() {
        // The dialog is null before it is created or after it is destroyed, and then nothing
        // happens.
        this.dialog?.dismiss()
    }

    override fun checkChanged(shoppingListItem: ShoppingListItem, shoppingListItems: List<ShoppingListItem>) {
        // Passes the toggled item along with the full list, so the view model can work out the
        // button and select-all state again.
        viewModel.checkMoveToCartItem(shoppingListItem, shoppingListItems)
    }
}
