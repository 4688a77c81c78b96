/*
 * Shows the patients passed in through the fragment arguments and reports the user's choice to the
 * parent fragment manager under the request key "PATIENT_SELECTOR_REQUEST_KEY". A pick of a
 * patient who is not already selected posts a Bundle holding that patient. Every dismissal,
 * including the one right after a pick, then posts an empty Bundle under the same key.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.patientselector

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.PatientBottomSheetListBinding
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment

/**
 * Bottom sheet used to select a patient.
 */
class RefillPatientSelectorBottomSheet :
    ViewBindingBottomSheetDialogFragment<PatientBottomSheetListBinding>(
        PatientBottomSheetListBinding::inflate,
        false
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run in onCreate, before the dialog is created, for the theme to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = RefillPatientSelectorAdapter(::patientSelected)
        binding.recycler.apply {
            this.adapter = adapter
            // The decoration asks the adapter through shouldShowDecoration, which returns true, so
            // every row gets a divider.
            addItemDecoration(PaddedDividerItemDecoration(this@RefillPatientSelectorBottomSheet.context, adapter))
        }
        // The stored array comes back typed as Parcelable, so it is cast to the patient type, and
        // missing arguments give an empty list.
        @Suppress("UNCHECKED_CAST")
        adapter.setPatientList(
            (arguments?.getParcelableArray(EXTRA_PATIENT_LIST)?.toList() as? List<PatientDataWrapper>) ?: emptyList()
        )
    }

    private fun patientSelected(patientDataWrapper: PatientDataWrapper) {
        // Tapping the patient who is already selected posts nothing and only closes the sheet.
        if (patientDataWrapper.selected.not()) {
            parentFragmentManager.setFragmentResult(
                "PATIENT_SELECTOR_REQUEST_KEY",
                Bundle().apply { putParcelable("EXTRA_SELECTED_PATIENT", patientDataWrapper) }
            )
        }
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // An empty Bundle carries no "EXTRA_SELECTED_PATIENT" entry.
        parentFragmentManager.setFragmentResult("PATIENT_SELECTOR_REQUEST_KEY", Bundle())
        super.onDismiss(dialog)
    }

    companion object {

        /**
         * String constant used for the fragment tag.
         */
        const val TAG = "RefillPatientSelectorBottomSheet"

        private const val EXTRA_PATIENT_LIST = "EXTRA_PATIENT_LIST"

        /**
         * Simple factory method for this component.
         *
         * @param patients all the patients available in the account
         */
        fun newInstance(patients: List<PatientDataWrapper>) =
            RefillPatientSelectorBottomSheet().apply {
                arguments = Bundle().apply {
                    // Stored as an array because the Bundle takes a Parcelable array.
                    putParcelableArray(EXTRA_PATIENT_LIST, patients.toTypedArray())
                }
            }
    }
}
