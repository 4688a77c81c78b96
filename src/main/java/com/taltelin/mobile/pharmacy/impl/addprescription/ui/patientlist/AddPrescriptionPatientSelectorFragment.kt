/*
 * newInstance stores the selected patient id in the arguments. onViewCreated attaches the adapter
 * and divider, starts observing the activity-scoped view model's patient list, and then asks it to
 * load that list with the stored id. A tap goes through the adapter's lambda to patientSelected.
 * It updates the view model only for a patient not yet selected, and it always dismisses.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.patientlist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionViewModel
import com.taltelin.mobile.pharmacy.impl.databinding.PatientBottomSheetListBinding
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

/**
 * Bottom sheet dialog listing the patients to choose from when adding a prescription.
 */
class AddPrescriptionPatientSelectorFragment :
    ViewBindingBottomSheetDialogFragment<PatientBottomSheetListBinding>(
        PatientBottomSheetListBinding::inflate
    ) {
    companion object {
        const val TAG = "PatientSelectorFragment"
        private const val SELECTED_PATIENT_ID = "SELECTED_PATIENT_ID"

        /**
         * A null patientId is stored as a null string and later passed on to getPatientList as
         * null.
         */
        fun newInstance(patientId: String?) = AddPrescriptionPatientSelectorFragment().apply {
            arguments = Bundle().apply {
                putString(SELECTED_PATIENT_ID, patientId)
            }
        }
    }
    /**
     * Must be injected before viewModel is first read, since the delegate asks this factory on
     * first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by activityViewModels<AddPrescriptionViewModel> { viewModelFactory }
    /**
     * Lazy, so one adapter lives as long as the fragment and is reused if the view is recreated.
     */
    private val adapter by lazy {
        AddPrescriptionPatientSelectorAdapter {
            patientSelected(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only works before the dialog is created, which is why it is called here and not
        // in onViewCreated.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(PaddedDividerItemDecoration(context, adapter))
        // Tied to viewLifecycleOwner so the observer goes away with the view. It is registered
        // before the load request so the result is not missed.
        viewModel.patientList.observe(viewLifecycleOwner) {
            adapter.setPatientList(it)
        }
        // Runs on every view creation, so the list is requested again each time.
        viewModel.getPatientList(arguments?.getString(SELECTED_PATIENT_ID))
    }
    private fun patientSelected(patient: PatientDataWrapper) {
        // Select patient and dismiss if item is not already selected
        if (!patient.selected) {
            viewModel.patientSelected(patient.patientId)
        }
        // Dismisses in both cases, so tapping the current patient only closes the sheet.
        dismiss()
    }
}
