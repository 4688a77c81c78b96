/*
 * Bottom sheet that asks the activity-scoped history view model for the patients, using the
 * selected patient id from its arguments, and shows them in the patient selector adapter. A tap
 * sends the patient and its index back to the view model and closes the sheet. The last list
 * observed is kept so a tapped patient can be turned into a position.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.patientlist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.patientlist.AddPrescriptionPatientSelectorAdapter
import com.taltelin.mobile.pharmacy.impl.databinding.PrescriptionHistoryPatientListBinding
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.PrescriptionHistoryMainViewModel
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import javax.inject.Inject

/**
 * Bottom sheet listing the patients whose prescription history the shopper may switch to; the
 * choice goes to the history's host view model.
 */
class PrescriptionHistoryPatientList :
    ViewBindingBottomSheetDialogFragment<PrescriptionHistoryPatientListBinding>(PrescriptionHistoryPatientListBinding::inflate) {

    /**
     * Must be injected before the view model is first read, because the view model delegate uses
     * this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by activityViewModels<PrescriptionHistoryMainViewModel> { viewModelFactory }
    /**
     * Mirrors the adapter's list; indexOf uses equals, so the first equal entry gives the index,
     * and a patient not in the list gives -1.
     */
    private var patients: List<PatientDataWrapper> = emptyList()
    /**
     * Built lazily, on first use in onViewCreated.
     */
    private val adapter by lazy {
        AddPrescriptionPatientSelectorAdapter { patient ->
            viewModel.selectPatient(patient, patients.indexOf(patient))
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.patientListRecycler.adapter = adapter
        // patients is updated before the adapter, so any tap on the new rows finds its index in
        // the same list.
        viewModel.patientListLD.observe(viewLifecycleOwner) {
            patients = it
            adapter.setPatientList(it)
        }
        // A missing argument becomes an empty id rather than null.
        viewModel.getPatients(arguments?.getString(SELECTED_PATIENT_ID).orEmpty())
    }

    companion object {
        private const val SELECTED_PATIENT_ID = "SELECTED_PATIENT_ID"

        /**
         * The id goes into the arguments so it survives the fragment being re-created.
         */
        fun build(selectedPatientId: String) = PrescriptionHistoryPatientList().apply {
            arguments = bundleOf(SELECTED_PATIENT_ID to selectedPatientId)
        }
    }
}
