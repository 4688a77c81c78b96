/*
 * Bottom sheet that lists a patient's saved payment cards. newInstance stores the patient number
 * in the arguments, and onViewCreated reads it back. It then attaches the adapter, observes the
 * view model's state and calls init. A Success state pushes the cards into the adapter, while a
 * Failure state or a missing patient number closes the sheet.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.billinginformation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PatientBottomSheetListBinding
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

class BillingInformationFragment :
    ViewBindingBottomSheetDialogFragment<PatientBottomSheetListBinding>(PatientBottomSheetListBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The delegate is lazy, so viewModelFactory must be injected before onViewCreated first reads
     * viewModel.
     */
    private val viewModel: BillingInformationViewModel by viewModels { viewModelFactory }

    /**
     * Belongs to the fragment rather than its view, so one adapter instance and its cards outlive
     * view recreation.
     */
    private val adapter by lazy {
        BillingInformationAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val patientNumber = arguments?.getString(EXTRA_SELECTED_PATIENT_NUMBER)
        if (patientNumber != null) {
            with(binding) {
                recycler.adapter = adapter

                // Tied to viewLifecycleOwner, so the observer is removed when the view is
                // destroyed.
                viewModel.viewState.observe(
                    viewLifecycleOwner
                ) {
                    handleViewState(it)
                }
                // Runs after observe is set up, so the state posted by init reaches this observer.
                viewModel.init(patientNumber)
            }
        } else {
            dismiss()
        }
    }

    private fun handleViewState(result: BillingInformationViewModel.BillingInformationViewState) {
        when (result) {
            is BillingInformationViewModel.BillingInformationViewState.Success -> adapter.setCards(result.cardList)
            // Failure is a singleton object, so it is matched without is, and when covers both
            // subclasses of the sealed class.
            BillingInformationViewModel.BillingInformationViewState.Failure -> dismiss()
        }
    }

    companion object {
        private const val EXTRA_SELECTED_PATIENT_NUMBER = "EXTRA_SELECTED_PATIENT_NUMBER"
        internal const val TAG = "BillingInformationFragment"

        fun newInstance(patientNumber: String) = BillingInformationFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_SELECTED_PATIENT_NUMBER, patientNumber)
            }
        }
    }
}
