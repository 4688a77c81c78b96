/*
 * Shows a frameless bottom sheet that lists patients from the activity-scoped
 * PatientProfileMainViewModel. When its view is created, it attaches the adapter and divider,
 * observes patientList and then asks the view model to load the list. The selected patient number
 * from its arguments goes along with that request. Tapping a row reports the choice to the view
 * model only if that patient was not already selected, and the sheet closes in either case.
 * Instances come from build, which stores the patient number in the arguments.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.patientlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PatientBottomSheetListBinding
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileMainViewModel
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

class PatientSelectorFragment : ViewBindingBottomSheetDialogFragment<PatientBottomSheetListBinding>(
    bindingInflater = PatientBottomSheetListBinding::inflate
) {
    /**
     * Must be injected before viewModel is first read, because the factory lambda of
     * activityViewModels uses it.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by activityViewModels<PatientProfileMainViewModel> { viewModelFactory }

    /**
     * Built on first use in onViewCreated. The same instance is kept for the fragment's lifetime.
     */
    private val adapter by lazy {
        PatientSelectorAdapter(this::patientSelected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(PaddedDividerItemDecoration(context, adapter))

        // The observer is tied to the view lifecycle, so list updates stop reaching the adapter
        // once the sheet's view is destroyed.
        viewModel.patientList.observe(viewLifecycleOwner) { list ->
            adapter.setPatientList(list)
        }
        // If the fragment was not made through build, the arguments are null and null is passed
        // on.
        viewModel.getPatientList(arguments?.getString(EXTRA_SELECTED_PATIENT_NUMBER))
    }

    fun patientSelected(patient: PatientDataWrapper, position: Int) {
        // Tapping the patient who is already selected only closes the sheet.
        if (!patient.selected) {
            viewModel.newPatientSelected(patient.patientId, position)
        }
        dismiss()
    }

    companion object {
        const val TAG = "PatientSelectorFragment"

        private const val EXTRA_SELECTED_PATIENT_NUMBER = "EXTRA_SELECTED_PATIENT_NUMBER"

        /**
         * build("123") yields a fragment whose arguments hold "123" under
         * EXTRA_SELECTED_PATIENT_NUMBER.
         */
        fun build(selectedPatientNumber: String): PatientSelectorFragment {
            return PatientSelectorFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_SELECTED_PATIENT_NUMBER, selectedPatientNumber)
                }
            }
        }
    }
}
