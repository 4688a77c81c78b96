/*
 * Shows the pharmacy checkout step where the user picks prescriptions. A screen-scoped view model
 * publishes a state that carries the prescription list for the adapter and a flag that enables the
 * continue button. The fragment is also the adapter's action callback, so taps in the list go
 * straight to that view model. Continue advances the activity-scoped checkout flow to order
 * review.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.pharmacy.impl.checkout.model.CheckoutPrescription
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutSteps
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutViewModel
import com.taltelin.mobile.pharmacy.impl.databinding.PhCheckoutPrescriptionSelectionBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * The purpose of this Fragment is to show the prescription selection step of Pharmacy checkout
 */
class PrescriptionSelectionFragment :
    ViewBindingFragment<PhCheckoutPrescriptionSelectionBinding>(
        PhCheckoutPrescriptionSelectionBinding::inflate,
    ),
    PrescriptionSelectionAdapter.Action {
    /**
     * Must be injected before either view model below is first read, because both delegates build
     * through it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: PrescriptionSelectionViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so the step change reaches the hosting checkout flow, not only this
     * fragment.
     */
    private val checkoutViewModel by activityViewModels<PharmacyCheckoutViewModel> { viewModelFactory }

    private val adapter: PrescriptionSelectionAdapter by lazy { PrescriptionSelectionAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Analytics fires before moveToStep.
        binding.continueButton.setOnClickListener {
            viewModel.fireContinueFlowAnalytics()
            checkoutViewModel.moveToStep(PharmacyCheckoutSteps.ReviewOrder)
        }
        binding.recyclerView.adapter = adapter
        // Each emitted state replaces the adapter's whole list and re-applies the continue flag.
        // It is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.prescriptionList.observe(viewLifecycleOwner) { storeDetailsState ->
            adapter.setPrescriptionList(storeDetailsState.prescriptionList)
            binding.continueButton.setEnabledState(storeDetailsState.enableCheckoutBtn)
        }
        viewModel.init()
        viewModel.getPrescriptionsList()
    }

    /**
     * Passes the store and the requested check state through unchanged.
     */
    override fun onSelectAllClick(pharmacy: PharmacyStoreDetails, isCheckedState: Boolean) {
        viewModel.selectAllChecked(pharmacy, isCheckedState)
    }

    override fun onPrescriptionSelected(prescription: CheckoutPrescription) {
        viewModel.prescriptionSelected(prescription)
    }

    companion object {
        const val TAG = "PrescriptionSelectionFragment"
        fun newInstance() = PrescriptionSelectionFragment()
    }
}
