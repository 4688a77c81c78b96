/*
 * Shows cart products with their warnings in a bottom sheet, driven by an injected view model.
 * onViewCreated registers observers and sets up the RecyclerView, and onStart calls
 * viewModel.start(). The state stream switches between the progress container and the list. The
 * wrapper stream fills the adapter and a pluralised title, or falls back to the error state when
 * there are no products. A callback added when the dialog is shown makes the close icon visible
 * only while the sheet is expanded, and dismisses the fragment once the sheet is hidden.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.ItemReviewFragmentBinding
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

/**
 * Bottom sheet fragment showing item warnings and the item review list in review order.
 */
public class ItemWarningAndReviewBottomSheetFragment :
    ViewBindingBottomSheetDialogFragment<ItemReviewFragmentBinding>(ItemReviewFragmentBinding::inflate) {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var adapter: ItemWarningAndReviewAdapter

    @Inject
    internal lateinit var abacus: Abacus

    /**
     * The view model is created lazily on first access, so the injected factory must already be
     * set when setupObservers runs in onViewCreated.
     */
    private val viewModel: ItemWarningAndReviewViewModel by viewModels {
        viewModelFactory
    }

    override fun getTheme(): Int {
        return com.taltelin.mobile.wallet.R.style.WalletBottomSheetDialogTheme
    }

    private fun setupObservers() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }

        // An empty product list routes to the ERROR state, which hides only the list and leaves
        // the adapter's contents as they were.
        viewModel.itemWarningAndReviewWrapper.observe(viewLifecycleOwner) { wrapper ->
            if (wrapper.products.isNotEmpty()) {
                // The products are copied into a new ArrayList before being handed to the adapter.
                adapter.setItems(ArrayList(wrapper.products), wrapper.isShipOrder, wrapper.bannerName)

                // itemCount both selects the plural form and fills its placeholder; for example, 3
                // picks the plural resource's "other" form in English and formats 3 into it.
                val itemCount: Int = CartUtils.getCartQuantity(wrapper.products.map { it.cartItem })
                binding.itemReviewCardTitle.text =
                    (
                        getResources().getQuantityString(
                            R.plurals.item_review_dynamic_title,
                            itemCount
                        ).format(itemCount)
                        )
            } else {
                handleState(
                    ItemWarningAndReviewViewModel.STATE.ERROR
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()

        with(binding) {
            // The close icon starts hidden and is only shown by the bottom sheet callback once the
            // sheet reaches STATE_EXPANDED.
            itemReviewCloseIcon.gone()

            itemReviewCloseIcon.setOnClickListener {
                dismiss()
            }
            // This static title stays until the wrapper observer replaces it with the counted
            // title; the content description set next is never updated by that observer.
            itemReviewCardTitle.text =
                (getString(R.string.checkout_item_review_title))
            itemReviewCardTitle.contentDescription =
                getString(
                    R.string.checkout_item_review_dynamic_title_accessibility
                )
            // Stable ids must be set before the adapter is attached, because RecyclerView.Adapter
            // throws once it has registered observers.
            adapter.setHasStableIds(true)
            itemReviewRecyclerView.layoutManager = LinearLayoutManager(itemReviewRecyclerView.context)
            itemReviewRecyclerView.adapter = adapter
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container is looked up in the show listener. The !! throws if the
        // dialog has no view with the Material design_bottom_sheet id.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(
                bottomSheet!!
            )
            bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        binding.itemReviewCloseIcon.visible()
                    }
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.itemReviewCloseIcon.gone()
                    }

                    // When the sheet is swiped fully away, dismissing removes the fragment rather
                    // than leaving a hidden dialog behind.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {}
            })
        }
        return dialog
    }

    /**
     * A null state, ERROR, or any other value goes to the else branch, which hides the list but
     * does not touch the progress container.
     */
    private fun handleState(
        state: ItemWarningAndReviewViewModel.STATE?
    ) {
        with(binding) {
            when (state) {
                ItemWarningAndReviewViewModel.STATE.LOADING -> {
                    progressBarContainer.visible()
                    itemReviewRecyclerView.gone()
                }
                ItemWarningAndReviewViewModel.STATE.ITEMS_RETRIEVED -> {
                    itemReviewRecyclerView.visible()
                    progressBarContainer.gone()
                }
                else -> itemReviewRecyclerView.gone()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every onStart, so the view model is started again each time the fragment
        // returns to the started state.
        viewModel.start()
    }

    public companion object {
        /**
         * Tag used to identify the transaction in the fragment manager.
         */
        public const val FRAGMENT_TAG: String = "ITEM_WARNING_AND_REVIEW_FRAGMENT_TAG"

        /**
         * Creates a new instance of the `ItemWarningAndReviewBottomSheetFragment`.
         */
        public fun newInstance(): ItemWarningAndReviewBottomSheetFragment {
            return ItemWarningAndReviewBottomSheetFragment()
        }
    }
}
