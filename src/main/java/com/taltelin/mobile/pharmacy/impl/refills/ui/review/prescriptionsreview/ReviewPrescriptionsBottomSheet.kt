/*
 * Bottom sheet that collects its view model's state while started. On success it fills the cart
 * adapter with the items and the prescription count, and when the state is empty it closes itself.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.review.prescriptionsreview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryReviewPrescriptionsBottomSheetBinding
import com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart.RxCartAdapter
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Lists the prescriptions of the refill order under review, by patient, without delete buttons.
 */
class ReviewPrescriptionsBottomSheet :
    ViewBindingBottomSheetDialogFragment<RxDeliveryReviewPrescriptionsBottomSheetBinding>(
        RxDeliveryReviewPrescriptionsBottomSheetBinding::inflate
    ) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ReviewPrescriptionsViewModel> { viewModelFactory }

    /**
     * The cart's adapter, reused with a no-op delete, so the rows here can never remove a refill.
     */
    private val adapter = RxCartAdapter(deleteRefill = {}, showDeleteIcon = false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeBtn.setSafeOnClickListener { dismiss() }
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState ->
                    when (viewState) {
                        // Loading leaves whatever is already shown unchanged.
                        ReviewPrescriptionsViewModel.ViewState.Loading -> Unit
                        // An empty order leaves nothing to review, so the sheet closes itself.
                        ReviewPrescriptionsViewModel.ViewState.Empty -> dismiss()
                        is ReviewPrescriptionsViewModel.ViewState.Success -> {
                            binding.deliveryPrescriptionCount.text =
                                viewState.prescriptionCount.asString(requireContext())
                            adapter.setRefillCartItems(viewState.items)
                        }
                    }
                }
            }
        }
        // Collection starts only once the view reaches STARTED, and the StateFlow then delivers
        // the latest state, so a result produced by init is not lost.
        viewModel.init()
    }

    companion object {
        fun newInstance() = ReviewPrescriptionsBottomSheet()
    }
}
