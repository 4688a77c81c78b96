/*
 * Renders the personal-information step of an enrollment form as a Compose screen, reading two
 * state flows from KRDCViewModel and sending each edit back as an EnrollmentFormEvent. The screen
 * keeps no form values of its own. Each field shows what the collected state holds and changes it
 * only through viewModel.onEvent, so a keystroke appears only once the view model publishes new
 * state. Validation errors arrive as nullable values in that state, and a non-null one supplies
 * the message and turns on the field's error styling. The date picker dialog and the address book
 * are reached through callbacks the caller supplies.
 */
package com.taltelin.mobile.wallet.krdc.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.taltelin.design.components.KdsDatePickerDialogFragment
import com.taltelin.design.compose.components.input.KdsGenericInput
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.krdc.ui.components.AddressView
import com.taltelin.mobile.wallet.krdc.ui.components.DatePicker
import com.taltelin.mobile.wallet.krdc.ui.components.Label
import com.taltelin.mobile.wallet.krdc.ui.components.TextInputWithCustomPlaceholder
import com.taltelin.mobile.wallet.krdc.ui.components.Tracker

/**
 * The opt-in covers the use of LocalSoftwareKeyboardController further down.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EnrollmentPersonalInfoScreen(
    viewModel: KRDCViewModel,
    navigateToAddressBook: () -> Unit,
    datePickerDialogFragment: (KdsDatePickerDialogFragment.DatePickerClickListener) -> Unit,
) {
    // Both flows are collected with property delegation, so each recomposition reads the latest
    // value and any new emission redraws the screen.
    val state by viewModel.enrollmentPersonalInfoState.collectAsState()
    val address by viewModel.enrollmentAddressState.collectAsState()
    // remember keeps one compiled Regex across recompositions. The pattern needs one or more
    // digits and nothing else, so "555" matches while "55a" and "" do not, which is why the phone
    // filter checks for empty input separately.
    val numberPattern = remember { "^\\d+\$".toRegex() }
    // This can be null when no keyboard controller is available, hence the safe call in the phone
    // field's onDone.
    val keyboardController = LocalSoftwareKeyboardController.current

    KdsTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The progress tracker sits outside the scrolling column, so it stays in place while
            // the form below it scrolls.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Tracker(
                    personalInfoTint = KdsTheme.colors.brandLessProminent,
                )
            }
            // The column fills the space left under the tracker and scrolls content taller than
            // that space. Its scroll position is remembered across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(state = rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.personal_info_header),
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.headerLarge,
                )
                Label(
                    label = stringResource(id = R.string.first_name_label),
                    toolTip = stringResource(id = R.string.first_name_tool_tip),
                    modifier = Modifier,
                ) {
                    // Input is capped at 10 characters by the component, and the error shows only
                    // while state.firstNameError is non-null.
                    KdsGenericInput(
                        text = state.firstName,
                        onTextChanged = { viewModel.onEvent(EnrollmentFormEvent.FirstNameChanged(it)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next,
                        ),
                        maxLength = 10,
                        errorMessage = state.firstNameError?.asString(),
                        showError = state.firstNameError != null,
                    )
                }
                // The middle name has no error or tooltip wiring, so nothing in the state can flag
                // it here.
                Label(
                    label = stringResource(id = R.string.middle_name_label),
                    modifier = Modifier,
                ) {
                    KdsGenericInput(
                        text = state.middleName,
                        onTextChanged = { viewModel.onEvent(EnrollmentFormEvent.MiddleNameChanged(it)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next,
                        ),
                        maxLength = 10,
                    )
                }
                Label(
                    label = stringResource(id = R.string.last_name_label),
                    toolTip = stringResource(id = R.string.last_name_tool_tip),
                    modifier = Modifier,
                ) {
                    KdsGenericInput(
                        text = state.lastName,
                        onTextChanged = { viewModel.onEvent(EnrollmentFormEvent.LastNameChanged(it)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next,
                        ),
                        maxLength = 10,
                        errorMessage = state.lastNameError?.asString(),
                        showError = state.lastNameError != null,
                    )
                }
                // Limiting the row to half the width keeps the date of birth field narrower than
                // the full-width name fields.
                Row(
                    modifier = Modifier.fillMaxWidth(0.5f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Label(
                        label = stringResource(id = R.string.dob_label),
                    ) {
                        // Selected or typed dates longer than 10 characters are dropped before
                        // they reach the view model. For example, "01/02/2000" has 10 characters
                        // and is sent, but an 11th character is ignored and the state keeps its
                        // previous value.
                        DatePicker(
                            date = state.dateOfBirth,
                            onDateSelected = {
                                if (it.length <= 10) {
                                    viewModel.onEvent(EnrollmentFormEvent.DateOfBirthChanged(it))
                                }
                            },
                            showError = state.dateOfBirthError != null,
                            errorMessage = state.dateOfBirthError?.asString(),
                            datePickerDialogFragment = datePickerDialogFragment,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next,
                            ),
                        )
                    }
                }
                // The email is shown but cannot be edited here. It is faded to 40% opacity to set
                // it apart from the live inputs.
                Label(
                    label = stringResource(id = R.string.email_label),
                    toolTip = stringResource(id = R.string.email_tool_tip),
                    modifier = Modifier,
                ) {
                    // Read-only email field, shown dimmed
                    Column(
                        modifier = Modifier.alpha(0.4f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The border is applied before the padding, so the 12 dp by 8 dp padding
                        // falls inside the rounded outline rather than around it.
                        Column(
                            modifier = Modifier
                                .height(IntrinsicSize.Min)
                                .fillMaxWidth()
                                .then(Modifier)
                                .border(
                                    width = 1.dp,
                                    color = KdsTheme.colors.textColorPrimary,
                                    shape = RoundedCornerShape(4.dp),
                                )
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // With enabled set to false and a no-op onValueChange, the field only
                            // mirrors state.email, and no edit can come back from this screen.
                            BasicTextField(
                                value = state.email,
                                onValueChange = {},
                                enabled = false,
                                textStyle = KdsTheme.typography.bodyMedium.copy(
                                    color = KdsTheme.colors.textColorPrimary,
                                ),
                            )
                        }
                    }
                }
                Label(
                    label = stringResource(id = R.string.phone_number_label),
                    modifier = Modifier,
                ) {
                    // Only empty text or text made entirely of digits is forwarded. Typing "-" or
                    // pasting "(555)" leaves the old value in place, while clearing the field is
                    // still allowed. The maxLength of 10 matches the ten underscores in the
                    // placeholder mask (3 + 3 + 4).
                    TextInputWithCustomPlaceholder(
                        text = state.phoneNumber,
                        onTextChanged = {
                            if (it.isEmpty() || numberPattern.matches(it)) {
                                viewModel.onEvent(EnrollmentFormEvent.PhoneNumberChanged(it))
                            }
                        },
                        placeholder = "(___) ___-____",
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                            },
                        ),
                        maxLength = 10,
                        errorMessage = state.phoneNumberError?.asString(),
                        showError = state.phoneNumberError != null,
                    )
                }
                // This gap separates the personal fields from the address section that follows.
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.address_title),
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.headerLarge,
                )
                // The address comes from the second collected flow rather than the personal-info
                // state. Choosing or changing it happens through the caller's
                // navigateToAddressBook callback.
                AddressView(
                    address = address,
                    navigateToAddressBook = navigateToAddressBook,
                )
                // Trailing space keeps the address block from ending flush against the bottom edge
                // when the column is scrolled to its end.
                Spacer(modifier = Modifier.height(21.dp))
            }
        }
    }
}
