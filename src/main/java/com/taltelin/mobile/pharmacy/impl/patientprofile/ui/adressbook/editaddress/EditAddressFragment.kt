/*
 * Shows a form for editing one stored address of a patient and sends the user's edits back to
 * EditAddressViewModel. The patient and address ids come from the fragment arguments, and `init`
 * loads the address, whose states `handleViewState` renders. Any change to the four text fields or
 * the state spinner sends the whole form to `validateAddress`, and the resulting validation map
 * turns the save button and the per-field error labels on or off. Saving reads the form again and
 * calls `updateAddressWithChangedData`, and a reload state then navigates through the
 * activity-scoped PatientProfileMainViewModel.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.editaddress

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.pharmacy.impl.databinding.PatientEditAddressFragmentBinding
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileMainViewModel
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import java.util.HashMap
import javax.inject.Inject

class EditAddressFragment :
    ViewBindingFragment<PatientEditAddressFragmentBinding>(
        PatientEditAddressFragmentBinding::inflate
    ) {

    companion object {

        const val TAG = "EditAddressFragment"

        private const val EXTRA_PATIENT_ID = "EXTRA_PATIENT_ID"

        private const val EXTRA_ADDRESS_ID = "EXTRA_ADDRESS_ID"

        /**
         * The ids go into the arguments bundle, so they survive fragment recreation and are read
         * back lazily below.
         */
        fun build(patientId: String, addressId: String) = EditAddressFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_PATIENT_ID, patientId)
                putString(EXTRA_ADDRESS_ID, addressId)
            }
        }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The edit view model is scoped to this fragment, while the main view model is scoped to the
     * activity, so navigation requests reach whatever observes it there.
     */
    private val viewModel: EditAddressViewModel by viewModels { viewModelFactory }
    private val mainViewModel: PatientProfileMainViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * This is null when the fragment was created without `build`, and the null is passed to the
     * view model unchanged.
     */
    private val addressId by lazy {
        arguments?.getString(EXTRA_ADDRESS_ID)
    }

    private val patientId by lazy {
        arguments?.getString(EXTRA_PATIENT_ID)
    }

    // Entries have the form "COUNTRY|STATE"
    private val countryStateAbbreviation by lazy {
        // The code treats an index in this list as a spinner position in both directions, so the
        // spinner items must be in the same order as this array.
        resources.getStringArray(com.taltelin.mobile.core.R.array.state_abbreviation_array).toList()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {

        // Listeners and observers are attached before `init`, so the first loaded state and the
        // validations it triggers are handled.
        setupTextWatcher()
        setupObservers()
        viewModel.init(patientId, addressId)
    }

    private fun setupTextWatcher() {
        with(binding.editAddressForm) {
            etAddress1.addTextChangedListener(textWatcher)
            etAddress2.addTextChangedListener(textWatcher)
            etCity.addTextChangedListener(textWatcher)
            etZipCode.addTextChangedListener(textWatcher)
            stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: android.view.View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner position is mapped to the state part of its entry, so the view
                    // model never sees the country.
                    viewModel.validateAddress(
                        addressId,
                        patientId,
                        etAddress1.text,
                        etAddress2.text,
                        etCity.text,
                        getCountryOrState(position),
                        etZipCode.text
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // do nothing
                }
            }
        }
    }

    /**
     * Any edit in any field revalidates the whole form, not just the field that changed.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // With no selection the position is AdapterView.INVALID_POSITION (-1), which
            // `getCountryOrState` turns into "".
            val state = getCountryOrState(binding.editAddressForm.stateSpinner.selectedItemPosition)
            viewModel.validateAddress(
                addressId = addressId,
                patientId = patientId,
                line1 = binding.editAddressForm.etAddress1.text,
                line2 = binding.editAddressForm.etAddress2.text,
                city = binding.editAddressForm.etCity.text,
                state = state,
                zipCode = binding.editAddressForm.etZipCode.text
            )
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }
    }

    private fun setupObservers() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState -> handleViewState(viewState) }

        viewModel.validation.observe(viewLifecycleOwner) { validationWrapper ->
            handleValidation(validationWrapper)
        }
    }

    private fun handleValidation(validationWrapper: EditAddressViewModel.ValidationWrapper) = with(
        binding.editAddressForm
    ) {
        val editAddressSaveBtn = binding.editAddressSaveBtn
        editAddressSaveBtn.setEnabledState(validationWrapper.enableBtn)

        val validationMap = validationWrapper.validationMap
        // address line 1
        var state = getValidState(
            1,
            validationMap
        )

        // Each field gets the same three calls: message visibility, error background and the label
        // text from `errMsg`.
        etAddress1.showValidationMessage(!state.valid)
        etAddress1.setBackgroundStateToError(!state.valid)
        etAddress1.setMessageLabel(state.errMsg)

        // city
        state = getValidState(
            2,
            validationMap
        )

        etCity.showValidationMessage(!state.valid)
        etCity.setBackgroundStateToError(!state.valid)
        etCity.setMessageLabel(state.errMsg)

        // state
        state = getValidState(
            4,
            validationMap
        )

        stateSpinner.showValidationMessage(!state.valid)
        stateSpinner.setBackgroundStateToError(!state.valid)
        stateSpinner.setMessageLabel(state.errMsg)

        // zip code
        state = getValidState(
            3,
            validationMap
        )

        etZipCode.showValidationMessage(!state.valid)
        etZipCode.setBackgroundStateToError(!state.valid)
        etZipCode.setMessageLabel(state.errMsg)
    }

    private fun getValidState(
        field: Int,
        map: HashMap<Int, EditAddressViewModel.Validation>
    ): EditAddressViewModel.Validation {
        // A key missing from the map falls back to `Validation(false)`, so a field the view model
        // did not report shows as invalid.
        return map[field].orElse(
            EditAddressViewModel.Validation(
                false
            )
        )
    }

    private fun handleViewState(result: EditAddressViewModel.AddressViewState) = when (result) {
        is EditAddressViewModel.AddressViewState.Loading -> {
            // While loading, only the progress bar is visible.
            binding.editAddressForm.editAddressContainer.visibility = android.view.View.GONE
            binding.btnContainer.visibility = android.view.View.GONE
            binding.progressBar.visibility = android.view.View.VISIBLE
            binding.emptyView.visibility = android.view.View.GONE
        }
        is EditAddressViewModel.AddressViewState.Success -> {
            val data = result.currentAddress
            binding.editAddressForm.editAddressContainer.visibility = android.view.View.VISIBLE
            binding.btnContainer.visibility = android.view.View.VISIBLE
            binding.progressBar.visibility = android.view.View.GONE
            binding.emptyView.visibility = android.view.View.VISIBLE

            // Save starts disabled, and each `setText` below fires `afterTextChanged`, so the
            // resulting validation decides whether it is enabled again.
            binding.editAddressSaveBtn.disable()
            binding.editAddressForm.apply {
                etAddress1.setText(data.address1)
                // A null second line is shown as an empty field.
                etAddress2.setText(data.address2 ?: "")
                etCity.setText(data.city)
                stateSpinner.setSelection(getStateIndex(data.state))
                etZipCode.setText(data.zipCode)
            }
            // The listener is attached again on every Success and reads the form at click time,
            // taking the country and the state from the same spinner entry.
            binding.editAddressSaveBtn.setSafeOnClickListener {
                viewModel.updateAddressWithChangedData(
                    addressId = addressId,
                    patientId = patientId,
                    line1 = binding.editAddressForm.etAddress1.text,
                    line2 = binding.editAddressForm.etAddress2.text,
                    city = binding.editAddressForm.etCity.text,
                    state = getCountryOrState(binding.editAddressForm.stateSpinner.selectedItemPosition),
                    country = getCountryOrState(
                        binding.editAddressForm.stateSpinner.selectedItemPosition,
                        true
                    ),
                    zipCode = binding.editAddressForm.etZipCode.text
                )
            }
        }
        is EditAddressViewModel.AddressViewState.Failure -> {
            binding.btnContainer.visibility = android.view.View.VISIBLE
            binding.progressBar.visibility = android.view.View.GONE
            binding.emptyView.visibility = android.view.View.VISIBLE
            // The form stays visible only when the error's action is Dismiss, so the user can keep
            // editing; any other action hides it.
            binding.editAddressForm.editAddressContainer.visibility =
                if (result.pharmacyGenericError.action == PharmacyGenericErrorAction.Dismiss) {
                    android.view.View.VISIBLE
                } else {
                    android.view.View.GONE
                }
            showErrorAlertDialog(result.pharmacyGenericError)
        }
        is EditAddressViewModel.AddressViewState.ReloadAddressBook -> {
            // After an update, the address book for this patient is opened through the
            // activity-scoped view model, with `true` passed as the second argument.
            mainViewModel.navigateTo(
                PatientProfileMainViewModel.Navigation.AddressBook(result.patientId, true)
            )
        }
        is EditAddressViewModel.AddressViewState.Unauthorized,
        EditAddressViewModel.AddressViewState.ProfilesFailure -> {
            // Both the Unauthorized and ProfilesFailure states lead to the session-expired dialog.
            PharmacySessionExpiredDialog.show(childFragmentManager)
        }
    }

    private fun showErrorAlertDialog(pharmacyGenericError: PharmacyGenericError) {
        // The dialog is skipped when the fragment has no context, for example when it is detached.
        context?.let { pharmacyGenericError.show(childFragmentManager, it, activity) }
    }

    private fun getCountryOrState(
        position: Int,
        isCountry: Boolean = false
    ): String {
        // Out-of-range positions, including -1, yield "", which then gives "" for both the state
        // and the country.
        val countryOrStateValue = if (position in 0..countryStateAbbreviation.lastIndex) {
            countryStateAbbreviation[position]
        } else {
            ""
        }
        return if (isCountry) {
            // For the entry "US|NY" the country is "US", which maps to "USA", and the state is
            // "NY"; an entry without "|" returns the whole string for both, since the substring
            // calls return the original string when the delimiter is missing.
            countryOrStateValue.substringBefore("|").let { country ->
                when (country) {
                    "US" -> "USA"
                    "CA" -> "CAN"
                    else -> country
                }
            }
        } else {
            countryOrStateValue.substringAfter("|")
        }
    }

    private fun getStateIndex(state: String): Int {
        // The search matches only the state part, so the first entry with that abbreviation wins
        // even if a later entry has another country; for "CA|ON" with state "ON", that entry's
        // index is returned.
        countryStateAbbreviation.forEachIndexed { index, value ->
            if (value.substringAfter("|") == state) {
                return index
            }
        }
        // -1 means no entry has this state, and that value is passed straight to `setSelection`.
        return -1
    }
}
