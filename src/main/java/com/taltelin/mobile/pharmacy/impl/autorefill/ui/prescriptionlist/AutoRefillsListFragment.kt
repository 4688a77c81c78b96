/*
 * Shows one patient's auto refill prescriptions, choosing a progress bar, an empty message or the
 * list from the view model's state. When save is pressed, it sends the adapter's current rows to
 * the view model. The adapter reports each change back through validate, which decides whether
 * save is enabled.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui.prescriptionlist

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.AutoRefillsListFragmentBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/** The auto refill program's prescriptions of one patient, with a toggle each and a save button. */
class AutoRefillsListFragment : ViewBindingFragment<AutoRefillsListFragmentBinding>(
    bindingInflater = AutoRefillsListFragmentBinding::inflate
) {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AutoRefillsListViewModel by viewModels { viewModelFactory }

    /**
     * The callback receives the adapter's rows and reads viewModel only when invoked, after the
     * fragment is attached and injected.
     */
    private val adapter = AutoRefillsListAdapter { viewModel.validate(it) }

    /**
     * Reads the id given to newInstance. A missing id becomes an empty string, but a missing
     * arguments bundle still throws.
     */
    private val patientId: String
        get() = requireArguments().getString(EXTRA_PATIENT_ID).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.saveButton.setOnClickListener { viewModel.save(patientId, adapter.getPrescriptionsList()) }
        viewModel.saveEnabled.observe(viewLifecycleOwner) { binding.saveButton.isEnabled = it }
        // Loading, Empty and Prescriptions each show exactly one of the three views. Failure and
        // Unauthorized hide all three and show a dialog instead.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            binding.progressBar.isVisible = state == AutoRefillsListViewModel.ViewState.Loading
            binding.messageBody.isVisible = state == AutoRefillsListViewModel.ViewState.Empty
            binding.recyclerView.isVisible = state is AutoRefillsListViewModel.ViewState.Prescriptions
            when (state) {
                is AutoRefillsListViewModel.ViewState.Prescriptions -> adapter.setPrescriptionList(state.list)
                AutoRefillsListViewModel.ViewState.Empty -> binding.messageBody.setText(R.string.auto_refill_no_prescriptions)
                AutoRefillsListViewModel.ViewState.Failure ->
                    PharmacyGenericError().show(childFragmentManager, requireContext(), activity)
                AutoRefillsListViewModel.ViewState.Unauthorized -> PharmacySessionExpiredDialog.show(childFragmentManager)
                AutoRefillsListViewModel.ViewState.Loading -> Unit
            }
        }
        // Loading starts only on first creation; after recreation, the retained view model replays
        // its last state to the new observers.
        if (savedInstanceState == null) viewModel.init(patientId)
    }

    companion object {
        private const val EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID"

        fun newInstance(patientId: String) = AutoRefillsListFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_PATIENT_ID, patientId) }
        }
    }
}
