/*
 * Shows a bottom sheet that lists the cart items under review after a fulfillment fallout, with a
 * title built from an item count. The arguments written by newInstance are read in onCreate, which
 * picks the adapter's modality and the UPCs to load. onStart passes those UPCs to the view model,
 * and the observer registered in onViewCreated sends each state to handleState, which swaps the
 * progress container for the list. quoteUpcs is set in onCreate and read in onStart, so that order
 * is required. The sheet's behavior callback shows or hides the close icon as the sheet expands or
 * collapses, and dismisses the dialog when it is hidden.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.QuoteItemFragmentBinding
import com.taltelin.mobile.checkout.impl.domain.FalloutType
import com.taltelin.mobile.checkout.impl.domain.QuoteReviewItem
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteItemsViewModel.QuoteAdapterItem
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteItemsViewModel.QuoteItemState
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

class QuoteItemsBottomSheetFragment :
    ViewBindingBottomSheetDialogFragment<QuoteItemFragmentBinding>(
        bindingInflater = QuoteItemFragmentBinding::inflate
    ) {
    @Inject
    internal lateinit var adapter: QuoteItemsAdapter

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    @Inject
    internal lateinit var abacus: Abacus

    private val viewModel: QuoteItemsViewModel by viewModels { viewModelFactory }
    private var vendorName: String? = null
    private lateinit var quoteUpcs: List<String>
    /**
     * Stays empty for Global fallouts, so every row then gets a null quantityToBeExcluded in
     * handleState.
     */
    private var quoteItemList: List<QuoteReviewItem> = emptyList()

    override fun getTheme() = com.taltelin.mobile.wallet.R.style.WalletBottomSheetDialogTheme

    companion object {
        const val FRAGMENT_TAG = "ShippingQuoteItemsBottomSheetFragment"
        private const val FALLOUT_TYPE = "FALLOUT_TYPE"
        private const val INCLUDED_QUANTITY = "INCLUDED_QUANTITY"
        private const val QUOTE_VENDOR_NAME = "QUOTE_VENDOR_NAME"

        /**
         * The vendor name and included quantity go into the bundle only when non-null. A missing
         * key later reads back as null for the name and 0 for the quantity.
         */
        fun newInstance(
            falloutType: FalloutType,
            vendorName: String? = null,
            includedQuantity: Int? = null
        ): QuoteItemsBottomSheetFragment {
            return QuoteItemsBottomSheetFragment().apply {
                arguments = bundleOf(FALLOUT_TYPE to falloutType).apply {
                    vendorName?.let {
                        putString(QUOTE_VENDOR_NAME, it)
                    }
                    includedQuantity?.let {
                        putInt(INCLUDED_QUANTITY, it)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vendorName = arguments?.getString(QUOTE_VENDOR_NAME)
        val falloutType: FalloutType? = arguments?.getParcelable(FALLOUT_TYPE)
        // Each branch sets the modality that onStart passes to the view model. Global carries UPCs
        // directly, while the other three derive them from their review items, which are also kept
        // for the per-row exclusion lookup.
        when (falloutType) {
            is FalloutType.Global -> {
                adapter.modalityType = ModalityType.SHIP
                quoteUpcs = falloutType.upcs
            }
            is FalloutType.Specific -> {
                adapter.modalityType = ModalityType.SHIP
                quoteItemList = falloutType.reviewItems
                quoteUpcs = falloutType.reviewItems.map { it.upc }
            }
            is FalloutType.Pickup -> {
                adapter.modalityType = ModalityType.PICKUP
                quoteItemList = falloutType.reviewItems
                quoteUpcs = falloutType.reviewItems.map { it.upc }
            }
            is FalloutType.Delivery -> {
                adapter.modalityType = ModalityType.DELIVERY
                quoteItemList = falloutType.reviewItems
                quoteUpcs = falloutType.reviewItems.map { it.upc }
            }
            null -> Unit
        }
    }

    override fun onStart() {
        super.onStart()

        // The modality comes from the adapter, so it reflects whichever branch ran in onCreate.
        viewModel.start(
            upcs = quoteUpcs,
            modalityType = adapter.modalityType
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()

        // The close icon starts hidden and is shown only when the sheet callback in onCreateDialog
        // reports the expanded state.
        with(binding.quotesBottomSheetCloseIcon) {
            gone()
        }

        binding.quotesBottomSheetCloseIcon.setOnClickListener {
            this.dismiss()
        }
        binding.quotesBottomSheetTitle.text = getString(R.string.checkout_item_review_title)
        binding.quotesBottomSheetTitle.contentDescription =
            getString(R.string.checkout_item_review_dynamic_title_accessibility)

        binding.shippingQuoteItemRecyclerView.adapter = adapter
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        // The sheet container exists only once the dialog is shown, so the behavior is fetched
        // from the design_bottom_sheet view inside the show listener rather than right after
        // creation.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<FrameLayout?>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        binding.quotesBottomSheetCloseIcon.visible()
                    }

                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.quotesBottomSheetCloseIcon.gone()
                    }

                    // Dragging the sheet fully down hides it, and dismiss then removes the dialog
                    // and this fragment together.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        return bottomSheetDialog
    }

    private fun handleState(state: QuoteItemState) {
        when (state) {
            is QuoteItemState.Loading -> {
                binding.progressBarContainer.visible()
                binding.shippingQuoteItemRecyclerView.gone()
            }
            is QuoteItemState.Items -> {
                binding.progressBarContainer.gone()
                // Each loaded cart item is paired with the review item that has the same upc.
                // firstOrNull takes the first match if UPCs repeat and gives null when none
                // matches.
                val adapterList = state.items.map { cartItem ->
                    QuoteAdapterItem(
                        quantityToBeExcluded = quoteItemList.firstOrNull {
                            it.upc == cartItem.upc
                        }?.quantityToBeExcluded,
                        cartItem = cartItem
                    )
                }
                adapter.setItems(
                    items = adapterList,
                    vendorName = vendorName
                )
                // Falls back to the summed cart quantities when no positive count was passed in
                val includedInOrderQuantityCount =
                    arguments?.getInt(INCLUDED_QUANTITY)?.takeIf { it > 0 }
                        ?: state.items.sumOf { it.cartQuantity }
                // Example: with no quantity argument, getInt returns 0, which takeIf drops. Items
                // with cartQuantity 2 and 3 then give 5, and the plural form for 5 is chosen.
                val initialQuantityTitle = resources.getQuantityString(
                    R.plurals.item_review_dynamic_title,
                    includedInOrderQuantityCount
                )

                // The plural string holds a format placeholder, so the same count is substituted
                // into the text as well as used to select the form.
                binding.quotesBottomSheetTitle.text = String.format(
                    initialQuantityTitle,
                    includedInOrderQuantityCount
                )
                binding.shippingQuoteItemRecyclerView.visible()
            }
        }
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
        // handleState only touches binding while the view exists.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }
}
