/*
 * Shows the patient list in a bottom sheet and lets the user pick one patient. The fragment shares
 * AutoRefillViewModel with its activity, sends the view model's patient list to the adapter, and
 * asks for the list once its view exists. A tap selects the patient only if they are not already
 * selected, and the sheet closes either way.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui.patientlist

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.AutoRefillViewModel
import com.taltelin.mobile.pharmacy.impl.databinding.PatientBottomSheetListBinding
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment

import javax.inject.Inject

/**
 * Bottom sheet listing the patients the user can select.
 */
public class AutoRefillPatientSelectorFragment :
    ViewBindingBottomSheetDialogFragment<PatientBottomSheetListBinding>(
        PatientBottomSheetListBinding::inflate
    ) {

    /**
     * This factory must be injected before viewModel is first used, which here happens in
     * onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so the selection made here is visible to other screens of the same
     * activity.
     */
    private val viewModel: AutoRefillViewModel by activityViewModels { viewModelFactory }

    private val adapter by lazy {
        AutoRefillPatientSelectorAdapter {
            patientSelected(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(
            PaddedDividerItemDecoration(
                context,
                adapter
            )
        )

        // Bound to viewLifecycleOwner, so updates stop when the sheet's view is destroyed.
        viewModel.patientList.observe(viewLifecycleOwner) {
            adapter.setPatientList(it)
        }

        // Asks the view model for the list; any result reaches the adapter only through the
        // observer above.
        viewModel.getPatientList()
    }

    private fun patientSelected(patient: PatientDataWrapper) {
        // Tapping the patient who is already selected skips selectNewPatient.
        if (!patient.selected) {
            viewModel.selectNewPatient(patient)
        }
        dismiss()
    }

    public companion object {
        public const val TAG: String = "PatientSelectorFragment"

        public fun build(): AutoRefillPatientSelectorFragment = AutoRefillPatientSelectorFragment()
    }
}
