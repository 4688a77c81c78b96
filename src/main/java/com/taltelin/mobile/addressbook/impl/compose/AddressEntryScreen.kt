/*
 * Renders a form for adding a new address or editing an existing one, keeping every field in local
 * Compose state seeded once from the given address. Pressing the primary button or the keyboard
 * Send action sets a one-shot flag; the next composition validates the fields, builds an Address
 * and asks the view model to validate it. The view model's addressValidationData then drives the
 * outcome: a direct save, or a correction dialog comparing the entered and corrected addresses.
 * When the view model raises closeAddressEntryState, the screen resets that state and navigates
 * back to the list. Existing addresses also get a remove button that either opens a confirmation
 * dialog or removes directly.
 */
package com.taltelin.mobile.addressbook.impl.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.KdsDropdownMenu
import com.taltelin.design.compose.components.KdsToggle
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.components.input.KdsGenericInput
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.addressbook.impl.AddressBookViewModelDemo
import com.taltelin.mobile.addressbook.StateProvince
import com.taltelin.mobile.addressbook.getStateProvinceList
import com.taltelin.mobile.addressbook.impl.R
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.firstStreetAddressLine
import com.taltelin.mobile.alayer.address.secondStreetAddressLine
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.banner.bannerize
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.GpsCoordinates
import com.taltelin.mobile.ui.extensions.isNotEmoji
import com.taltelin.mobile.validation.ZipCodeString
import com.taltelin.stringresult.Resource
import java.util.LinkedList
import kotlinx.coroutines.launch

/**
 * Screen for adding and editing user addresses.
 */
@Composable
internal fun AddressEntryScreen(
    address: Address?,
    addressBookViewModel: AddressBookViewModel,
    showAddressRemoveDialog: Boolean = false
) {
    // Holds the address built at the last successful client-side validation. The validation-result
    // block further down reads it to save or to offer as the original in the correction dialog, so
    // it must be assigned before addressValidation is launched.
    var newAddress by remember { mutableStateOf(Address()) }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val keyboardFocusManager = LocalFocusManager.current
    // These remember calls have no keys, so the fields read the address only on first composition.
    // A later change to the address parameter does not overwrite what the user typed.
    var addressLine1 by remember { mutableStateOf(address?.streetAddress.orEmpty()) }
    var addressLine2 by remember { mutableStateOf(address?.addressLine2.orEmpty()) }
    var city by remember { mutableStateOf(address?.city.orEmpty()) }
    var stateProvince by remember { mutableStateOf(address?.state.orEmpty()) }
    var countryCode by remember { mutableStateOf(address?.countryCode.orEmpty()) }
    var postalCode by remember { mutableStateOf(address?.postalCode.orEmpty() ) }
    // The toggle starts on only when the existing address is HOME. For a new address (null) it
    // starts off.
    var isMailingAddress by remember { mutableStateOf(address?.addressType == Address.Type.HOME) }

    // All error flags start false, so no field shows an error until the first save attempt sets
    // them.
    var addressLine1Invalid by remember { mutableStateOf(false) }
    var cityInvalid by remember { mutableStateOf(false) }
    var stateProvinceInvalid by remember { mutableStateOf(false) }
    var postalCodeInvalid by remember { mutableStateOf(false) }

    // These start with the US settings (5 digits, number keypad, Send action) unless the existing
    // address is non-US. They also change when a state is picked in the dropdown.
    var postalCodeMaxLength by remember { mutableStateOf(if (countryCode.isEmpty() || countryCode == "US") 5 else 10) }
    // This and postalCodeMaxLength use the same country test and are changed together in the
    // dropdown's onItemSelected, so the length limit and keyboard stay in step.
    var postalCodeImeOptions by remember { mutableStateOf(if (countryCode.isEmpty() || countryCode == "US") KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Send
    ) else KeyboardOptions.Default) }

    // Recomputed on every composition, not remembered. The placeholder is added only when the
    // incoming address has no state, so a new address starts on the placeholder while an edited
    // one never offers it.
    val stateSpinnerChoices = when (address?.state.isNullOrEmpty()) {
        true -> {
            // "No state selection" is pushed to the start of the picker state list for a state selection choice
            // that is not tied to any valid state province.
            LinkedList<StateProvince>(getStateProvinceList()).apply {
                // Selecting this entry sets both stateProvince and countryCode from its empty
                // fields, and the isNotEmpty check in onItemSelected then skips the error reset
                // and postal-code changes.
                addFirst(StateProvince("Select State/Province", "", ""))
            }.toList()
        }
        false -> getStateProvinceList()
    }
    // One-shot trigger: set true by the primary button or the postal code's Send action. It is
    // consumed and cleared in the validation block during the following composition.
    var saveAddressState by remember { mutableStateOf(false) }
    // Resolved here during composition because stringResource is composable and cannot be called
    // inside the coroutines launched below.
    val personalInformationErrorMessage = stringResource(R.string.error_updating_personal_info)

    // Client side validation of address.  On failure, display inline errors, and on success trigger SAVE ADDRESS workflow
    if (saveAddressState) {
        // All four flags are computed before any is checked, so every failing field shows its
        // error at the same time rather than only the first.
        addressLine1Invalid = addressLine1.isEmpty()
        val sanitizedCity = city.filter { it.isNotEmoji() }
        // The city is rejected when filtering out emoji shortens its trimmed length. For example,
        // "Paris" gives 5 against 5 and passes, while "Paris🙂" trims to more characters than its
        // filtered "Paris" and is flagged.
        cityInvalid = city.isEmpty() || city.trim().length > sanitizedCity.trim().length
        stateProvinceInvalid = stateProvince.isEmpty()
        // Postal validity depends on the country code taken from the selected state, so the same
        // text can pass for one country and fail for another.
        postalCodeInvalid = !ZipCodeString(postalCode).isValidZip(countryCode)

        if (addressFieldsValid(addressLine1Invalid, cityInvalid, stateProvinceInvalid, postalCodeInvalid)) {
            // All values are trimmed inside createAddress, while the checks above ran on the
            // untrimmed text.
            newAddress = createAddress(address, addressLine1, addressLine2, city, stateProvince, countryCode, postalCode, isMailingAddress)
            coroutineScope.launch {
                addressBookViewModel.addressValidation(
                    address = newAddress,
                    loadingMessage = Resource(
                        R.string.address_book_saving_progress
                    ),
                    errorMessage = personalInformationErrorMessage
                )
            }
        }
        // Cleared whether validation passed or failed, so each button press or Send runs
        // validation and at most one addressValidation launch.
        saveAddressState = false
    }

    // Exit the screen
    val closeAddressEntryState = addressBookViewModel.closeAddressEntryState.collectAsState()
    // Each time the flag becomes true, this runs once. The view model state is reset before
    // navigating back to the list.
    if (closeAddressEntryState.value) {
        LaunchedEffect(Unit) {
            addressBookViewModel.resetStateForAddressEntry()
            addressBookViewModel.navigateToAddressList()
        }
    }

    Column(
        Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))

        Text(
            stringResource(R.string.address_book_line_one),
            modifier = Modifier.testTag("ab_entry_address_line_1_title"),
            style = KdsTheme.typography.headerExtraSmall
        )
        Spacer(Modifier.height(8.dp))
        // Address line 1
        KdsGenericInput(
                text = addressLine1,
                onTextChanged = {
                    addressLine1 = it
                    addressLine1Invalid = if (addressLine1Invalid && it.isNotEmpty()) false else addressLine1Invalid },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
                modifier = Modifier.testTag("ab_entry_address_line_1_input"),
                maxLength = 70,
                errorMessage = stringResource(R.string.invalid_address_line_1),
                showError = addressLine1Invalid
        )

        Spacer(Modifier.height(16.dp))
        // Address line 2
        Text(
            stringResource(R.string.address_book_line_two_optional),
            modifier = Modifier.testTag("ab_entry_address_line_2_title"),
            style = KdsTheme.typography.headerExtraSmall
        )
        Spacer(Modifier.height(8.dp))
        KdsGenericInput(
                text = addressLine2,
                onTextChanged = { addressLine2 = it },
                modifier = Modifier.testTag("ab_entry_address_line_2_input"),
                maxLength = 40,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                )
        )

        Spacer(Modifier.height(16.dp))
        //City input
        Text(
            stringResource(R.string.common_city),
            modifier = Modifier.testTag("ab_entry_address_city_title"),
            style = KdsTheme.typography.headerExtraSmall
        )
        Spacer(Modifier.height(8.dp))
        // The city error clears as soon as any text is present, even if it still contains emoji.
        // The emoji check runs again only at the next save.
        KdsGenericInput(
                text = city,
                onTextChanged = {
                    city = it
                    cityInvalid = if (cityInvalid && it.isNotEmpty()) false else cityInvalid },
                modifier = Modifier.testTag("ab_entry_address_city_input"),
                maxLength = 70,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                ),
                errorMessage = stringResource(R.string.invalid_city),
                showError = cityInvalid
        )

        Spacer(Modifier.height(16.dp))

        Text(
            stringResource(R.string.address_entry_state_spinner_title),
            modifier = Modifier.testTag("ab_entry_address_state_title"),
            style = KdsTheme.typography.headerExtraSmall
        )
        Spacer(Modifier.height(8.dp))
        // The current item is matched by abbreviation. When nothing matches, the first entry is
        // shown instead, which is the placeholder whenever one was added.
        KdsDropdownMenu(
            items = stateSpinnerChoices,
            currentItem = stateSpinnerChoices.firstOrNull {
                it.abbreviation == stateProvince
            } ?: stateSpinnerChoices[0],
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ab_entry_address_state_dropdown"),
            error = stateProvinceInvalid,
            getDisplayName = { it.displayName() },
            onItemSelected = {
                stateProvince = it.abbreviation
                countryCode = it.countryCode
                if (it.abbreviation.isNotEmpty()) {
                    // Choosing a real state clears the state error immediately. The placeholder
                    // leaves the error and the postal-code settings untouched.
                    stateProvinceInvalid = false
                    if (it.countryCode == "US") {
                        postalCodeMaxLength = 5
                        postalCodeImeOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Send
                        )
                        // A longer code entered under a non-US choice would not fit the new
                        // 5-character limit, so it is cleared. For example, "A1B 2C3" (7
                        // characters) is emptied, while "12345" is kept.
                        if (postalCode.length > 5) {
                            postalCode = ""
                        }
                    } else {
                        // Switching to a non-US state only widens the limit and restores the
                        // default keyboard. The existing postal code and its error flag are left
                        // as they were until the next keystroke or save.
                        postalCodeMaxLength = 10
                        postalCodeImeOptions = KeyboardOptions.Default
                    }
                }
            }

        )
        Spacer(Modifier.height(2.dp))
        // The state error is shown twice: as the dropdown's error styling and as this inline
        // message underneath.
        if (stateProvinceInvalid) {
            KdsInlineMessage(
                message = stringResource(R.string.invalid_state_province),
                style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ab_entry_address_state_error")
            )
        }

        Spacer(Modifier.height(16.dp))
        // Postal code input
        Text(
            stringResource(R.string.common_zip_hint_optional),
            modifier = Modifier.testTag("ab_entry_address_postal_code_title"),
            style = KdsTheme.typography.headerExtraSmall
        )
        Spacer(Modifier.height(8.dp))
        // Unlike the other fields, the postal-code error clears only when the new text passes
        // isValidZip for the current country code. Merely non-empty text is not enough.
        KdsGenericInput(
                text = postalCode,
                onTextChanged = {
                    postalCode = it
                    postalCodeInvalid =
                        if (postalCodeInvalid &&
                            ZipCodeString(postalCode).isValidZip(countryCode)) {
                            false
                        }
                        else postalCodeInvalid },
                modifier = Modifier.testTag("ab_entry_address_postal_code_input"),
                maxLength = postalCodeMaxLength,
                errorMessage = stringResource(R.string.invalid_postal_code),
                showError = postalCodeInvalid,
                keyboardOptions = postalCodeImeOptions,
                keyboardActions = KeyboardActions(onSend = {
                    keyboardFocusManager.clearFocus()
                    if (saveAddressEnabled(address, addressLine1, addressLine2, city, stateProvince, postalCode, isMailingAddress)) {
                        // Guarded by the same saveAddressEnabled check as the primary button, so
                        // Send cannot trigger a save of an unchanged existing address; focus is
                        // cleared either way.
                        saveAddressState = true
                    }
                })
        )
        Spacer(Modifier.height(16.dp))
        // Mailing address toggle
        val toggleDescription: String = stringResource(R.string.address_entry_mailing_address_toggle)
        // The row carries the toggle's accessibility description. The label and switch split the
        // width 0.85 to 0.15.
        Row(Modifier
                .align(Alignment.CenterHorizontally)
                .semantics { contentDescription = toggleDescription }
                .fillMaxWidth(),
            Arrangement.Start,
            Alignment.Top) {
            Text(
                toggleDescription,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(0.85f)
            )
            // The toggle value maps to HOME when on and DELIVERY when off in both createAddress
            // and saveAddressEnabled.
            KdsToggle(
                checked = isMailingAddress,
                onCheckedChange = {
                    isMailingAddress = it
                },
                modifier = Modifier
                    .weight(0.15f)
                    .testTag("ab_entry_mailing_address_toggle")

            )
        }
        Divider(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .fillMaxWidth()
                .height(1.dp),
            color = KdsTheme.colors.textColorSecondary
        )
        // Explanatory text for the mailing address
        val onboardingDescription: String = stringResource(R.string.address_book_onboarding_mailing_address_description)
        // The row's content description uses the raw string, while the visible text goes through
        // the banner's bannerize. The icon has a null description because the row already
        // describes it.
        Row(Modifier
                .align(Alignment.CenterHorizontally)
                .semantics { contentDescription = onboardingDescription }
                .testTag("ab_entry_mailing_address_description")
                .fillMaxWidth(),
            Arrangement.Start,
            Alignment.Top) {
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_email),
                tint = KdsTheme.colors.textColorPrimary,
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                text =
                addressBookViewModel.banner.bannerize(
                    stringResource(R.string.address_book_onboarding_mailing_address_description)
                )
            )
        }

        Spacer(Modifier.height(16.dp))

        // PRIMARY BUTTON - will save address to backend
        val primaryButtonText: String = stringResource(R.string.address_entry_add_submit)
        // For a new address the button is always enabled. For an existing one it is enabled only
        // when a compared field differs, and a press only sets the trigger; validation happens in
        // the next composition.
        KdsButton(
            onClick = {
                saveAddressState = true
            },
            text = primaryButtonText,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ab_entry_primary_button")
                .semantics { contentDescription = primaryButtonText },
            enabled = saveAddressEnabled(
                address, addressLine1, addressLine2, city,
                stateProvince, postalCode, isMailingAddress
            ),
            style = KdsButtonStyle.ACCENT_PROMINENT_FILL
        )

        val addressValidationData = addressBookViewModel.addressValidationData.collectAsState()
        // Three outcomes follow from the result. If it was not corrected, newAddress is saved. If
        // it was corrected but has no address lines, newAddress is also saved. If it was corrected
        // with address lines, the corrected address is built and shown in a dialog alongside
        // newAddress.
        addressValidationData.value?.let { addressValidationData ->
            val addressValidationResult = addressValidationData.addressValidations
            if (addressValidationResult.corrected) {
                // Showing address correction dialog if originally entered address is different from the corrected address
                if (addressValidationResult.address.addressLines.isNullOrEmpty()) {
                    coroutineScope.launch {
                        addressBookViewModel.saveAddress(
                            address = newAddress,
                            loadingMessage = Resource(
                                R.string.address_book_saving_progress
                            ),
                            errorMessage = personalInformationErrorMessage
                        )
                    }
                } else {
                    // Built from the validation service's address and location, falling back to
                    // newAddress for missing parts.
                    val correctedAddress =
                        createCorrectedAddress(
                            addressContract = addressValidationResult.address,
                            addressLocation = addressValidationResult.location,
                            originalAddress = newAddress
                        )
                    addressBookViewModel.showAddressCorrectionDialog(
                        originalAddress = newAddress,
                        correctedAddress = correctedAddress,
                        fromAddressSelection = false
                    )
                }
            } else {
                coroutineScope.launch {
                    addressBookViewModel.saveAddress(
                        address = newAddress,
                        loadingMessage = Resource(
                            R.string.address_book_saving_progress
                        ),
                        errorMessage = personalInformationErrorMessage
                    )
                }
            }
        }

        // REMOVE BUTTON - Only shown for Existing addresses, exists to trigger remove dialog OR remove the address directly
        Spacer(Modifier.height(8.dp))
        // Shown only when editing an existing address; it is the same address passed to both
        // removal paths.
        address?.let {
            val removeButtonText: String = stringResource(R.string.address_entry_remove_address)
            KdsButton(
                onClick = {
                    if (showAddressRemoveDialog) {
                        addressBookViewModel.updateRemoveAddressDialogState(it)
                    } else {
                        coroutineScope.launch {
                            removeAddressFromEntry(addressBookViewModel, it, context)
                        }
                    }
                },
                text = removeButtonText,
                leftIcon = painterResource(id = R.drawable.kds_icons_trash),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ab_entry_remove_button")
                    .semantics { contentDescription = removeButtonText },
                style = KdsButtonStyle.NEGATIVE_PROMINENT_BORDER
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Address Screen Preview for new address
 */
@Preview(showBackground = true, name = "Add Address Screen", locale = "en")
@Composable
fun AddAddressScreenPreview() {
    KdsTheme {
        // A null address renders the add flow, so the state list starts on the placeholder and no
        // remove button is shown.
        AddressEntryScreen(null, AddressBookViewModelDemo())
    }
}

/**
 * Address Screen Preview for edit
 */
@Preview(showBackground = true, name = "Edit Address Screen", locale = "en")
@Composable
fun EditAddressScreenPreview() {
    KdsTheme {
        // A non-null address, even one built with no fields set, renders the edit flow with the
        // remove button.
        AddressEntryScreen(Address.Builder().build(), AddressBookViewModelDemo())
    }
}

/**
 * Returns true only when none of the four flags is set. The order of the branches does not change
 * the result.
 */
private fun addressFieldsValid(
    addressLine1Invalid: Boolean,
    cityInvalid: Boolean,
    stateInvalid: Boolean,
    postalCodeInvalid: Boolean,
) = when
{
    addressLine1Invalid -> false
    cityInvalid -> false
    stateInvalid -> false
    postalCodeInvalid -> false
    else -> true
}

/**
 * Compares the untrimmed field values with the existing address, so adding a trailing space to a
 * field enables saving even though createAddress trims it back. The country code is not compared
 * directly; it changes only through a state selection.
 */
private fun saveAddressEnabled(
    address: Address?,
    addressLine1: String,
    addressLine2: String,
    city: String,
    stateProvince: String,
    postalCode: String,
    isMailingAddress: Boolean
): Boolean {
    // A new address can always be submitted; required-field checks happen later at save time.
    if (address == null) {
        return true
    }
    val addressType = when (isMailingAddress) {
        true -> Address.Type.HOME
        else -> Address.Type.DELIVERY
    }
    return (address.streetAddress != addressLine1 ||
        address.addressLine2 != addressLine2 ||
        address.city != city ||
        address.state != stateProvince ||
        address.postalCode != postalCode ||
        address.addressType != addressType) // returns true if any field above has changed
}

/**
 * Every text field is trimmed and the toggle is mapped to HOME or DELIVERY. The existing id and
 * location are carried over, so a new address gets a null id and null location, and an empty
 * existing id also becomes null.
 */
private fun createAddress(
    address: Address?,
    addressLine1: String,
    addressLine2: String,
    city: String,
    stateProvince: String,
    countryCode: String?,
    postalCode: String,
    isMailingAddress: Boolean
): Address = Address.Builder().run {
    setStreetAddress(addressLine1.trim())
    setAddressLine2(addressLine2.trim())
    setCity(city.trim())
    setState(stateProvince.trim())
    setCountryCode(countryCode?.trim())
    setPostalCode(postalCode.trim())
    setAddressType(
        if (isMailingAddress) Address.Type.HOME else Address.Type.DELIVERY
    )
    setAddressId(
        if (address?.addressId.isNullOrEmpty()) null else address?.addressId
    )
    setLocation(address?.location)
    build()
}

/**
 * Street lines fall back to the original when the helper returns an empty string. Other fields
 * fall back only when the contract value is null, so a non-null blank value is kept after
 * trimming. For example, cityTown " Denver " gives "Denver".
 */
private fun createCorrectedAddress(
    addressContract: AddressContract,
    addressLocation: Location,
    originalAddress: Address
): Address = Address.Builder().run {
    setStreetAddress(addressContract.firstStreetAddressLine().run { ifEmpty { originalAddress.streetAddress } })
    setAddressLine2(addressContract.secondStreetAddressLine().run { ifEmpty { originalAddress.addressLine2 } })
    setCity(addressContract.cityTown?.trim() ?: originalAddress.city)
    setState(addressContract.stateProvince?.trim() ?: originalAddress.state)
    setCountryCode(addressContract.countryCode?.trim() ?: originalAddress.countryCode)
    setPostalCode(addressContract.postalCode?.trim() ?: originalAddress.postalCode)
    // Type and id come from the entered address, because the validation result carries neither.
    setAddressType(originalAddress.addressType)
    setAddressId(if (originalAddress.addressId.isNullOrEmpty()) null else originalAddress.addressId)
    // The location is always replaced by the validation result's coordinates, converted to
    // strings, even when the entered address had its own location.
    setLocation(GpsCoordinates(
        addressLocation.lat.toString(),
        addressLocation.lng.toString()
    ))
    build()
}
