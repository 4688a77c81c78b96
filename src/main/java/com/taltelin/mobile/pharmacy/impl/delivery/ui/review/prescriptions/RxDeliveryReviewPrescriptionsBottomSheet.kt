/*
 * Shows a bottom sheet that lists the prescriptions for a delivery review, driven by a view
 * model's state stream. When the view is created, collection of viewState starts, the close button
 * and list adapter are wired, and viewModel.init() is called. Each incoming state leaves the sheet
 * as is, dismisses it, or fills the count label and the list. The injected factory must be set
 * before viewModel is first read.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.review.prescriptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryReviewPrescriptionsBottomSheetBinding
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch

class RxDeliveryReviewPrescriptionsBottomSheet :
    ViewBindingBottomSheetDialogFragment<RxDeliveryReviewPrescriptionsBottomSheetBinding>(
        RxDeliveryReviewPrescriptionsBottomSheetBinding::inflate
    ) {

    companion object {
        const val TAG = "RxDeliveryReviewPrescriptionsBottomSheet"

        fun newInstance(): RxDeliveryReviewPrescriptionsBottomSheet {
            return RxDeliveryReviewPrescriptionsBottomSheet()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily on first access to viewModel, so accessing viewModel before
     * injection fails on the lateinit property.
     */
    private val viewModel by viewModels<RxDeliveryReviewPrescriptionsViewModel> {
        viewModelFactory
    }

    /**
     * The adapter belongs to the fragment rather than the view, so it outlives view recreation and
     * is re-attached in each onViewCreated.
     */
    private val adapter = RxDeliveryReviewPrescriptionsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // binding is only touched while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState ->
                    handleViewState(viewState = viewState)
                }
            }
        }

        binding.closeBtn.setSafeOnClickListener {
            dismiss()
        }

        binding.recyclerView.adapter = adapter

        // This runs on every view creation, so a recreated view calls init again.
        viewModel.init()
    }

    private fun handleViewState(viewState: RxDeliveryReviewPrescriptionsViewModel.ViewState) {
        when (viewState) {
            RxDeliveryReviewPrescriptionsViewModel.ViewState.Loading -> {
                // Nothing to do while loading
            }
            RxDeliveryReviewPrescriptionsViewModel.ViewState.Empty -> {
                // An empty result closes the sheet instead of showing an empty list.
                dismiss()
            }
            is RxDeliveryReviewPrescriptionsViewModel.ViewState.Success -> {
                binding.deliveryPrescriptionCount.text = viewState.prescriptionsCount
                    .asString(requireContext())
                adapter.setPrescriptions(viewState.items)
            }
        }
    }
}
