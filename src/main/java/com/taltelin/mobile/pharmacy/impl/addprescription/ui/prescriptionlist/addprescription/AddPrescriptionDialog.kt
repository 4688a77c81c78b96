/*
 * Shows a bottom sheet where one prescription is entered, either as new or as a transfer. A
 * two-item spinner picks the type, and its position decides which fields are visible and which
 * view-model method add() calls. The view model answers through viewState. An Invalid state marks
 * the named fields and shows a warning. An Added state hands the item to the parent list fragment
 * and closes the sheet.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.addprescription

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.AddPrescriptionListFragment
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.addprescription.AddPrescriptionDialogViewModel.Field
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.addprescription.AddPrescriptionDialogViewModel.ViewState
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionDialogBinding
import com.taltelin.mobile.ui.ViewBindingBottomSheetDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * The sheet where the shopper types one prescription, new (from a prescriber) or a transfer (from
 * another pharmacy), and adds it to the list screen that opened it.
 */
class AddPrescriptionDialog :
    ViewBindingBottomSheetDialogFragment<AddPrescriptionDialogBinding>(AddPrescriptionDialogBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built by the injected factory, which must be assigned before viewModel is first read, or the
     * lateinit access throws.
     */
    private val viewModel: AddPrescriptionDialogViewModel by viewModels { viewModelFactory }

    /**
     * Position 1 is the transfer entry because of the order of the list given to setItemsArray in
     * onViewCreated; position 0, or any other, counts as a new prescription. Reordering that list
     * changes this meaning.
     */
    private val isTransfer: Boolean
        get() = binding.actionSpinner.selectedItemPosition == 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            actionSpinner.setItemsArray(listOf(getString(R.string.add_prescription_new), getString(R.string.add_prescription_transfer)))
            actionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Each selection re-runs showFields, so the visible fields follow the chosen type.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = showFields()
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
            nameOfMedication.setTitle(getString(R.string.add_prescription_medication_name))
            nameOfPrescriber.binding.genericTextInputLayout.hint = getString(R.string.add_prescription_prescriber_name)
            phoneOfPrescriber.binding.genericTextInputLayout.hint = getString(R.string.add_prescription_prescriber_phone)
            prescriptionNumber.setTitle(getString(R.string.add_prescription_rx_number))
            pharmacyName.setTitle(getString(R.string.add_prescription_pharmacy_name))
            pharmacyPhone.binding.genericTextInputLayout.hint = getString(R.string.add_prescription_pharmacy_phone)
            refillNowCheck.text = getString(R.string.add_prescription_refill_now)
            addBtn.text = getString(R.string.add_prescription_add)
            addBtn.setSafeOnClickListener { add() }
            // Called once directly so the fields match the spinner's starting position before any
            // selection is reported.
            showFields()
        }
        // Invalid leaves the sheet open for corrections. Added reaches the list only when this
        // sheet's parent fragment is an AddPrescriptionListFragment; otherwise the item goes
        // nowhere, though the sheet still closes.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Invalid -> showInvalid(state.fields)
                is ViewState.Added -> {
                    (parentFragment as? AddPrescriptionListFragment)?.onPrescriptionAdded(state.item)
                    dismiss()
                }
            }
        }
    }

    private fun showFields() = with(binding) {
        // Exactly one group is visible at a time: prescriber fields for a new prescription,
        // pharmacy fields for a transfer. The medication name is never hidden here, so it shows
        // for both.
        listOf(nameOfPrescriber, phoneOfPrescriber).forEach { it.isVisible = !isTransfer }
        listOf(prescriptionNumber, pharmacyName, pharmacyPhone, refillNowCheck).forEach { it.isVisible = isTransfer }
    }

    /**
     * Only the visible group is read and sent, so values left in the hidden group are ignored. The
     * phone fields report their own validity, and the view model takes that flag as given. For
     * example, a transfer with a blank pharmacy name comes back as Invalid naming PHARMACY_NAME.
     */
    private fun add() = with(binding) {
        if (isTransfer) {
            viewModel.addTransferPrescription(nameOfMedication.text, prescriptionNumber.text, pharmacyName.text,
                pharmacyPhone.text.toString(), pharmacyPhone.isValid, refillNowCheck.isChecked)
        } else {
            viewModel.addNewPrescription(nameOfMedication.text, nameOfPrescriber.text.toString(),
                phoneOfPrescriber.text.toString(), phoneOfPrescriber.isValid)
        }
    }

    /**
     * Each field's error look is set on or off from the set. Errors from an earlier attempt
     * therefore clear once a later attempt no longer names that field, and an empty set hides the
     * warning. The prescription number is never marked, since it is never validated.
     */
    private fun showInvalid(fields: Set<Field>) = with(binding) {
        nameOfMedication.setBackgroundStateToError(Field.MEDICATION in fields)
        nameOfPrescriber.showValidationMessage(Field.PRESCRIBER_NAME in fields)
        phoneOfPrescriber.showValidationMessage(Field.PRESCRIBER_PHONE in fields)
        pharmacyName.setBackgroundStateToError(Field.PHARMACY_NAME in fields)
        pharmacyPhone.showValidationMessage(Field.PHARMACY_PHONE in fields)
        warningMessage.isVisible = fields.isNotEmpty()
        warningMessage.setMessageLabel(R.string.pharmacy_add_prescription_error_msg)
    }

    companion object {
        const val TAG = "AddPrescriptionDialog"

        fun newInstance() = AddPrescriptionDialog()
    }
}
