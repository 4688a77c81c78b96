/*
 * Renders the bank account step of an enrollment form: a progress tracker, routing number, account
 * number and confirmation fields, and two consent checkboxes with linked agreement text. Every
 * control is driven by a single state snapshot from KRDCViewModel, and every user change goes back
 * as an EnrollmentFormEvent through viewModel.onEvent, so nothing is edited locally. Validation
 * errors arrive in that state as nullable messages and are turned into error flags and text for
 * each field. Tapping a link in the consent text hands its web address to the caller's openWebView
 * callback instead of opening it here.
 */
package com.taltelin.mobile.wallet.krdc.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.input.KdsGenericInput
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.krdc.ui.components.AnnotatedClickableText
import com.taltelin.mobile.wallet.krdc.ui.components.CheckBox
import com.taltelin.mobile.wallet.krdc.ui.components.ErrorMessage
import com.taltelin.mobile.wallet.krdc.ui.components.Label
import com.taltelin.mobile.wallet.krdc.ui.components.Tracker

@Composable
fun EnrollmentBankAccountInfoScreen(
    viewModel: KRDCViewModel,
    openWebView: (url: String) -> Unit
) {
    // collectAsState makes this composable recompose whenever the view model emits a new state,
    // and each field below reads its text and errors from this one snapshot. The inputs are
    // controlled, so typed text only appears after the view model stores it.
    val state = viewModel.enrollmentBankAccountInfoState.collectAsState().value
    // This can be null when no software keyboard controller is available, which is why the Done
    // action below uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Digits only, used to filter routing number input
    val numberPattern = remember {
        // remember keeps one compiled Regex across recompositions instead of building it again on
        // every keystroke. Because the pattern needs at least one digit, an empty string does not
        // match it, so the callback allows empty input separately.
        Regex("^\\d+$")
    }

    // The two color arguments passed first are the same positive color and the last is the brand
    // color. The tracker's meaning for each position is defined inside Tracker.
    KdsTheme {
        Column {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
                Tracker(KdsTheme.colors.positiveLessProminent, KdsTheme.colors.positiveLessProminent, KdsTheme.colors.brandLessProminent)
            }

            Column(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(
                        rememberScrollState()
                    )
            ) {
                Text(
                    text = stringResource(id = R.string.bank_account_info_label),
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.headerLarge
                )

                Label(label = stringResource(id = R.string.routing_number_label), modifier = Modifier) {
                    KdsGenericInput(
                        text = state.routingNumber,
                        onTextChanged = {
                            if (it.isEmpty() || numberPattern.matches(it)) {
                                // Input that is not empty and not all digits (for example "12a")
                                // sends no event, so the state and the shown text keep their
                                // previous value.
                                viewModel.onEvent(
                                    EnrollmentFormEvent.RoutingNumberChanged(
                                        it
                                    )
                                )
                            }
                        },
                        maxLength = 9,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        showError = state.routingNumberError != null,
                        errorMessage = state.routingNumberError?.asString()
                    )
                }

                // The mismatch is detected by comparing the confirmation field's resolved error
                // text with the account_number_match_error string. Any other confirmation error
                // leaves this field showing only its own accountNumberError. Setting errorMessage
                // to "" keeps showError true while no text is shown under this field.
                Label(label = stringResource(id = R.string.account_number_label), modifier = Modifier) {
                    // On a mismatch with the confirmation field, mark this field as errored without repeating the message
                    KdsGenericInput(
                        text = state.accountNumber,
                        onTextChanged = { viewModel.onEvent(EnrollmentFormEvent.AccountNumberChanged(it)) },
                        maxLength = 17,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        showError = state.accountNumberError != null || state.confirmAccountNumberError?.asString() == stringResource(
                            id = R.string.account_number_match_error
                        ),
                        errorMessage = if (state.confirmAccountNumberError?.asString() == stringResource(
                                id = R.string.account_number_match_error
                            )
                        ) "" else state.accountNumberError?.asString()
                    )
                }

                // This is the last input, so it uses ImeAction.Done instead of Next. Pressing Done
                // only hides the keyboard and sends no event. Whether the two account numbers
                // match is decided by the view model, which reports the result through
                // confirmAccountNumberError.
                Label(label = stringResource(id = R.string.confirm_account_number_label), modifier = Modifier) {
                    KdsGenericInput(
                        text = state.confirmAccountNumber,
                        onTextChanged = { viewModel.onEvent(EnrollmentFormEvent.ConfirmNumberChanged(it)) },
                        maxLength = 17,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboardController?.hide()
                        }),
                        showError = state.confirmAccountNumberError != null,
                        errorMessage = state.confirmAccountNumberError?.asString()
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(id = R.string.terms_and_conditions_label),
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.headerLarge
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The checkbox and its error message sit in a Column so the message appears under
                // the checkbox row rather than beside it.
                Column {
                    Row(

                    ) {
                        // The checked state comes only from acceptedESignConsent. A tap sends
                        // AcceptESignConsent with the new value and waits for the state to change.
                        CheckBox(
                            isChecked = state.acceptedESignConsent,
                            onCheckedChange = { viewModel.onEvent(EnrollmentFormEvent.AcceptESignConsent(it)) }
                        )
                        Row(
                            Modifier
                                .padding(
                                    start = 8.dp,
                                    top = 2.dp
                                )
                        ) {
                            // The part of esign_text that matches consent_agreement_link_text is
                            // made clickable with the given web address as its annotation.
                            // openWebView is passed straight through from this screen's caller.
                            AnnotatedClickableText(
                                text = stringResource(id = R.string.esign_text),
                                textToAnnotate = stringResource(id = R.string.consent_agreement_link_text),
                                textAnnotation = "https://www.grocer.example/f/rewards-debit-card-econsent",
                                openWebView = openWebView
                            )
                        }
                    }

                    // The message is acceptedESignConsentError resolved with asString, or null
                    // when the state holds no error for the consent.
                    ErrorMessage(message = state.acceptedESignConsentError?.asString())
                }

                Spacer(modifier = Modifier.height(24.dp))

                Column {
                    Row {
                        // This is a controlled checkbox like the e-sign one above, but it reports
                        // through AcceptTermsAndConditions.
                        CheckBox(
                            isChecked = state.acceptedTermsAndConditions,
                            onCheckedChange = {
                                viewModel.onEvent(
                                    EnrollmentFormEvent.AcceptTermsAndConditions(
                                        it
                                    )
                                )
                            }
                        )
                        // The extra end padding keeps the longer two-link text away from the right
                        // edge, unlike the e-sign row.
                        Row(
                            Modifier
                                .padding(
                                    start = 8.dp,
                                    top = 2.dp,
                                    end = 32.dp
                                )
                        ) {
                            // This call adds a second clickable span: linking_text carries
                            // privacy_policy_link_text with its own address, next to the terms
                            // link inside krdc_text. Both links go through the same openWebView
                            // callback.
                            AnnotatedClickableText(
                                text = stringResource(id = R.string.krdc_text),
                                textToAnnotate = stringResource(id = R.string.terms_and_conditions_link_text),
                                textAnnotation = "https://www.grocer.example/f/rewards-debit-card-terms-and-conditions",
                                extraText = stringResource(id = R.string.linking_text),
                                extraTextToAnnotate = stringResource(id = R.string.privacy_policy_link_text),
                                extraTextAnnotation = "https://www.grocer.example/f/rewards-debit-card-privacy-policy",
                                openWebView = openWebView
                            )
                        }
                    }

                    // This mirrors the e-sign error above and shows
                    // acceptedTermsAndConditionsError under the terms row.
                    ErrorMessage(message = state.acceptedTermsAndConditionsError?.asString())
                }
            }
        }
    }
}
