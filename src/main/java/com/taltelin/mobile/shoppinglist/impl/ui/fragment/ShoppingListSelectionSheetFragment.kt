/*
 * Shows a bottom sheet where the user picks a shopping list for one product at a given quantity.
 * The companion factory packs the product and quantity into the fragment arguments. onCreate
 * passes them to the view model, which publishes display details that onViewCreated observes. A
 * coroutine meanwhile collects every shopping list into the RecyclerView adapter. The arguments
 * must be present when onCreate runs; otherwise the sheet tries to dismiss itself.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.ShoppingListSelectionFragmentBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.ui.adapter.ShoppingListSelectionAdapter
import com.taltelin.mobile.shoppinglist.impl.ui.model.ProductDisplayDetails
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ShoppingListSelectionSheetViewModel
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import com.taltelin.mobile.ui.extensions.loadImage
import javax.inject.Inject

/**
 * A fragment for displaying shopping list options in a bottom sheet
 */
internal class ShoppingListSelectionSheetFragment :
    ViewBindingBottomSheetDialogFragment<ShoppingListSelectionFragmentBinding>(
        ShoppingListSelectionFragmentBinding::inflate
    ) {

    companion object {
        /**
         * EnrichedProduct to display that implements [Parcelable]
         */
        private const val EXTRA_ENRICHED_PRODUCT = "enrichedProduct"

        /**
         * List quantity to be added
         */
        private const val EXTRA_LIST_QUANTITY = "listQuantity"

        /**
         * Shopping List Selection Sheet Fragment Tag
         */
        const val TAG = "ShoppingListSelectionSheetFragment"

        /**
         * Stores the product and quantity in the arguments bundle, which the fragment manager
         * restores when it recreates the fragment, so use this rather than the bare constructor.
         */
        operator fun invoke(
            product: EnrichedProduct,
            listQuantity: Int
        ) = ShoppingListSelectionSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_ENRICHED_PRODUCT, product)
                putInt(EXTRA_LIST_QUANTITY, listQuantity)
            }
        }
    }

    /**
     * Must be injected before viewModel is first read, and that first read happens in onCreate
     * through loadArgs.
     */
    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * State view model created using the fragment view model provider factory.
     */
    private val viewModel: ShoppingListSelectionSheetViewModel by viewModels {
        viewModelProvider
    }

    private val selectionAdapter: ShoppingListSelectionAdapter by lazy {
        ShoppingListSelectionAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the frameless bottom sheet theme is in place before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)

        loadArgs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so collection is cancelled when the view is destroyed and
        // restarts with each new view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.getAllShoppingLists().collect {
                updateLists(it)
            }
        }

        viewModel.productDisplayDetails.observe(viewLifecycleOwner) {
            loadProductDetails(it)
        }

        // The adapter is created once per fragment instance and attached again to the RecyclerView
        // of each new view.
        binding.listNamesRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = selectionAdapter
        }
    }

    /**
     * Loads product details
     */
    private fun loadProductDetails(productDisplayDetails: ProductDisplayDetails) {
        binding.apply {
            ivProductImage.loadImage(productDisplayDetails.productImageUrl)
            tvProductName.text = productDisplayDetails.productName
            tvProductPrice.bindPrice(productDisplayDetails.priceModel)
            kdsStepper.setQuantity(productDisplayDetails.listQuantity)
            kdsStepper.setButtonText(getString(R.string.common_add_to_list))
        }
    }

    /**
     * Updates shopping list selection adapter
     */
    private fun updateLists(lists: List<ShoppingList>) {
        selectionAdapter.updateShoppingList(lists)
    }

    private fun loadArgs() {
        val args = arguments
        // Arguments are missing only if the fragment was built without invoke; in that case the
        // view model gets no product data.
        if (args == null) {
            dismissSheet()
        } else {
            viewModel.setProductData(
                enrichedProduct = args.getParcelable(EXTRA_ENRICHED_PRODUCT),
                listQuantity = args.getInt(EXTRA_LIST_QUANTITY)
            )
        }
    }

    /**
     * Dismisses bottom sheet, reason: missing arguments
     */
    private fun dismissSheet() {
        // The sheet finds itself by TAG; if it was not shown under TAG, the safe cast yields null
        // and dismiss is never called.
        val field = parentFragmentManager
            .findFragmentByTag(TAG) as? ShoppingListSelectionSheetFragment
        field?.dismiss()
    }
}
