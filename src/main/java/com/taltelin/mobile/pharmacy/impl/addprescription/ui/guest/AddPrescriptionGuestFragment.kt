/*
 * Collects a guest patient's details and a chosen pharmacy, and hands the order that results to
 * the host screen. The fragment forwards form input and pharmacy picks to its own view model, then
 * renders each ViewState that model emits: loading, pharmacy details, validation errors or a move
 * to the next step. Choosing a pharmacy launches a locator activity, and an OK result is read into
 * store details and passed back to the view model. Navigation goes through an activity-scoped view
 * model shared with the host, while form state lives in the fragment-scoped one.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.guest

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.components.extensions.showErrorOnEmpty
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionViewModel
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionViewModel.AddPrescriptionNavigation
import com.taltelin.mobile.pharmacy.impl.addprescription.ui.guest.AddPrescriptionGuestViewModel.ViewState
import com.taltelin.mobile.pharmacy.impl.databinding.AddPrescriptionGuestEntryBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.PharmacyLocatorActivity
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setOrHide
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.app.StateSpinnerUtil
import javax.inject.Inject

class AddPrescriptionGuestFragment :
    ViewBindingFragment<AddPrescriptionGuestEntryBinding>(AddPrescriptionGuestEntryBinding::inflate) {
    companion object {
        const val TAG = "AddPrescriptionGuestFragment"

        fun newInstance() = AddPrescriptionGuestFragment()
    }

    /**
     * Must be injected before either view model below is first read, because both lazy delegates
     * build their model through this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: AddPrescriptionGuestViewModel by viewModels { viewModelFactory }
    /**
     * Activity scope lets this fragment and its host share one instance, which is the channel used
     * to move to the next screen.
     */
    private val hostViewModel: AddPrescriptionViewModel by activityViewModels { viewModelFactory }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as the Activity Result API requires.
     */
    private val pharmacyLocatorResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled or data-less result is ignored, so any pharmacy selected earlier stays
            // in place.
            if (it.data != null && it.resultCode == RESULT_OK) {
                val readFromIntent = PharmacyStoreDetails.readFromIntent(it.data!!)
                viewModel.newPharmacySelected(readFromIntent)
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The screen starts with pharmacy details hidden, continue disabled and the button reading
        // "select" until a pharmacy arrives.
        showOrHidePharmacyDetails(false)
        setTextChangeListener()

        binding.run {
            pharmacyContent.pharmacyHeader.isVisible = true
            pharmacyContent.btnSelectOrChangeLocation.setSafeOnClickListener {
                // The event gets the button's current label, which is the "select" or "change"
                // text set by showOrHidePharmacyDetails.
                viewModel.fireStartNavigateEvent(pharmacyContent.btnSelectOrChangeLocation.text.toString())
                pharmacyLocatorResult.launch(
                    PharmacyLocatorActivity.buildForSelection(requireContext())
                )
            }

            // A retry is reported back as a new ShowPharmacyDetails state carrying the promise
            // time or its absence.
            pharmacyContent.promiseTimeError.setOnMessageLinkClickListener {
                viewModel.retryPromiseTime()
            }

            continueBtn.setSafeOnClickListener {
                // Names, DOB, phones and email send their own validity flags. Address lines, city,
                // zip and state go as raw values, and the view model judges them and reports back
                // through ValidationError. State is sent both as a spinner position and as its
                // abbreviation.
                viewModel.validateAndProceed(
                    firstName = patientFirstName.text,
                    isValidFirstName = patientFirstName.isValid,
                    lastName = patientLastName.text,
                    isValidLastName = patientLastName.isValid,
                    dob = patientDob.text,
                    isDobValid = patientDob.isValidDate,
                    address1 = patientAddressLine1.text,
                    address2 = patientAddressLine2.text,
                    city = patientCity.text,
                    state = patientState.selectedItemPosition,
                    stateValue = StateSpinnerUtil.getSelectedStateOrProvinceAbbreviation(context, patientState.selectedItemPosition),
                    zip = patientZipCode.text,
                    mobilePhone = patientMobilePhone.text,
                    isValidMobile = patientMobilePhone.isValid,
                    homePhone = patientHomePhone.text,
                    isValidHome = patientHomePhone.isValid,
                    email = patientEmail.text,
                    isValidEmail = patientEmail.isValid

                )
            }
        }

        // Tied to viewLifecycleOwner so states stop arriving once the view is destroyed and
        // binding can no longer be touched.
        viewModel.viewState.observe(viewLifecycleOwner, ::handleViewState)
    }

    /**
     * Gives these fields an empty-input error message ahead of any submit.
     */
    private fun setTextChangeListener() {
        binding.run {
            patientAddressLine1.showErrorOnEmpty(R.string.pharmacy_add_prescription_error_msg)
            patientCity.showErrorOnEmpty(R.string.pharmacy_add_prescription_error_msg)
            patientZipCode.showErrorOnEmpty(R.string.pharmacy_add_prescription_error_msg)
            patientMobilePhone.showErrorOnEmpty(R.string.pharmacy_add_prescription_error_msg)
            patientHomePhone.showErrorOnEmpty(R.string.pharmacy_add_prescription_error_msg)
        }
    }

    private fun handleViewState(result: ViewState) {
        binding.run {
            when (result) {
                ViewState.Loading -> {
                    // The pharmacy card is hidden while loading. The next details state calls
                    // showOrHidePharmacyDetails, which hides the progress bar and shows the card
                    // again.
                    pharmacyContent.root.isVisible = false
                    progressBar.isVisible = true
                }
                is ViewState.MoveToNextStep -> {
                    hostViewModel.moveTo(
                        AddPrescriptionNavigation.PrescriptionListScreen(
                            result.order
                        )
                    )
                }
                is ViewState.ShowPharmacyDetails -> {
                    // This first enables continue, and the line further down then disables it
                    // again when no promise time came back.
                    showOrHidePharmacyDetails(true)
                    pharmacyContent.run {
                        pharmacyName.text = result.pharmacyWrapper.pharmacy.name
                        pharmacyAddressLine.text = result.pharmacyWrapper.pharmacy.address.address1
                        pharmacyAddressLine2.text =
                            result.pharmacyWrapper.pharmacy.address.cityStateZipCodeFormatted
                        pharmacyPhoneNumber.text = result.pharmacyWrapper.pharmacy.phoneNumber
                        // Without a promise time the value is hidden, the retry error shows and
                        // continue is disabled, so the user cannot proceed until a retry succeeds.
                        promiseTimeValue.setOrHide(result.pharmacyWrapper.promiseTime?.formattedPromiseTime)
                        promiseTimeError.isVisible = result.pharmacyWrapper.promiseTime == null
                        continueBtn.setEnabledState(result.pharmacyWrapper.promiseTime != null)
                    }
                }
                is ViewState.ValidationError -> {
                    runValidation(result.validationMap)
                }
            }
        }
    }

    private fun runValidation(validationMap: Map<Int, AddPrescriptionGuestViewModel.Validation>) {
        binding.run {
            patientFirstName.showValidationMessage(!patientFirstName.isValid)
            patientLastName.showValidationMessage(!patientLastName.isValid)
            patientMobilePhone.showValidationMessage(!patientMobilePhone.isValid)
            patientHomePhone.showValidationMessage(!patientHomePhone.isValid)
            patientEmail.showValidationMessage(!patientEmail.isValid)

            val dateValid = patientDob.isValidDate
            patientDob.setBackgroundStateToError(!dateValid)
            patientDob.showValidationMessage(!dateValid)
            // The DOB label is set whatever the result, so it is ready whenever the message is
            // shown.
            patientDob.setMessageLabel(R.string.pharmacy_rx_tracker_invalid_dob)

            // Field keys: 4 address line 1, 5 city, 6 state, 7 zip code, 8 mobile phone, 9 home phone
            with(
                getValidation(
                    field = 4,
                    map = validationMap
                )
            ) {
                patientAddressLine1.setMessageLabel(errMsg)
                patientAddressLine1.showValidationMessage(!valid)
                patientAddressLine1.setBackgroundStateToError(!valid)
            }

            with(
                getValidation(
                    field = 5,
                    map = validationMap
                )
            ) {
                patientCity.setBackgroundStateToError(!valid)
                patientCity.showValidationMessage(!valid)
                patientCity.setMessageLabel(errMsg)
            }

            with(
                getValidation(
                    field = 6,
                    map = validationMap
                )
            ) {
                patientState.setBackgroundStateToError(!valid)
                patientState.showValidationMessage(!valid)
                patientState.setMessageLabel(errMsg)
            }

            with(
                getValidation(
                    field = 7,
                    map = validationMap
                )
            ) {
                patientZipCode.setBackgroundStateToError(!valid)
                patientZipCode.showValidationMessage(!valid)
                patientZipCode.setMessageLabel(errMsg)
            }

            // Keys 8 and 9 use a plain lookup, so a missing entry leaves the phone state set by
            // the local check above. Keys 4–7 instead default to valid and clear any earlier
            // error.
            validationMap[8]?.run {
                patientMobilePhone.setBackgroundStateToError(!valid)
                patientMobilePhone.showValidationMessage(!valid)
                patientMobilePhone.setMessageLabel(errMsg)
            }

            validationMap[9]?.run {
                patientHomePhone.setBackgroundStateToError(!valid)
                patientHomePhone.showValidationMessage(!valid)
                patientHomePhone.setMessageLabel(errMsg)
            }
        }
    }

    private fun getValidation(
        field: Int,
        map: Map<Int, AddPrescriptionGuestViewModel.Validation>
    ): AddPrescriptionGuestViewModel.Validation {
        return map[field] ?: AddPrescriptionGuestViewModel.Validation(true)
    }

    /**
     * Used both for the initial hidden state and after a pharmacy is shown. Either way it hides
     * the progress bar and makes the card root visible, undoing the Loading state.
     */
    private fun showOrHidePharmacyDetails(show: Boolean) {
        with(binding) {
            progressBar.isVisible = false
            continueBtn.setEnabledState(show)
            pharmacyContent.root.isVisible = true
            pharmacyContent.promiseTimeHeader.isVisible = show
            pharmacyContent.promiseTimeValue.isVisible = show
            pharmacyContent.pharmacyName.isVisible = show
            pharmacyContent.pharmacyAddressLine.isVisible = show
            pharmacyContent.pharmacyAddressLine2.isVisible = show
            pharmacyContent.pharmacyPhoneNumber.isVisible = show
            // The label also feeds fireStartNavigateEvent, so it changes what that event receives.
            pharmacyContent.btnSelectOrChangeLocation.text =
                if (show) {
                    getString(R.string.auto_refill_change_pharmacy_location)
                } else {
                    getString(R.string.auto_refill_select_pharmacy_location)
                }
        }
    }
}
