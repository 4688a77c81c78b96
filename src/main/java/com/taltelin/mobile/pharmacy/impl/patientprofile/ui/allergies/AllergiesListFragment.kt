/*
 * Bottom sheet that lists one patient's allergies. newInstance stores the patient number in the
 * arguments, and onViewCreated reads it back. It then attaches the adapter and divider, observes
 * the view model's state and calls init. A Success state fills the adapter, while a Failure or a
 * missing patient number dismisses the sheet.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.allergies

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PatientBottomSheetListBinding
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

class AllergiesListFragment :
    ViewBindingBottomSheetDialogFragment<PatientBottomSheetListBinding>(PatientBottomSheetListBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AllergiesListViewModel by viewModels { viewModelFactory }

    private val adapter: AllergiesAdapter by lazy { AllergiesAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom-sheet theme without a frame, and it runs in onCreate so the style is
        // set before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val patientNumber = arguments?.getString(EXTRA_SELECTED_PATIENT_NUMBER)

        // Without a patient number nothing is loaded and the sheet closes at once.
        if (patientNumber != null) {
            binding.recycler.adapter = adapter
            binding.recycler.addItemDecoration(PaddedDividerItemDecoration(context, adapter))

            // The observer is tied to the view lifecycle so updates stop once the view is
            // destroyed, and it is registered before init so the state that init posts is
            // delivered.
            viewModel.viewState.observe(viewLifecycleOwner) {
                handleViewState(it)
            }
            viewModel.init(patientNumber)
        } else {
            dismiss()
        }
    }

    private fun handleViewState(result: AllergiesListViewModel.AllergiesViewState) {
        when (result) {
            // Failure is posted when the patient cannot be found or has no allergies, so the sheet
            // closes instead of showing an empty list.
            AllergiesListViewModel.AllergiesViewState.Failure -> dismiss()
            is AllergiesListViewModel.AllergiesViewState.Success -> adapter.setAllergies(result.allergies)
        }
    }

    companion object {

        private const val EXTRA_SELECTED_PATIENT_NUMBER = "EXTRA_SELECTED_PATIENT_NUMBER"

        const val TAG = "AllergiesListFragment"

        /**
         * Use this factory rather than the constructor so that the patient number reaches
         * onViewCreated through the arguments bundle.
         */
        fun newInstance(patientNumber: String): AllergiesListFragment {
            val fragment = AllergiesListFragment()

            val bundle = Bundle()
            bundle.putString(EXTRA_SELECTED_PATIENT_NUMBER, patientNumber)
            fragment.arguments = bundle

            return fragment
        }
    }
}
