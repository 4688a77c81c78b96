/*
 * Builds an Address from the form's fields to add a new address book entry or edit an existing
 * one, then saves it through the activity-scoped LegacyAddressBookViewModel. A tap on save or edit
 * validates the fields locally and hands the address to the view model for remote checking. The
 * result comes back on validateAddressEvents and either saves directly or offers a suggested
 * address in a dialog; save results then show a toast and leave the screen. The fragment tracks
 * the accepted suggestion, whether leaving is allowed, the progress dialog, and an argument copy
 * of the edited address that can lose its location.
 */
package com.taltelin.mobile.addressbook.impl.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.dynatrace.android.callback.Callback
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.util.KdsInputFilterType
import com.taltelin.mobile.addressbook.AddressBookSaveResult
import com.taltelin.mobile.addressbook.OnBackPressListener
import com.taltelin.mobile.addressbook.analytics.AddressBookEvent
import com.taltelin.mobile.addressbook.impl.R
import com.taltelin.mobile.addressbook.impl.databinding.AddressEntryFragmentBinding
import com.taltelin.mobile.components.AccessibleAlertDialog
import com.taltelin.mobile.components.AfterTextChanged
import com.taltelin.mobile.extensions.exhaustive
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.GpsCoordinates
import com.taltelin.mobile.store.utils.AddressUtils
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.extensions.isNotEmoji
import com.taltelin.mobile.util.SoftKeyboard
import com.taltelin.mobile.util.app.StateSpinnerUtil
import com.taltelin.mobile.validation.ZipCodeString
import javax.inject.Inject

/**
 * This fragment represents the screen in which the user can add a new address or edit an
 * existing address inside the address book.
 *
 * @property viewModelFactory A factory for creating ViewModel instances.
 */

@Suppress("TooManyFunctions")
class AddressEntryFragment : ViewBindingFragment<AddressEntryFragmentBinding>(
    AddressEntryFragmentBinding::inflate
), OnBackPressListener {

    /**
     * Injected factory; as a lateinit it has to be set before viewModel is first read, because the
     * activityViewModels delegate asks it for the instance lazily.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Suggested address the user accepted in the validation dialog, kept so that a failed save can
     * refill the form with it. It is null when the user kept their own entry or after preFillForm
     * runs outside edit mode.
     */
    private var correctedAddress: Address? = null

    /**
     * Set to true right before the fragment starts a back press itself, so onBackPressed lets that
     * press through instead of consuming it. Nothing in this class sets it back to false.
     */
    private var wantsToAbandonChanges = false

    /**
     * Scoped to the host activity, so the progress, save-result, validation and back-dialog state
     * it holds is shared with anything else using that activity's view model.
     */
    private val viewModel: LegacyAddressBookViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Page type passed in the arguments; a missing or wrongly typed value falls back to ADD.
     */
    private val action
        get() = arguments?.getSerializable("action") as? AddressBookEvent.AddressBookPageType
            ?: AddressBookEvent.AddressBookPageType.ADD

    /**
     * Read from the arguments on every access, so the location-free copy that performValidation
     * stores under the same key is what later reads return.
     */
    private val addressToEdit: Address?
        get() = arguments?.getParcelable("address")

    private var progressDialog: ProgressDialogFragment? = null

    /**
     * Label for the save button. For example, ADD with allowSelectionWithoutDelivery true and
     * loginState false gives address_entry_submit, while ADD when logged in gives
     * address_entry_add_submit. LIST always uses address_entry_submit.
     */
    private val actionText
        get() = when (action) {
            AddressBookEvent.AddressBookPageType.ADD -> {
                if (viewModel.allowSelectionWithoutDelivery && !viewModel.loginState) {
                    getString(R.string.address_entry_submit)
                } else {
                    getString(R.string.address_entry_add_submit)
                }
            }
            AddressBookEvent.AddressBookPageType.EDIT -> {
                if (viewModel.allowSelectionWithoutDelivery && !viewModel.loginState) {
                    getString(R.string.address_entry_submit)
                } else {
                    getString(R.string.address_entry_edit_submit)
                }
            }
            AddressBookEvent.AddressBookPageType.LIST -> getString(R.string.address_entry_submit)
        }

    /**
     * Rebuilt from the widgets on every read, so each caller sees the form as it is now. City,
     * notes and postal code are trimmed, but both street lines are passed as typed. State and
     * country both come from the same spinner position.
     */
    private val currentAddress: Address
        get() = Address.Builder().apply {
            setStreetAddress(binding.addressEntryAddressOne.text)
            setAddressLine2(binding.addressEntryAddressTwo.text)

            setCity(binding.addressEntryCity.text.trim().toString())

            setState(StateSpinnerUtil.getSelectedStateOrProvinceAbbreviation(
                context = requireContext(),
                selectedPosition = binding.addressEntryStateOrProvince.selectedItemPosition
            ))

            setCountryCode(StateSpinnerUtil.getCountryFromIndex(
                context = requireContext(),
                selectedPosition = binding.addressEntryStateOrProvince.selectedItemPosition
            ))

            setNotes(binding.addressEntryDeliveryNotes.text.trim().toString())

            setPostalCode(binding.addressEntryZipcode.text.trim().toString())

            setAddressType(if (binding.addressEntryMailingAddressSwitch.isChecked) {
                Address.Type.HOME
            } else {
                Address.Type.DELIVERY
            })

            // An empty id becomes null, so a blank id from the edited address is never carried
            // into the saved one.
            val newAddressId = when {
                addressToEdit?.addressId.isNullOrEmpty() -> null
                else -> addressToEdit?.addressId
            }

            setAddressId(newAddressId)
            // Location is taken from the edited address, which performValidation replaces with a
            // location-free copy once core fields change.
            setLocation(addressToEdit?.location)
        }.build()

    /**
     * One watcher is shared by every text field registered in setupTextWatchers; each edit
     * refreshes the content descriptions and reruns the quiet validation.
     */
    private val textWatcher = AfterTextChanged {
        setAccessibilityText()
        performValidation()
    }

    /**
     * Runs on both focus gain and focus loss. Calling setText also fires the text watcher on the
     * city and zip fields.
     */
    private val focusChangeListener: View.OnFocusChangeListener = View.OnFocusChangeListener { view, _ ->
        if (view is EditText) {
            view.setText(view.text?.trim())
        }
    }

    /**
     * Quiet validation: only the city emoji check can raise an error message here, but messages on
     * fields that are now valid are cleared. If the form differs from its starting point, the
     * back-press dialog is armed and only the button for this page type is enabled. Otherwise the
     * dialog is disarmed and both buttons are disabled.
     */
    private fun performValidation() {
        validateAddressFields(false)

        if (hasDataChanged()) {
            viewModel.setShowBackPressedDialog(true)

            when (action) {
                AddressBookEvent.AddressBookPageType.EDIT -> {
                    binding.addressEntryEditButton.enable()
                }
                else -> {
                    binding.addressEntrySaveButton.enable()
                }
            }

            // Once street, city, zip or state differ, the stored coordinates no longer match the
            // address. The argument is therefore replaced with a copy whose location is null, and
            // currentAddress then carries a null location. With no address to edit, this stores
            // null under the key.
            if (hasCoreAddressDataChanged()) {
                arguments?.putParcelable("address", addressToEdit?.copy(location = null))
            }
        } else {
            viewModel.setShowBackPressedDialog(false)

            binding.addressEntrySaveButton.disable()
            binding.addressEntryEditButton.disable()
        }
    }

    /**
     * When editing, the fields are compared one by one, with null notes and null addressLine2 on
     * the old address treated as empty so an untouched blank field is not counted as a change.
     * Country code and location are never compared. With no address to edit, any non-blank field
     * counts as a change; the address type is not checked in that case.
     */
    private fun hasDataChanged(): Boolean {
        val oldAddress = addressToEdit
        val newAddress = currentAddress

        if (oldAddress != null) {
            return (newAddress.notes != (oldAddress.notes ?: "")) ||
                newAddress.streetAddress != oldAddress.streetAddress ||
                newAddress.addressLine2 != (oldAddress.addressLine2 ?: "") ||
                newAddress.city != oldAddress.city ||
                newAddress.postalCode != oldAddress.postalCode ||
                newAddress.state != oldAddress.state ||
                newAddress.addressType != oldAddress.addressType
        }

        return (newAddress.notes.isNullOrBlank() &&
            newAddress.streetAddress.isNullOrBlank() &&
            newAddress.addressLine2.isNullOrBlank() &&
            newAddress.city.isNullOrBlank() &&
            newAddress.postalCode.isNullOrBlank() &&
            newAddress.state.isNullOrBlank()).not()
    }

    /**
     * Same comparison limited to the fields that place the address on a map (street, city, zip,
     * state). Notes, the second line and the type are left out, so editing only those keeps the
     * stored location.
     */
    private fun hasCoreAddressDataChanged(): Boolean {
        val oldAddress = addressToEdit
        val newAddress = currentAddress

        if (oldAddress != null) {
            return newAddress.streetAddress != oldAddress.streetAddress ||
                newAddress.city != oldAddress.city ||
                newAddress.postalCode != oldAddress.postalCode ||
                newAddress.state != oldAddress.state
        }

        return (newAddress.streetAddress.isNullOrBlank() &&
            newAddress.city.isNullOrBlank() &&
            newAddress.postalCode.isNullOrBlank() &&
            newAddress.state.isNullOrBlank()).not()
    }

    /**
     * Returning true consumes the back press while there are unsaved edits. If the view model's
     * flag is not true, the press is swallowed with no dialog. Once wantsToAbandonChanges is set,
     * or nothing changed, it returns false so the host handles the press.
     */
    override fun onBackPressed(): Boolean {
        if (hasDataChanged() && !wantsToAbandonChanges) {
            if (viewModel.showBackDialog.value == true) {
                showAbandonChangesDialog()
            }
            return true
        }

        return false
    }

    /**
     * The positive button sets the abandon flag and then issues a new back press, which
     * onBackPressed now lets through. Cancel only closes the dialog.
     */
    private fun showAbandonChangesDialog() {
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.address_entry_discard_option),
            getString(R.string.address_entry_change_dialog_body)
        ).withCancelButton(
            getString(R.string.address_entry_change_dialog_cancel)
        ).withCancelable(
            true
        ).withTitle(
            getString(R.string.address_entry_change_dialog_title)
        ).withClickListener(
            { _, i ->
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    // Let the back press from ClickListener happen, which calls back to the OnBackPressListener.
                    wantsToAbandonChanges = true
                    requireActivity().onBackPressed()
                }
            },
            0
        ).build().showIn(requireActivity())
    }

    /**
     * Shows the suggested address with separate spoken text. Accepting sends analytics, saves the
     * suggestion and remembers it in correctedAddress. Denying saves the form's current values
     * instead and clears correctedAddress. Either path reports its outcome through
     * saveResultEvents.
     */
    private fun showValidationDialog(
        newAddress: Address
    ) {
        val title = getString(R.string.address_is_invalid_did_you_mean)
        val message = AddressUtils.formattedAddressString(newAddress)
        val accessibilityMessage = AddressUtils.getAddressAccessibilityTextFromAddress(newAddress)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setPositiveButton(R.string.invalid_address_accept_substitute) { _, _ ->
                viewModel.sendAcceptChangesScenario(pageType = action)

                val progressMessage = getString(R.string.address_book_saving_progress)
                val errorMessage = getString(R.string.error_updating_personal_info)

                viewModel.addOrEditAddress(newAddress, progressMessage, errorMessage)
                correctedAddress = newAddress
            }
            .setNegativeButton(R.string.invalid_address_deny_substitute) { _, _ ->
                val enteredAddress = currentAddress

                val progressMessage = getString(R.string.address_book_saving_progress)
                val errorMessage = getString(R.string.error_updating_personal_info)

                viewModel.addOrEditAddress(enteredAddress, progressMessage, errorMessage)
                correctedAddress = null
            }

        AccessibleAlertDialog(builder).setMessage(message, accessibilityMessage).show()
        // The display analytics event is sent with the dialog title as its message, right after
        // the dialog is shown.
        viewModel.sendDisplayAlertScenario(
            pageType = action,
            alertMessage = title
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs again on resume so that button state and the back-dialog flag match the form after
        // it is recreated or returned to.
        performValidation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the form is filled, so results posted by the shared view
        // model are handled from the start.
        initObservers()

        // Only on first creation is the form filled from the edited address and switched to the
        // edit button. In add mode, and on any recreation, the switch is reset to the view model's
        // default type and the save button is shown. On recreation the text fields keep whatever
        // state the views restore.
        if (savedInstanceState == null) {
            addressToEdit?.let {
                preFillForm(it, true)
            } ?: run {
                binding.addressEntryMailingAddressSwitch.isChecked = viewModel.defaultAddressType == Address.Type.HOME
                hideEditViews()
            }
        } else {
            binding.addressEntryMailingAddressSwitch.isChecked = viewModel.defaultAddressType == Address.Type.HOME
            hideEditViews()
        }

        // The banner placeholder in the header string is replaced with the view model's banner
        // text.
        val mailingAddressHeader =
            getString(R.string.address_book_onboarding_mailing_address_description)
                .replace(REPLACE_BANNER_NAME, viewModel.bannerDisplayText)

        with(binding.addressEntryExclusiveSavingsMessage) {
            text = mailingAddressHeader
            contentDescription = mailingAddressHeader
        }

        binding.addressEntrySaveButton.text = actionText

        // A tap runs full validation with messages. Only if all four checks pass is the address
        // sent for remote validation, and the answer arrives on validateAddressEvents. The
        // keyboard is hidden either way. The enter and exit callbacks wrap the handler in
        // try/finally so the exit call runs even if the body throws.
        binding.addressEntrySaveButton.setOnClickListener { view ->
            Callback.onClick_ENTER(view)
            try {
                if (validateAddressFields(true)) {
                    val newAddress = currentAddress
                    val progressText = getString(R.string.address_book_saving_progress)

                    viewModel.validateAddress(newAddress, progressText)
                }

                SoftKeyboard.hide(view)
            } finally {
                Callback.onClick_EXIT()
            }
        }

        // Same flow as the save button. Which of the two buttons is visible is set by
        // showEditViews and hideEditViews.
        binding.addressEntryEditButton.setOnClickListener { view ->
            Callback.onClick_ENTER(view)
            try {
                if (validateAddressFields(true)) {
                    val newAddress = currentAddress
                    val progressText = getString(R.string.address_book_saving_progress)

                    viewModel.validateAddress(newAddress, progressText)
                }

                SoftKeyboard.hide(view)
            } finally {
                Callback.onClick_EXIT()
            }
        }

        binding.addressEntryCity.onFocusChangeListener = focusChangeListener
        binding.addressEntryZipcode.onFocusChangeListener = focusChangeListener

        // Choosing a state or province switches the zip keyboard: text with the postal-address
        // variation when the view model returns true for that country, numeric for false or null.
        // Validation then reruns because the zip rule depends on the country.
        binding.addressEntryStateOrProvince.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Callback.onItemSelected_ENTER(view, position)
                try {
                    val country = StateSpinnerUtil.getCountryFromIndex(
                        context = requireContext(),
                        selectedPosition = binding.addressEntryStateOrProvince.selectedItemPosition
                    )

                    binding.addressEntryZipcode.inputType = if (viewModel.isInputTypeVariationPostalAddress(country) == true) {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                    } else {
                        InputType.TYPE_CLASS_NUMBER
                    }

                    performValidation()
                } finally {
                    Callback.onItemSelected_EXIT()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) { /* not implemented */ }
        }

        // Flipping the mailing switch changes addressType, which hasDataChanged compares when
        // editing, so button state is recalculated.
        with(binding.addressEntryMailingAddressSwitch) {
            setOnCheckedChangeListener { _, _ -> performValidation() }
        }

        // Filters and watchers are attached after the form is filled, so the setText calls in
        // preFillForm do not trigger the watcher on first creation.
        setupLanguageFilters()
        setupTextWatchers()
        setAccessibilityText()
    }

    private fun initObservers() {
        // A null message dismisses the current progress dialog; any other value shows a new one.
        viewModel.progressDialogLiveData.observe(viewLifecycleOwner) { progressMessage ->
            if (progressMessage == null) {
                hideProgressDialogFragment()
            } else {
                showProgressDialogFragment(progressMessage)
            }
        }

        // On success, the back dialog is disarmed, analytics are sent, a toast is shown, and the
        // fragment leaves through a back press that the abandon flag lets through. On failure, an
        // error toast is shown and the form is refilled.
        viewModel.saveResultEvents.observe(viewLifecycleOwner) { result ->
            if (result == AddressBookSaveResult.Success) {
                viewModel.setShowBackPressedDialog(false)
                viewModel.sendUpdatePreferencesAddressAnalytics()
                view?.let { rootView ->
                    KdsToast(viewLifecycleOwner, rootView, 0).show(
                        title = "",
                        description = getString(R.string.address_updated_success_message),
                        toastState = ToastState.SUCCESS
                    )
                }

                wantsToAbandonChanges = true
                requireActivity().onBackPressed()
            } else if (result is AddressBookSaveResult.Failure) {
                view?.let { view ->
                    KdsToast(this@AddressEntryFragment, view, 0).show(
                        title = "",
                        description = result.message,
                        toastState = ToastState.ERROR
                    )
                }
                // Refills the form with the accepted suggestion if there is one, otherwise with
                // the current values. Because isAddressToEdit defaults to false, preFillForm also
                // clears correctedAddress.
                preFillForm(correctedAddress ?: currentAddress)
            }
        }

        // A null result or empty address lines save the form as typed. Otherwise a suggestion is
        // built from the result's lines, city, state, postal code and coordinates, and is offered
        // in the dialog.
        viewModel.validateAddressEvents.observe(viewLifecycleOwner) {
            (it?.let { validation ->
                val googleAddress = validation.addressValidations.address
                val addressLines = googleAddress.addressLines

                if (addressLines.isNullOrEmpty()) {
                    val progressMessage = getString(R.string.address_book_saving_progress)
                    val errorMessage = getString(R.string.error_updating_personal_info)
                    viewModel.addOrEditAddress(currentAddress, progressMessage, errorMessage)
                } else {
                    val newAddress = currentAddress.copy(
                        streetAddress = when (addressLines.size) {
                            // With exactly two lines the second becomes the street. For example,
                            // lines of size 2 give index 1, while sizes of 1 or 3 give index 0.
                            2 -> addressLines[1]
                            else -> addressLines[0]
                        },
                        city = validation.addressValidations.address.cityTown,
                        state = validation.addressValidations.address.stateProvince,
                        postalCode = validation.addressValidations.address.postalCode,
                        location = GpsCoordinates(
                            latitude = validation.addressValidations.location.lat.toString(),
                            longitude = validation.addressValidations.location.lng.toString()
                        )
                    )

                    showValidationDialog(newAddress)
                }
            } ?: run {
                val progressMessage = getString(R.string.address_book_saving_progress)
                val errorMessage = getString(R.string.error_updating_personal_info)
                viewModel.addOrEditAddress(currentAddress, progressMessage, errorMessage)
            }).exhaustive
        }

        // When the view model asks to leave, the abandon flag is set first so the following back
        // press is not consumed.
        viewModel.exitFragmentWithoutPrompting.observe(viewLifecycleOwner) {
            if (it == true) {
                wantsToAbandonChanges = true
                requireActivity().onBackPressed()
            }
        }
    }

    // Helpers
    private fun validateAddressFields(doShowValidationMessage: Boolean): Boolean {
        // Returns true only when all four checks pass. Each check is computed every time, so every
        // field's message is updated in one call. When doShowValidationMessage is false, blank or
        // invalid fields get no new message, but fields that are now valid have theirs cleared.
        val address = currentAddress

        val streetAddressValidation = with(address) {
            streetAddress.isNullOrBlank().also { isBlank ->
                if (isBlank) {
                    if (doShowValidationMessage) {
                        binding.addressEntryAddressOne.showValidationMessage(isBlank)
                    }
                } else {
                    binding.addressEntryAddressOne.showValidationMessage(false)
                }
            }.not()
        }

        val cityValidation = with(address) {
            if (city.isNullOrBlank()) {
                if (doShowValidationMessage) {
                    binding.addressEntryCity.showValidationMessage(true)
                }
                false
            } else {
                // The emoji check compares lengths. For example, a trimmed field of 7 characters
                // whose filtered form has 6 is longer than the filtered form, so the city fails.
                // That message is shown even when doShowValidationMessage is false.
                val filteredString = city.filter { c ->
                    c.isNotEmoji()
                }.toString()

                // A city containing emoji is always flagged as invalid
                binding.addressEntryCity.text.trim().toString().length.let { originalLength ->
                    if (originalLength <= filteredString.length) {
                        binding.addressEntryCity.showValidationMessage(false)
                        true
                    } else {
                        binding.addressEntryCity.showValidationMessage(true)
                        false
                    }
                }
            }
        }

        val stateValidation = with(address) {
            state.isNullOrBlank().also { isBlank ->
                if (isBlank) {
                    if (doShowValidationMessage) {
                        binding.addressEntryStateOrProvince.showValidationMessage(isBlank)
                    }
                } else {
                    binding.addressEntryStateOrProvince.showValidationMessage(false)
                }
            }.not()
        }

        val zipcodeValidation = with(address) {
            // The zip is checked against the country taken from the spinner position; a null
            // postal code is checked as empty.
            ZipCodeString(zipcode = postalCode.orEmpty()).isValidZip(address.countryCode).also { isValid ->
                if (isValid) {
                    binding.addressEntryZipcode.showValidationMessage(false)
                } else {
                    if (doShowValidationMessage) {
                        binding.addressEntryZipcode.showValidationMessage(true)
                    }
                }
            }
        }

        return streetAddressValidation &&
            cityValidation &&
            stateValidation &&
            zipcodeValidation
    }

    /**
     * The notes and second-line fields also rerun validation, since both take part in
     * hasDataChanged. The spinner and switch have their own listeners.
     */
    private fun setupTextWatchers() {
        binding.addressEntryAddressOne.addTextChangedListener(textWatcher)
        binding.addressEntryAddressTwo.addTextChangedListener(textWatcher)
        binding.addressEntryCity.addTextChangedListener(textWatcher)
        binding.addressEntryZipcode.addTextChangedListener(textWatcher)
        binding.addressEntryDeliveryNotes.addTextChangedListener(textWatcher)
    }

    /**
     * The same single custom filter, limited to ALLOWED_CHARACTERS, is applied to four fields; the
     * notes field gets no filter.
     */
    private fun setupLanguageFilters() {
        val filters = mutableListOf<KdsInputFilterType>(
            KdsInputFilterType.CustomFilter(ALLOWED_CHARACTERS)
        )
        binding.addressEntryAddressOne.setKdsInputFilter(filters)
        binding.addressEntryAddressTwo.setKdsInputFilter(filters)
        binding.addressEntryCity.setKdsInputFilter(filters)
        binding.addressEntryZipcode.setKdsInputFilter(filters)
    }

    private fun setAccessibilityText() {
        with(binding) {
            with(addressEntryAddressOne) {
                // An empty field gets a null description, so the widget's default description is
                // used.
                contentDescription = if (text.isNotEmpty()) {
                    AddressUtils.getAddressAccessibilityTextFromString(addressEntryAddressOne.text)
                } else null
            }
            with(addressEntryAddressTwo) {
                contentDescription = if (text.isNotEmpty()) {
                    AddressUtils.getAddressAccessibilityTextFromString(addressEntryAddressTwo.text)
                } else null
            }
            with(addressEntryCity) {
                contentDescription = if (text.isNotEmpty()) {
                    AddressUtils.getAddressAccessibilityTextFromString(addressEntryCity.text)
                } else null
            }
            with(addressEntryStateOrProvince) {
                // The spinner always gets a description, built from the string form of its
                // selected item.
                contentDescription = AddressUtils.getAddressAccessibilityTextFromString(selectedItem.toString())
            }
            with(addressEntryZipcode) {
                contentDescription = if (text.isNotEmpty()) {
                    AddressUtils.getAddressAccessibilityTextFromString(addressEntryZipcode.text)
                } else null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any progress dialog on pause; a later non-null progress message shows a new
        // one.
        hideProgressDialogFragment()
    }

    private fun showProgressDialogFragment(message: String) {
        // A new dialog fragment is created on every call and replaces the stored reference. If the
        // builder returns null, nothing is shown and the reference becomes null.
        progressDialog = ProgressDialogFragment.buildProgressDialogFragment(message, true).also {
            it?.show(requireActivity().supportFragmentManager, "ProgressDialog")
        }
    }

    private fun hideProgressDialogFragment() {
        progressDialog?.dialog?.isShowing
        // Dismisses only the most recently shown dialog, through its Dialog; nothing happens if
        // none exists.
        progressDialog?.dialog?.dismiss()
    }

    private fun showEditViews() {
        binding.addressEntrySaveButton.visibility = View.GONE
        binding.addressEntryEditButton.visibility = View.VISIBLE
    }

    private fun hideEditViews() {
        binding.addressEntrySaveButton.visibility = View.VISIBLE
        binding.addressEntryEditButton.visibility = View.GONE
    }

    /**
     * With isAddressToEdit true, the edit button is shown; otherwise correctedAddress is cleared.
     * A null addressLine2 or null notes leaves that field's current text in place. All other
     * fields are overwritten.
     */
    private fun preFillForm(
        address: Address,
        isAddressToEdit: Boolean = false
    ) {
        if (isAddressToEdit) {
            showEditViews()
        } else {
            correctedAddress = null
        }

        with(binding) {
            addressEntryAddressOne.setText(address.streetAddress)
            address.addressLine2?.let { addressEntryAddressTwo.setText(it) }
            addressEntryCity.setText(address.city)
            // The spinner position is looked up from the state abbreviation, which also fixes the
            // country used for zip validation.
            addressEntryStateOrProvince.setSelection(
                StateSpinnerUtil.getStateIndexByAbbreviation(
                    context,
                    address.state
                )
            )
            addressEntryZipcode.setText(address.postalCode)
            address.notes?.let { addressEntryDeliveryNotes.setText(it) }
            addressEntryMailingAddressSwitch.isChecked = address.addressType == Address.Type.HOME
        }
    }

    companion object {
        /**
         * Token in the mailing-address header string that is replaced with the banner text.
         */
        private const val REPLACE_BANNER_NAME = "#{banner.name}"

        /**
         * Whitelist passed to the custom input filter; characters outside it cannot be entered in
         * the filtered fields.
         */
        private const val ALLOWED_CHARACTERS = "abcdefghijklmnopqrstuvwxyz ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
            ",.?/1234567890!@#\$%&*|(){}[]:;'`~-_=+"
    }
}
