/*
 * Shows the items of a checkout order in a bottom sheet dialog, driven by a view model's LiveData.
 * onViewCreated subscribes to the view model, stores the dialog's sheet behavior, and wires the
 * close icon and the injected adapter to the list. onStart then calls initViewModel, and each
 * state the view model emits switches the loading spinner and the list on or off. The injected
 * factory must be set before viewModel is first read, because the lazy delegate builds the view
 * model from it.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.databinding.ItemReviewFragmentBinding
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

class CheckoutItemReviewBottomSheetFragment :
    ViewBindingBottomSheetDialogFragment<ItemReviewFragmentBinding>(ItemReviewFragmentBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var adapter: CheckoutItemReviewAdapter

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<FrameLayout>
    override fun getTheme(): Int = com.taltelin.mobile.wallet.R.style.WalletBottomSheetDialogTheme

    private val viewModel: CheckoutItemReviewViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()

        // The cast expects the dialog to be a BottomSheetDialog, which gives direct access to its
        // sheet behavior.
        behavior = (dialog as BottomSheetDialog).behavior

        binding.apply {
            itemReviewCloseIcon.setOnClickListener {
                dismiss()
            }
            itemReviewCardTitle.contentDescription =
                getString(R.string.checkout_item_review_dynamic_title_accessibility)
            itemReviewRecyclerView.adapter = adapter
        }
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is never touched after teardown.
        viewModel.checkoutItemReviewData.observe(viewLifecycleOwner) { data ->
            binding.apply {
                when (data) {
                    CheckoutItemReviewViewModel.CheckoutItemReviewData.Loading -> {
                        progressBarContainer.visible()
                        itemReviewRecyclerView.gone()
                    }
                    is CheckoutItemReviewViewModel.CheckoutItemReviewData.Items -> {
                        progressBarContainer.gone()
                        // The count is passed twice: once to pick the plural form and once as the
                        // format argument. For example, 1 picks the "one" form and 3 picks the
                        // "other" form.
                        itemReviewCardTitle.text = requireContext().resources.getQuantityString(R.plurals.item_review_dynamic_title, data.itemCount, data.itemCount)
                        adapter.setItems(data.reviewItems)
                        itemReviewRecyclerView.visible()
                    }
                    // On error both the spinner and the list are hidden, so only the title and the
                    // close icon remain.
                    CheckoutItemReviewViewModel.CheckoutItemReviewData.Error -> {
                        progressBarContainer.gone()
                        itemReviewRecyclerView.gone()
                    }
                    else -> { }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the sheet becomes visible again, so initViewModel can be called
        // more than once for the same view model.
        viewModel.initViewModel()
    }

    companion object {
        const val FRAGMENT_TAG = "CheckoutItemReviewBottomSheetFragment"

        fun build(): CheckoutItemReviewBottomSheetFragment {
            return CheckoutItemReviewBottomSheetFragment()
        }
    }
}
