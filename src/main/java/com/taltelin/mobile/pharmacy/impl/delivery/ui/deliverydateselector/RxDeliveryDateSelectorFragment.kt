/*
 * Shows the delivery address, delivery window, fee and a list of selectable delivery dates for a
 * prescription delivery, rendering each state the screen view model emits. Tapping a date in the
 * adapter is passed to the view model through setSelectedDate. The continue button sends analytics
 * with the adapter's selected index, then asks the activity-scoped host view model to navigate to
 * review and summary. State collection is launched first in onViewCreated, and then the view
 * model's init is called.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.deliverydateselector

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryDateSelectorFragmentBinding
import com.taltelin.mobile.pharmacy.impl.delivery.ui.RxDeliveryViewModel
import com.taltelin.mobile.pharmacy.impl.delivery.ui.deliverydateselector.RxDeliveryDateSelectorViewModel.ViewState
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Rx Delivery Date Selector fragment class of the Rx Delivery Date Selector screen.
 */
class RxDeliveryDateSelectorFragment :
    ViewBindingFragment<RxDeliveryDateSelectorFragmentBinding>(
        bindingInflater = RxDeliveryDateSelectorFragmentBinding::inflate
    ) {
    /**
     * Must be injected before viewModel or hostViewModel is first read, because both lazy
     * delegates use this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RxDeliveryDateSelectorViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance.
     */
    private val hostViewModel: RxDeliveryViewModel by activityViewModels { viewModelFactory }

    /**
     * Created once per fragment, so it outlives each view and must be detached in onDestroyView.
     */
    private val adapter = RxDeliveryDateSelectorAdapter(this::setSelectedDate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays disabled until a Success state sets it from enableCheckoutBtn.
        binding.continueButton.setEnabledState(false)

        binding.continueButton.setOnClickListener {
            viewModel.sendAnalyticsForContinueFlow(adapter.getSelectedDateIndex())
            hostViewModel.moveTo(RxDeliveryViewModel.Navigation.ReviewAndSummary)
        }

        binding.recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, and cancels when it drops below.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { handleViewState(it) }
            }
        }
        viewModel.init()
    }

    override fun onDestroyView() {
        // Detaches the fragment-lived adapter from the view being destroyed.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Only Loading, ShowError and Success change the views; any other state leaves them unchanged.
     */
    private fun handleViewState(result: ViewState) {
        if (result == ViewState.Loading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
            binding.buttonContainer.visibility = View.GONE
        } else if (result is ViewState.ShowError) {
            binding.progressBar.visibility = View.GONE
            binding.content.visibility = View.GONE
            binding.buttonContainer.visibility = View.GONE
            showErrorMessage(result.pharmacyGenericError)
        } else if (result is ViewState.Success) {
            binding.addressValue.text = result.address
            binding.deliveryWindowValue.text = result.deliveryWindow
            binding.deliveryFeeValue.text = getString(
                R.string.prescription_history_dollar_sign,
                result.deliveryFee
            )

            adapter.setDate(result.dates)
            // With zero dates, the list and the signature message hide and the empty-slot message
            // shows instead.
            binding.recyclerView.isVisible = result.dates.isNotEmpty()
            binding.signatureRequiredMessage.isVisible = result.dates.isNotEmpty()
            binding.emptyTimeSlotStateMessage.isVisible = result.dates.isEmpty()

            binding.continueButton.setEnabledState(result.enableCheckoutBtn)

            binding.progressBar.visibility = View.GONE
            binding.buttonContainer.visibility = View.VISIBLE
            binding.content.visibility = View.VISIBLE
        }
    }

    private fun showErrorMessage(pharmacyGenericError: PharmacyGenericError) {
        // When the fragment is detached, context is null and the error is not shown.
        context?.let {
            pharmacyGenericError.show(
                childFragmentManager,
                it,
                activity
            )
        }
    }

    private fun setSelectedDate(selectedDate: String) {
        viewModel.setDate(selectedDate)
    }

    companion object {
        /**
         * The Tag for this fragment for Fragment Management.
         */
        const val TAG: String = "RxDeliveryDateSelectorFragment"

        /**
         * Gets a new instance of the RxDeliveryDateSelectorFragment.
         */
        fun newInstance(): RxDeliveryDateSelectorFragment {
            return RxDeliveryDateSelectorFragment()
        }
    }
}
