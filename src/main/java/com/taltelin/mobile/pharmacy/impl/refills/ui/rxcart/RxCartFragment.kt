/*
 * Fragment that renders the Rx cart from its view model's StateFlow and forwards deletes to it.
 * Continue first reports the click, then asks the activity-scoped refills view model to move past
 * the cart step. Each state sets the progress bar, empty text, continue button and list again, so
 * a new state overwrites what the previous one showed.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltelin.mobile.pharmacy.impl.databinding.RefillCartFragmentBinding
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows the Rx cart and moves on to the pharmacy or mail order details.
 */
class RxCartFragment :
    ViewBindingFragment<RefillCartFragmentBinding>(RefillCartFragmentBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RxCartViewModel by viewModels { viewModelFactory }

    private val navigationViewModel: RefillsViewModel by activityViewModels { viewModelFactory }

    /**
     * A delete goes to the view model, which removes the refill and publishes a rebuilt state.
     */
    private val adapter = RxCartAdapter(deleteRefill = { viewModel.deleteRefill(it) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rxCartRecycler.adapter = adapter
        binding.continueBtn.setOnClickListener {
            // Analytics is fired first, before the navigation step is requested.
            viewModel.continueClicked()
            navigationViewModel.moveToNextStep(RefillsViewModel.Navigation.RefillsCart)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect(::handleViewState)
            }
        }
        // Builds the first state; collection picks up the latest value once the view reaches
        // STARTED.
        viewModel.init()
    }

    private fun handleViewState(viewState: RxCartViewModel.ViewState) {
        binding.progressBar.isVisible = viewState == RxCartViewModel.ViewState.Loading
        binding.emptyTextView.isVisible = viewState == RxCartViewModel.ViewState.Empty
        // Continue is enabled only while the cart has rows to show.
        binding.continueBtn.isEnabled = viewState is RxCartViewModel.ViewState.Success
        if (viewState is RxCartViewModel.ViewState.Success) {
            adapter.setRefillCartItems(viewState.items)
            binding.prescriptionsPrice.setPrice(viewState.total)
        } else {
            // Loading and Empty clear the list so deleted rows do not remain; the price keeps its
            // last value.
            adapter.setRefillCartItems(emptyList())
        }
    }

    companion object {
        fun newInstance() = RxCartFragment()
    }
}
