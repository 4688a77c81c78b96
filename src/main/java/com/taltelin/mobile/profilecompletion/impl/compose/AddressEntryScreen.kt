/*
 * Renders an address form whose fields start from an optional existing address, filters emoji out
 * of typed text, and validates the form before handing a built Address to the
 * PageNavigationHandler. The Next button only raises the saveAddress flag, and the next
 * composition runs the checks, sets the per-field error flags, and on success calls
 * onSaveAddressTapped. The state dropdown sets both the state and the country code, which decides
 * the postal code filter, length, keyboard and validation. Error flags are set by a save pass and
 * cleared again while the user edits, so messages appear only after a tap on Next.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.KdsCheckbox
import com.taltelin.design.compose.components.KdsDropdownMenu
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.components.input.KdsGenericInput
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler
import com.taltelin.mobile.profilecompletion.impl.R
import com.taltelin.mobile.profilecompletion.model.StateProvince
import com.taltelin.mobile.profilecompletion.model.stateProvinceList
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.ui.extensions.isNotEmoji
import com.taltelin.mobile.validation.ZipCodeString

@Suppress("LongMethod", "ComplexMethod", "UnusedPrivateMember")
@Composable
fun AddressEntryScreen(
    bannerName: String,
    pageNavigationHandler: PageNavigationHandler,
    address: Address?
) {
    // Holds the last Address built by a successful save and is passed back into createAddress,
    // which copies its addressId and location. On the first save these come from a
    // default-constructed Address, not from the address parameter.
    var profileAddress by remember { mutableStateOf(Address()) }
    // Set by the Next button and read during the next composition, where validation runs. It is
    // reset to false at the end of that pass.
    var saveAddress by remember { mutableStateOf(false) }

    // Used by the postal code field's Send action to close the keyboard.
    val focusManager = LocalFocusManager.current

    // Address fields
    var addressLine1 by remember { mutableStateOf(address?.streetAddress ?: "") }
    // Each field is seeded from the incoming address only on first composition. remember has no
    // keys, so passing a different address later does not reset these values.
    var addressLine2 by remember { mutableStateOf(address?.addressLine2 ?: "") }
    var city by remember { mutableStateOf(address?.city ?: "") }
    var stateProvince by remember { mutableStateOf(address?.state ?: "") }
    var countryCode by remember { mutableStateOf(address?.countryCode ?: "") }
    var postalCode by remember { mutableStateOf(address?.postalCode ?: "") }
    // Defaults to checked when there is no address or it has no type, because a null address also
    // makes addressType null. Otherwise it is checked only for HOME.
    var isMailingAddress by remember {
        mutableStateOf(
            address?.addressType == null ||
                address?.addressType == Address.Type.HOME
        )
    }

    // Fields for displaying invalid errors
    var addressLine1Invalid by remember { mutableStateOf(false) }
    // These are raised only by the save pass below and cleared by the matching field's edit
    // handler.
    var cityInvalid by remember { mutableStateOf(false) }
    var stateProvinceInvalid by remember { mutableStateOf(false) }
    var postalCodeInvalid by remember { mutableStateOf(false) }

    // These start at the US limits unless a prefilled address is non-US. A dropdown selection
    // also changes them.
    var postalCodeMaxLength by remember { mutableStateOf(if (countryCode.isEmpty() || countryCode == "US") 5 else 10) }
    // Written only during a save pass, as the result of addressFieldsValid.
    var fieldsValid by remember { mutableStateOf(false) }
    // Toggles between "learn more" and "see less" and shows or hides the mailing address
    // description.
    var seeMoreSelected by remember { mutableStateOf(false) }
    // The Send action set here is what makes the keyboardActions onSend handler on the postal code
    // field reachable.
    var postalCodeImeOptions by remember {
        mutableStateOf(
            if (countryCode.isEmpty() || countryCode == "US") KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Send
            ) else KeyboardOptions.Default
        )
    }

    // Prepend a placeholder entry while no state or province is chosen
    val stateProvinces = if (stateProvince.isEmpty()) listOf(StateProvince("Select State/Province", "", "")) +
        stateProvinceList else stateProvinceList

    // Running the checks in composition, rather than in the button's click handler, lets all four
    // error flags update together before the form is drawn.
    if (saveAddress) {
        // A line made only of spaces is treated as empty and marked invalid.
        addressLine1Invalid = addressLine1.trim().isEmpty()

        // The city is invalid when it is empty or contains emoji characters.
        val trimmedCity = city.trim()
        val filteredCity = city.filter { it.isNotEmoji() }
        // Both sides are trimmed so that surrounding spaces, which the emoji filter keeps, do not
        // count as removed characters. For "Akron " both trimmed lengths are 5, so it is valid;
        // any emoji dropped by the filter makes the filtered text shorter and the city invalid.
        // Input typed here is already filtered, so this mainly catches a prefilled city.
        cityInvalid = city.isEmpty() || trimmedCity.length > filteredCity.trim().length

        // The placeholder entry has an empty abbreviation, so leaving it selected fails here.
        stateProvinceInvalid = stateProvince.isEmpty()

        // The current countryCode, which may still be empty when no state was chosen, decides
        // which postal rules ZipCodeString applies.
        postalCodeInvalid = !ZipCodeString(postalCode).isValidZip(countryCode)

        fieldsValid = addressFieldsValid(
            addressLine1Invalid,
            cityInvalid,
            stateProvinceInvalid,
            postalCodeInvalid
        )

        // On failure nothing is sent, and the flags set above make the fields show their error
        // messages.
        if (fieldsValid) {
            profileAddress =
                createAddress(
                    profileAddress,
                    addressLine1,
                    addressLine2,
                    city,
                    stateProvince,
                    countryCode,
                    postalCode,
                    isMailingAddress
                )

            // The handler receives the trimmed, newly built Address. Navigating onward is left to
            // it.
            pageNavigationHandler.onSaveAddressTapped(profileAddress)
        }

        // Without this reset, every later recomposition would rerun validation and call
        // onSaveAddressTapped again.
        saveAddress = false
    }

    Column(
        Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.address_book_line_one),
            modifier = Modifier.testTag("ab_entry_address_line_1_title"),
            style = KdsTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.height(12.dp))

        // Emoji are dropped from each edit before storing. Once an error is showing, any non-empty
        // change hides it until the next save pass.
        KdsGenericInput(
            text = addressLine1,
            onTextChanged = {
                addressLine1 = it.filter { filteredInput ->
                    filteredInput.isNotEmoji()
                }

                if (addressLine1Invalid && it.isNotEmpty()) {
                    addressLine1Invalid = false
                }
            },
            modifier = Modifier
                .height(42.dp)
                .testTag("ab_entry_address_line_1_input"),
            maxLength = 70,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            showError = addressLine1Invalid,
            errorMessage = stringResource(R.string.invalid_address_line_1)
        )

        Spacer(modifier = Modifier.height(18.dp))

        Text(
            text = stringResource(id = R.string.address_book_line_two_optional),
            modifier = Modifier.testTag("ab_entry_address_line_2_title"),
            style = KdsTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(12.dp))

        // The optional second line has a shorter limit and no error state, and it is never
        // validated.
        KdsGenericInput(
            text = addressLine2,
            onTextChanged = { addressLine2 = it.filter { filteredInput -> filteredInput.isNotEmoji() } },
            modifier = Modifier
                .height(42.dp)
                .testTag("ab_entry_address_line_2_input"),
            maxLength = 40,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next)
        )

        Spacer(modifier = Modifier.height(18.dp))

        Text(
            text = stringResource(id = R.string.common_city),
            modifier = Modifier.testTag("ab_entry_address_city_title"),
            style = KdsTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(12.dp))

        KdsGenericInput(
            text = city,
            onTextChanged = {
                city = it.filter { filteredInput ->
                    filteredInput.isNotEmoji()
                }

                if (cityInvalid && it.isNotEmpty()) {
                    cityInvalid = false
                }
            },
            modifier = Modifier
                .height(42.dp)
                .testTag("ab_entry_address_city_input"),
            maxLength = 70,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            showError = cityInvalid,
            errorMessage = stringResource(R.string.invalid_city)
        )

        Spacer(modifier = Modifier.height(18.dp))

        Text(
            text = stringResource(R.string.address_entry_state_spinner_title),
            modifier = Modifier.testTag("ab_entry_address_state_title"),
            style = KdsTheme.typography.headerExtraSmall
        )
        Spacer(modifier = Modifier.height(12.dp))

        // The shown item is the entry whose abbreviation matches the stored state. With no state
        // chosen this falls to the placeholder. With a stored abbreviation that is not in the
        // list, the first real entry is shown while the stored value stays unchanged.
        KdsDropdownMenu(
            items = stateProvinces,
            currentItem = stateProvinces.find { it.abbreviation == stateProvince } ?: stateProvinces.first(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 78.dp)
                .testTag("ab_entry_address_state_dropdown"),
            getDisplayName = StateProvince::displayName,
            onItemSelected = {
                stateProvince = it.abbreviation
                countryCode = it.countryCode
                if (it.abbreviation.isNotEmpty()) {
                    stateProvinceInvalid = false
                    // US entries get a 5-digit numeric keyboard with a Send action. All other
                    // entries allow 10 characters on the default keyboard, and the input filter
                    // also keeps letters and spaces for them.
                    if (it.countryCode == "US") {
                        postalCodeMaxLength = 5
                        postalCodeImeOptions =
                            KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Send
                            )
                        // Switching to a US entry clears a longer code such as a 7-character one,
                        // because it could not fit the 5-character limit. Codes of 5 or fewer
                        // characters are kept as they are.
                        if (postalCode.length > 5) {
                            postalCode = ""
                        }
                    } else {
                        postalCodeMaxLength = 10
                        postalCodeImeOptions =
                            KeyboardOptions.Default
                    }
                } else {
                    // Picking the placeholder shows the state error at once, without waiting for a
                    // save.
                    stateProvinceInvalid = true
                }
            },
            error = stateProvinceInvalid
        )

        Spacer(modifier = Modifier.height(2.dp))
        // The dropdown has no built-in message, so the error text is drawn here under it.
        if (stateProvinceInvalid) {
            KdsInlineMessage(
                message = stringResource(R.string.invalid_state_province),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("ab_entry_address_state_error"),
                style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
            )
        }

        Spacer(modifier = Modifier.height(18.dp))

        Text(
            text = stringResource(R.string.common_zip_hint_optional),
            modifier = Modifier.testTag("ab_entry_address_postal_code_title"),
            style = KdsTheme.typography.bodyMedium,
        )

        Spacer(modifier = Modifier.height(10.dp))

        // An empty country code is treated like US, so only digits are kept. Other countries keep
        // letters, digits and spaces, which means a hyphen in "12345-6789" is dropped. Unlike the
        // other fields, the error clears only once the typed text passes isValidZip.
        KdsGenericInput(
            text = postalCode,
            onTextChanged = {
                postalCode = it.filter { filteredInput ->
                    if (countryCode.isEmpty() || countryCode == "US") filteredInput.isDigit()
                    else filteredInput.isLetterOrDigit() || filteredInput == ' '
                }

                if (postalCodeInvalid && ZipCodeString(it).isValidZip(countryCode)) {
                    postalCodeInvalid = false
                }
            },
            modifier = Modifier
                .padding(end = 78.dp)
                .testTag("ab_entry_address_postal_code_input"),
            maxLength = postalCodeMaxLength,
            keyboardOptions = postalCodeImeOptions,
            keyboardActions = KeyboardActions(
                onSend = { focusManager.clearFocus() }
            ),
            showError = postalCodeInvalid,
            errorMessage = stringResource(R.string.invalid_postal_code)
        )

        Spacer(modifier = Modifier.height(18.dp))

        val mailingAddressCheckboxText = stringResource(R.string.address_entry_mailing_address_toggle)
        // The row carries the checkbox label as its content description, so assistive services can
        // announce the checkbox with its meaning.
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    contentDescription = mailingAddressCheckboxText
                }
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            KdsCheckbox(
                checked = isMailingAddress,
                onCheckedChange = { isMailingAddress = it },
                modifier = Modifier
                    .width(20.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .weight(
                        0.85f
                    )
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = mailingAddressCheckboxText,
                    modifier =
                    Modifier
                )
                // Tapping this text flips seeMoreSelected, which swaps its label and shows or
                // hides the description below.
                Text(
                    text = stringResource(
                        if (seeMoreSelected) R.string.see_less else R.string.learn_more
                    ),
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                seeMoreSelected = !seeMoreSelected
                            }
                        ),
                    color = KdsTheme.colors.accentMoreProminent,
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.bodyMedium,
                )

                if (seeMoreSelected) {
                    Spacer(modifier = Modifier.height(8.dp))

                    // The banner name is formatted into the description string, and the same text
                    // is used as its content description.
                    val mailingAddressDescriptionAltText =
                        stringResource(R.string.onboarding_mailing_address_description, bannerName)

                    Text(
                        text = mailingAddressDescriptionAltText,
                        modifier = Modifier
                            .semantics(mergeDescendants = false) {
                                contentDescription = mailingAddressDescriptionAltText
                            }
                            .testTag("ab_entry_mailing_address_description"),
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(40.dp))

        val saveAddressButtonText = stringResource(id = R.string.address_entry_add_submit)
        // The button is enabled only when saveAddressBtnEnabled passes. Even then a tap just
        // starts the save pass, where the stricter checks can still fail.
        KdsButton(
            onClick = {
                saveAddress = true
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .semantics(mergeDescendants = false) {
                    contentDescription = saveAddressButtonText
                },
            text = stringResource(id = R.string.next_camel_case),
            enabled = saveAddressBtnEnabled(addressLine1, city, stateProvince, postalCode),
            style = KdsButtonStyle.ACCENT_DOMINANT_FILL,
        )

        val skipAddressButtonText = stringResource(id = R.string.skip_this_step)
        // Skipping goes straight to the handler with no validation and no address.
        KdsButton(
            onClick = {
                pageNavigationHandler.onSkipTapped()
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .semantics(mergeDescendants = false) {
                    contentDescription = skipAddressButtonText
                },
            text = skipAddressButtonText,
            style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL,
        )
    }
}

@Suppress("unused")
@Preview(showSystemUi = true)
@Composable
private fun AddressEntryPreview() {
    KdsTheme {
    }
}

/**
 * Returns true only when all four flags are false, so a single invalid field blocks the save.
 */
@Suppress("MaxLineLength")
private fun addressFieldsValid(
    addressLine1Invalid: Boolean,
    cityInvalid: Boolean,
    stateProvinceInvalid: Boolean,
    postalCodeInvalid: Boolean
): Boolean {
    return !addressLine1Invalid && !cityInvalid && !stateProvinceInvalid && !postalCodeInvalid
}

/**
 * Gates the Next button on basic presence only: address, city and postal code must hold a
 * non-whitespace character, while the state only needs to be non-empty. For example, a city of "
 * " keeps the button disabled, but an emoji-only prefilled city passes here and is rejected later
 * by the save pass.
 */
fun saveAddressBtnEnabled(
    address: String,
    city: String,
    stateProvince: String,
    postalCode: String
): Boolean =
    address.isNotBlank() && city.isNotBlank() && stateProvince.isNotEmpty() && postalCode.isNotBlank()

/**
 * Builds a fresh Address from the form values, trimming each one, and carries over the id and
 * location from the address passed in.
 */
private fun createAddress(
    address: Address,
    addressLine1: String,
    addressLine2: String,
    city: String,
    stateProvince: String,
    countryCode: String,
    postalCode: String,
    isMailingAddress: Boolean
): Address {
    val addressBuilder = Address.Builder()
    addressBuilder.setStreetAddress(addressLine1.trim())
    addressBuilder.setAddressLine2(addressLine2.trim())
    addressBuilder.setCity(city.trim())
    addressBuilder.setState(stateProvince.trim())
    addressBuilder.setCountryCode(countryCode.trim())
    addressBuilder.setPostalCode(postalCode.trim())
    // A checked mailing box maps to HOME and an unchecked one to DELIVERY, which mirrors how
    // isMailingAddress was seeded.
    addressBuilder.setAddressType(
        if (isMailingAddress) Address.Type.HOME else Address.Type.DELIVERY
    )
    // An empty id is stored as null, so "" and null both produce an Address without an id.
    addressBuilder.setAddressId(if (address.addressId.isNullOrEmpty()) null else address.addressId)
    addressBuilder.setLocation(address.location)
    return addressBuilder.build()
}
