/*
 * Shows the checkout price-change list. The fragment binds a recycler to the injected adapter,
 * observes the view model's list LiveData, then asks the view model to load it. Loading and
 * content states switch between a progress bar and the list. Errors and an emptied adapter both
 * hand control back to the view model through onProceed, and in the modify-order flow a back press
 * cancels the activity result.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.pricechange

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.checkout.impl.databinding.FragmentNewPriceChangeBinding
import com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.adapter.CheckoutPriceChangeAdapter
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Displays new price change screen
 */
internal class CheckoutPriceChangeFragment :
    ViewBindingFragment<FragmentNewPriceChangeBinding>(
        FragmentNewPriceChangeBinding::inflate
    ),
    CheckoutPriceChangeAdapter.PriceChangeInterface, CheckoutActivity.OnBackPressListener {

    companion object {
        const val NEW_PRICE_CHANGE_FRAGMENT = "CheckoutPriceChangeFragment"
        fun build(): CheckoutPriceChangeFragment {
            return CheckoutPriceChangeFragment()
        }
    }

    @Inject internal lateinit var adapter: CheckoutPriceChangeAdapter

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: CheckoutPriceChangeViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the adapter is attached, so the adapter's emptyList callback can reach
        // this fragment.
        adapter.setInterface(this)
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        setupObserver()
        binding.priceChangeRecycler.adapter = adapter
        viewModel.initViewModel()
    }

    /**
     * Returning true tells the activity the back press was handled; outside the modify-order flow,
     * false leaves default handling in place.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.isModifyOrderFlow) {
            // Only the result code is set here; this method does not finish the activity.
            requireActivity().setResult(Activity.RESULT_CANCELED)
            return true
        }
        return false
    }
    override fun emptyList() {
        // The adapter calls this when its list becomes empty; it passes true to onProceed, unlike
        // the error path.
        viewModel.onProceed(true)
    }

    private fun setupObserver() {
        viewModel.priceChangeItemListLD.observe(viewLifecycleOwner) { lce ->
            handlePriceChangeList(lce)
        }
    }

    private fun handlePriceChangeList(lce: Lce<ArrayList<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem>>) {
        when (lce) {
            is Loading -> {
                binding.priceChangeRecycler.gone()
                binding.priceChangeProgressBar.visible()
            }
            is Content -> {
                adapter.setPriceChangedList(lce.data)
                binding.priceChangeRecycler.visible()
                binding.priceChangeProgressBar.gone()
            }
            is Error -> {
                // A load failure shows no error UI; the screen moves on through onProceed with its
                // default argument.
                viewModel.onProceed()
            }
        }
    }
}
