/*
 * Renders a contact-details card with first name, last name and phone inputs for scheduling
 * checkout, plus an SMS opt-in section, and reports the entries to a ContactInfoInterface. The
 * fields live in remembered Compose state, which is filled once from
 * ContactInfoUiState.ContactInfo; any other state shows a spinner instead of the inputs. Typing,
 * the keyboard Send action and the opt-in checkbox set a remembered MutableStateFlow flag. The
 * next composition sees the flag, validates all three fields, calls setContactInfo with a
 * sanitized phone or calls clearContactInfo, and then resets the flag. isShipOrder changes the
 * card padding and hides the red header and all SMS content.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.KdsCheckbox
import com.taltelin.design.compose.components.input.KdsGenericInput
import com.taltelin.design.compose.components.input.KdsPhoneInput
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.checkout.extensions.getPhoneNumberSanitized
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.ui.scheduleorder.ContactInfoUiState
import com.taltelin.mobile.checkout.ui.scheduleorder.OptInStatus
import com.taltelin.mobile.checkout.validators.PhoneValidator

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the entered values itself and only pushes them outward, so the caller learns about edits
 * through setContactInfo and clearContactInfo, never by reading this composable's state.
 */
@Composable
internal fun ContactInfoScreen(
    contactInfoInterface: ContactInfoInterface,
    contactInfoState: ContactInfoUiState,
    smsOptInStatusState: OptInStatus,
    isShipOrder: Boolean = false
) {
    // Used only by the phone field's Send action to drop focus after asking for a push.
    val focusManager = LocalFocusManager.current
    // Setting this to true asks the block further down to validate all three fields and either
    // push them to contactInfoInterface or clear them. It is remembered, so a request survives
    // the recomposition that follows it.
    val sendAction = remember { MutableStateFlow(false) }
    // Recomputed on every composition from contactInfoState below: false for ContactInfo and true
    // for any other state.
    var loading by remember { mutableStateOf(false) }
    // Each field starts empty with its valid flag true, so no error shows before the user types or
    // the state fills it.
    var firstName by remember { mutableStateOf("") }
    // A valid flag controls only whether the field shows its error. An empty field counts as valid
    // here, but isNameValid rejects it, so an empty field still fails the full check.
    var firstNameValid by remember { mutableStateOf(true) }
    var lastName by remember { mutableStateOf("") }
    var lastNameValid by remember { mutableStateOf(true) }
    // Holds the raw typed text. Only getPhoneNumberSanitized output is passed to
    // contactInfoInterface.
    var phoneNumber by remember { mutableStateOf("") }
    var phoneNumberValid by remember { mutableStateOf(true) }
    // The initial value is taken from the opt-in status at first composition only, because
    // remember has no key. Later changes reach it only through the AlreadyOptedIn branch or the
    // checkbox.
    var smsOptInChecked by remember {
        mutableStateOf(
            smsOptInStatusState == OptInStatus.AlreadyOptedIn
        )
    }
    // Runs on every composition, so the seeding and the calls to contactInfoInterface below can
    // repeat whenever the guard holds.
    when (contactInfoState) {
        is ContactInfoUiState.ContactInfo -> {
            loading = false
            // Seeds only while every field is empty and error-free, so once the user has typed,
            // newer state does not overwrite the input. The guard holds again if the user empties
            // all three fields while they show no error.
            if (firstName.isEmpty() && lastName.isEmpty() && phoneNumber.isEmpty() && firstNameValid && lastNameValid && phoneNumberValid) {
                firstName = contactInfoState.firstName ?: ""
                // An empty seeded value shows no error, but it still fails the isNameValid check
                // two steps below.
                firstNameValid = if (firstName.isEmpty()) true else isNameValid(firstName)
                lastName = contactInfoState.lastName ?: ""
                lastNameValid = if (lastName.isEmpty()) true else isNameValid(lastName)
                phoneNumber = contactInfoState.phoneNumber ?: ""
                phoneNumberValid = if (phoneNumber.isEmpty()) true else isPhoneNumberValid(phoneNumber)
                // Example: firstName "Ann", lastName null, phoneNumber a valid number. lastName
                // becomes "" and shows no error, but isNameValid("") is false, so clearContactInfo
                // runs instead of setContactInfo.
                if (isNameValid(firstName) && isNameValid(lastName) && isPhoneNumberValid(phoneNumber)) {
                    contactInfoInterface.setContactInfo(
                        firstName,
                        lastName,
                        getPhoneNumberSanitized(phoneNumber),
                        smsOptInChecked
                    )
                } else {
                    contactInfoInterface.clearContactInfo()
                }
            }
        }

        else -> {
            loading = true
        }
    }

    // Ship orders get tighter side padding and a smaller top margin, and have no red header behind
    // the card.
    val modifier = if (isShipOrder) {
        Modifier
            .fillMaxWidth()
            .padding(
                start = 2.dp,
                top = 4.dp,
                end = 2.dp,
                bottom = 16.dp
            )
    } else {
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp)
    }

    // Reading the flow through collectAsState makes a change to sendAction trigger recomposition,
    // and this block runs on the composition that sees true.
    if (sendAction.collectAsState().value) {
        // Checks the fields in order: first name, then last name, then phone. Only the first
        // failing field is marked invalid, and later fields keep their current flags. Example:
        // "J0hn" with an empty last name marks only firstNameValid false.
        var valid = true
        if (isNameValid(firstName)) {
            if (isNameValid(lastName)) {
                if (!isPhoneNumberValid(phoneNumber)) {
                    phoneNumberValid = false
                    valid = false
                }
            } else {
                lastNameValid = false
                valid = false
            }
        } else {
            // This pass is where an emptied field gets its error. Clearing the first name sets
            // firstNameValid true in the change handler, but isNameValid("") is false here, so the
            // error appears right after.
            firstNameValid = false
            valid = false
        }

        // The opt-in value passed is whatever smsOptInChecked holds at this composition.
        if (valid) {
            contactInfoInterface.setContactInfo(
                firstName,
                lastName,
                getPhoneNumberSanitized(phoneNumber),
                smsOptInChecked
            )
        } else {
            contactInfoInterface.clearContactInfo()
        }
        // Resets the flag so the next composition skips this block until another push is
        // requested.
        sendAction.value = false
    }

    // TopStart stacking draws the card over the 200dp red header, so the header shows behind the
    // card's top part.
    Box(contentAlignment = Alignment.TopStart) {
        // Taltelin red header
        if (!isShipOrder) {
            Box(
                modifier = Modifier
                    .background(colorResource(id = R.color.kds_brand_color_taltelin_primary))
                    .height(200.dp)
                    .semantics(false) { testTag = KGTag.SCHEDULING_TALTELIN_RED_BACKGROUND.name }
                    .fillMaxWidth()
            )
        }

        // Resolved once per composition so the semantics lambdas and the Text calls below share
        // the same strings.
        val contactInformationHeader: String = stringResource(id = R.string.scheduling_contact_information_header)
        val firstNameLabel: String = stringResource(id = R.string.scheduling_first_name_label)
        val lastNameLabel: String = stringResource(id = R.string.scheduling_last_name_label)
        val phoneNumberLabel: String = stringResource(id = R.string.scheduling_phone_number_label)
        val smsOptInFailed: String = stringResource(id = R.string.scheduling_sms_optin_failed_to_opt_in)
        val smsError: String = stringResource(id = R.string.scheduling_sms_optin_no_phone_error)
        val smsOptIn: String = stringResource(id = R.string.scheduling_sms_opt_checkbox)
        val sentMsgAlreadyLabel: String = stringResource(id = R.string.scheduling_method_sms_opted_in_before)

        // The card's accessibility description is the header text, and its padding depends on
        // isShipOrder.
        KdsCard(
            modifier = modifier
                .semantics {
                    contentDescription = contactInformationHeader
                    testTag = "checkout_contact_card"
                },
            shape = RoundedCornerShape(8.dp),
            elevation = 4.dp
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // Top text
                Text(
                    text = contactInformationHeader,
                    modifier = Modifier
                        .semantics { heading() },
                    style = KdsTheme.typography.headerSmall
                )
                Spacer(modifier = Modifier.height(16.dp))

                // A loading state replaces all inputs and the whole SMS section with the spinner.
                if (loading) {
                    Loading()
                    Spacer(modifier = Modifier.height(8.dp))
                } else { // Text fields and phone input
                    Text(
                        text = firstNameLabel,
                        modifier = Modifier
                            .semantics { heading() },
                        style = KdsTheme.typography.headerExtraSmall
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    val name = firstName
                    // Each change stores the text, updates the error flag with empty counted as
                    // valid, and requests a full push. Every keystroke therefore calls
                    // setContactInfo or clearContactInfo.
                    val onNameChange: (String) -> Unit = { text ->
                        firstName = text
                        firstNameValid = if (text.isEmpty()) true else isNameValid(text)
                        sendAction.value = true
                    }
                    val nameKeyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next
                    )
                    val nameValidityText = stringResource(id = R.string.kds_name_validity_text)
                    // The error shows only when the flag is false. The pass above can set it false
                    // even for an empty field.
                    val nameError = !firstNameValid

                    // The same R.string.kds_name_validity_text message is used for both name
                    // fields.
                    KdsGenericInput(
                        text = name,
                        onTextChanged = onNameChange,
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            testTag = KGTag.SCHEDULING_CONTACT_FIRST_NAME_INPUT.name
                            contentDescription = firstNameLabel
                        },
                        maxLength = 40,
                        keyboardOptions = nameKeyboardOptions,
                        errorMessage = nameValidityText,
                        showError = nameError
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = lastNameLabel,
                        modifier = Modifier
                            .semantics { heading() },
                        style = KdsTheme.typography.headerExtraSmall
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    val lastNameText = lastName
                    // Works like the first-name handler, with lastName and lastNameValid.
                    val onLastNameChange: (String) -> Unit = { text ->
                        lastName = text
                        lastNameValid = if (text.isEmpty()) true else isNameValid(text)
                        sendAction.value = true
                    }
                    val lastNameKeyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next
                    )
                    val lastNameHelper = stringResource(id = R.string.kds_name_validity_text)
                    val lastNameError = !lastNameValid

                    KdsGenericInput(
                        text = lastNameText,
                        onTextChanged = onLastNameChange,
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            testTag = KGTag.SCHEDULING_CONTACT_LAST_NAME_INPUT.name
                            contentDescription = lastNameLabel
                        },
                        maxLength = 40,
                        keyboardOptions = lastNameKeyboardOptions,
                        errorMessage = lastNameHelper,
                        showError = lastNameError
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = phoneNumberLabel,
                        modifier = Modifier
                            .semantics { heading() },
                        style = KdsTheme.typography.headerExtraSmall
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    val phoneNumberText = phoneNumber
                    // Runs the same validation as the name handlers, using PhoneValidator on the
                    // raw text.
                    val onPhoneNumberChange: (String) -> Unit = { text ->
                        phoneNumber = text
                        phoneNumberValid = if (text.isEmpty()) true else isPhoneNumberValid(text)
                        sendAction.value = true
                    }
                    // Send asks for a push even when the text has not changed, then clears focus,
                    // which hides the keyboard.
                    val numberKeyboardActions = KeyboardActions(
                        onSend = {
                            sendAction.value = true
                            focusManager.clearFocus()
                        }
                    )
                    val phoneError = !phoneNumberValid

                    KdsPhoneInput(
                        text = phoneNumberText,
                        onTextChanged = onPhoneNumberChange,
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            testTag = KGTag.SCHEDULING_CONTACT_PHONE_NUMBER_INPUT.name
                            contentDescription = phoneNumberLabel
                        },
                        imeAction = ImeAction.Send,
                        keyboardActions = numberKeyboardActions,
                        showError = phoneError
                    )
                    // The SMS section is shown only when isShipOrder is false. NotSupported shows
                    // nothing, and any status not listed falls through to the empty else branch.
                    when (smsOptInStatusState) {
                        OptInStatus.NotSupported -> {
                            // SMS opt-in content is not shown
                        }
                        OptInStatus.Loading -> {
                            if (!isShipOrder) {
                                Spacer(modifier = Modifier.height(16.dp))
                                CircularProgressIndicator(
                                    modifier = Modifier.align(Alignment.CenterHorizontally).size(32.dp).semantics(mergeDescendants = false) {
                                        testTag = KGTag.SCHEDULING_SMS_OPTIN_LOADING.name
                                    },
                                    color = KdsTheme.colors.brandMoreProminent
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                SmsFooter()
                            }
                        }
                        OptInStatus.AlreadyOptedIn -> {
                            if (!isShipOrder) {
                                // Forces the opt-in value to true and requests a push, so
                                // contactInfoInterface receives the opt-in with the current
                                // fields. The checkbox is not shown in this state.
                                smsOptInChecked = true
                                sendAction.value = true
                                Spacer(modifier = Modifier.height(16.dp))
                                Row(
                                    modifier = Modifier.semantics(mergeDescendants = false) {
                                        testTag = KGTag.SCHEDULING_SMS_OPTIN_ALREADY.name
                                        contentDescription = sentMsgAlreadyLabel
                                    },
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Spacer(modifier = Modifier.width(16.dp))
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_check_green),
                                        contentDescription = null,
                                        tint = KdsTheme.colors.positiveLessProminent
                                    )
                                    Spacer(modifier = Modifier.width(16.dp))
                                    Text(
                                        text = sentMsgAlreadyLabel,
                                        style = KdsTheme.typography.bodyMedium
                                    )
                                }

                                SmsFooter()
                            }
                        }
                        // The three statuses share the checkbox UI. Only ServiceFailure adds the
                        // service error message below.
                        OptInStatus.OptingIn, OptInStatus.DidNotOptIn, OptInStatus.ServiceFailure -> {
                            if (!isShipOrder) {
                                // Remembered inside this branch, so it resets to false whenever
                                // the status leaves these three cases and comes back.
                                var smsErrorShown by remember {
                                    mutableStateOf(false)
                                }
                                Spacer(modifier = Modifier.height(16.dp))
                                val checked = smsOptInChecked
                                // The isEmpty check is needed because an empty phone has
                                // phoneNumberValid true. Checking the box with an empty or invalid
                                // phone shows the error and leaves it unchecked. Unchecking is
                                // always accepted and pushed.
                                val onCheckedChange: (Boolean) -> Unit = { isChecked ->
                                    // Opting in needs a valid phone number
                                    if (isChecked && (phoneNumber.isEmpty() || !phoneNumberValid)) {
                                        smsErrorShown = true
                                    } else {
                                        smsErrorShown = false
                                        // The new opt-in value reaches contactInfoInterface with
                                        // the push requested here.
                                        smsOptInChecked = isChecked
                                        sendAction.value = true
                                    }
                                }
                                val checkboxModifier = Modifier
                                    .padding(0.dp)
                                    .semantics {
                                        contentDescription = smsOptIn
                                        testTag = KGTag.SCHEDULING_SMS_OPTIN_CHECKBOX.name
                                    }

                                KdsCheckbox(
                                    checked = checked,
                                    onCheckedChange = onCheckedChange,
                                    modifier = checkboxModifier,
                                    label = smsOptIn,
                                    labelTextStyle = KdsTheme.typography.bodyMedium
                                )

                                // Stays visible until the next checkbox tap that is accepted.
                                // Editing the phone number does not hide it.
                                if (smsErrorShown) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    KdsInlineMessage(
                                        message = smsError,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .semantics {
                                                contentDescription = smsError
                                                testTag = KGTag.SCHEDULING_SMS_TEXT_VALIDATION_ERROR.name
                                            },
                                        style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
                                    )
                                }

                                // Shown in addition to the checkbox, so the user can still try to
                                // opt in after a failure.
                                if (smsOptInStatusState == OptInStatus.ServiceFailure) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    KdsInlineMessage(
                                        message = smsOptInFailed,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .semantics {
                                                contentDescription = smsOptInFailed
                                                testTag = KGTag.SCHEDULING_SMS_TEXT_SERVICE_ERROR.name
                                            },
                                        style = KdsMessageStyle.NON_INTERACTIVE_CALLOUT_SUBTLE_FILL
                                    )
                                }

                                SmsFooter()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Shared note shown below the SMS section in every status branch that shows it.
 */
@Composable
private fun SmsFooter() {
    Spacer(modifier = Modifier.height(16.dp))
    val smsOptInExtra: String = stringResource(id = R.string.scheduling_sms_optin_extra)
    Text(
        text = smsOptInExtra,
        modifier = Modifier
            .semantics {
                contentDescription = smsOptInExtra
                testTag = "checkout_contact_sms_footer"
            },
        style = KdsTheme.typography.bodyExtraSmall
    )
}

/**
 * The modifier passed in is applied both to the outer Box and to the spinner.
 */
@Composable
private fun Loading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .semantics {
                // A fixed spoken description, not a string resource.
                contentDescription = "Loading, please wait"
            }
            .padding(64.dp)
    ) {
        CircularProgressIndicator(
            modifier = modifier
                .align(Alignment.Center)
                .size(52.dp),
            color = KdsTheme.colors.brandMoreProminent
        )
    }
}

/**
 * The first character must be a letter or space. After that, each step is a letter, dot or space,
 * or one of apostrophe, comma or hyphen followed right away by a letter or space. An empty string
 * fails. Example: "O'Neil" and "J.R." match, while "Smith-", "Ann--Lee", ".Ann" and any name with
 * a digit fail.
 */
internal fun isNameValid(name: String): Boolean {
    val pattern = "^[a-zA-Z ](?:[a-zA-Z. ]|[',\\-][a-zA-Z ])*\$"
    return name.matches(pattern.toRegex())
}

/**
 * A new PhoneValidator is built on each call, which happens on every phone edit and every push.
 */
internal fun isPhoneNumberValid(phoneNumber: String): Boolean {
    return PhoneValidator().isValid(phoneNumber)
}
