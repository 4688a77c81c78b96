/*
 * Shows a selectable list of prescriptions for delivery and gates a continue button on the list
 * view model's state. The fragment binds an adapter to the recycler view, passes the adapter's
 * selection callbacks to its own view model, and renders each emitted view state. Loading hides
 * the list and button, success shows them and refreshes the items, and an error shows a popup.
 * Continue sends analytics, then asks the activity-scoped host view model to move to the patients
 * list.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.prescriptionslist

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
import com.taltelin.mobile.pharmacy.impl.databinding.RxDeliveryPrescriptionListFragmentBinding
import com.taltelin.mobile.pharmacy.impl.delivery.ui.RxDeliveryViewModel
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch

class RxDeliveryPrescriptionsListFragment :
    ViewBindingFragment<RxDeliveryPrescriptionListFragmentBinding>({ inflater, container, attachToParent ->
        RxDeliveryPrescriptionListFragmentBinding.inflate(inflater, container, attachToParent)
    }),
    RxDeliveryPrescriptionListAdapter.Action {

    companion object {
        const val TAG: String = "RxDeliveryPrescriptionsListFragment"

        fun newInstance(): RxDeliveryPrescriptionsListFragment {
            return RxDeliveryPrescriptionsListFragment()
        }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to this fragment, so the list state lasts only as long as the fragment.
    private val viewModel by viewModels<RxDeliveryPrescriptionsListViewModel> { viewModelFactory }
    // Shared with the hosting activity, so navigation requests reach the screen that owns the
    // delivery flow.
    private val hostViewModel: RxDeliveryViewModel by activityViewModels { viewModelFactory }
    // Built once with the fragment as its action callback, so it lives longer than any single view
    // and must be detached in onDestroyView.
    private val adapter: RxDeliveryPrescriptionListAdapter =
        RxDeliveryPrescriptionListAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        binding.continueButton.run {
            // Stays disabled until a Success state sets enableCheckoutBtn.
            setEnabledState(false)
            setSafeOnClickListener {
                viewModel.sendAnalyticsForContinueFlow()
                hostViewModel.moveTo(RxDeliveryViewModel.Navigation.PatientsList)
            }
        }
        setupObservers()
        viewModel.init(true)
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so clearing it lets the destroyed recycler view be
        // released.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so states are rendered only while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect {
                    handleViewState(it)
                }
            }
        }
    }

    private fun handleViewState(result: RxDeliveryPrescriptionsListViewModel.ViewState) {
        binding.run {
            when (result) {
                RxDeliveryPrescriptionsListViewModel.ViewState.Loading -> {
                    progressBar.isVisible = true
                    buttonContainer.isVisible = false
                    recyclerView.isVisible = false
                }

                is RxDeliveryPrescriptionsListViewModel.ViewState.ShowErrorMessage -> {
                    // Progress bar, list and button visibility stay as the previous state left
                    // them.
                    showErrorMessage(result.pharmacyGenericError)
                }

                is RxDeliveryPrescriptionsListViewModel.ViewState.Success -> {
                    progressBar.isVisible = false
                    recyclerView.isVisible = true
                    buttonContainer.isVisible = true
                    continueButton.setEnabledState(result.enableCheckoutBtn)
                    adapter.setItems(result.prescriptionViewList)
                }
            }
        }
    }

    private fun showErrorMessage(pharmacyGenericError: PharmacyGenericError) {
        // With no context, for example when the fragment is detached, the popup is skipped.
        context?.let {
            pharmacyGenericError.show(
                childFragmentManager,
                it,
                activity
            )
        }
    }

    override fun selectAllPrescriptions(isSelected: Boolean) {
        // Forwards the adapter's select-all toggle unchanged.
        viewModel.selectAllPrescription(isSelected)
    }

    override fun selectPrescription(rxWrapper: RxWrapper, isSelected: Boolean) {
        // The view model takes the flag first, so the arguments are passed in reverse order.
        viewModel.prescriptionSelected(isSelected, rxWrapper)
    }
}
