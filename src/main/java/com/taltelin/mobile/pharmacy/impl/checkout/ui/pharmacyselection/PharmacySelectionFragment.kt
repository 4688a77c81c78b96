/*
 * Lists pharmacies during checkout and moves the shared checkout flow forward. The fragment's own
 * view model supplies the list and the continue button's enabled state through one observed
 * LiveData. Row taps go back to that view model with the adapter position plus one. Continue fires
 * analytics, then asks the activity-scoped checkout view model for the prescription selector step.
 * Observers are registered before the view model is initialised and asked for pharmacies.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.pharmacyselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutSteps
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutViewModel
import com.taltelin.mobile.pharmacy.impl.databinding.PhCheckoutPharmacySelectionBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Lets the user select a pharmacy during checkout.
 */
class PharmacySelectionFragment :
    ViewBindingFragment<PhCheckoutPharmacySelectionBinding>(PhCheckoutPharmacySelectionBinding::inflate) {

    /**
     * Must be injected before either view model delegate is first read, since both use it as their
     * factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PharmacySelectionViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, so the step change reaches the checkout flow shared with other steps.
     */
    private val checkoutViewModel: PharmacyCheckoutViewModel by activityViewModels { viewModelFactory }

    private val adapter: PharmacySelectionAdapter by lazy {
        PharmacySelectionAdapter { pharmacy, position ->
            onPharmacySelected(pharmacy, position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.continueButton.setSafeOnClickListener {
            viewModel.fireContinueFlowAnalytics()
            checkoutViewModel.moveToStep(PharmacyCheckoutSteps.PrescriptionSelector)
        }

        setupObservers()

        viewModel.init()
        viewModel.getPharmacies()
    }

    private fun setupObservers() {
        // Bound to viewLifecycleOwner so updates stop once the view and its binding are destroyed.
        viewModel.pharmacyList.observe(viewLifecycleOwner) {
            adapter.setPharmacyList(it.pharmaciesList)
            binding.continueButton.setEnabledState(it.enableContinueBtn)
        }
    }

    /**
     * Forwards the selected pharmacy to the view model.
     * @param pharmacy The selected pharmacy
     * @param position The position of the selected pharmacy in the adapter
     */
    private fun onPharmacySelected(pharmacy: PharmacyStoreDetails, position: Int) {
        // the view model receives the adapter position offset by one
        viewModel.selectPharmacy(pharmacy, position + 1)
    }

    companion object {
        const val TAG = "PharmacySelectionFragment"

        fun newInstance() = PharmacySelectionFragment()
    }
}
