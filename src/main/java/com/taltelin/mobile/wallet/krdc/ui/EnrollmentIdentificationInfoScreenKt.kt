/*
 * Renders the identity step of an enrollment form from the view model's
 * enrollmentIdentityInfoState and reports every user edit back as an EnrollmentFormEvent through
 * viewModel.onEvent. The screen keeps no form state of its own: each field shows a value read from
 * state, and edits only reach that state through the events. A fixed tracker row sits above a
 * scrolling column that holds the ID type, issuing state, ID number and SSN inputs.
 */
package com.taltelin.mobile.wallet.krdc.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.KdsDropdownMenu
import com.taltelin.design.compose.components.input.KdsGenericInput
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.krdc.ui.components.Label
import com.taltelin.mobile.wallet.krdc.ui.components.TextInputWithCustomPlaceholder
import com.taltelin.mobile.wallet.krdc.ui.components.Tracker
import com.taltelin.mobile.wallet.krdc.util.StateProvince
import com.taltelin.mobile.wallet.krdc.util.stateProvinceList

@Composable
fun EnrollmentIdentificationInfoScreen(viewModel: KRDCViewModel) {

    // Holds the value of each IdType in enum declaration order, so the dropdown lists types in
    // that order. The list is rebuilt on every recomposition because it is not remembered.
    val idInfoUiStateList = IdType.values().map { it.value}
    // Each new emission of the view model state recomposes the screen with fresh field values and
    // errors.
    val state = viewModel.enrollmentIdentityInfoState.collectAsState().value
    // Kept across recompositions so the pattern is compiled once; it matches one or more ASCII
    // digits and nothing else.
    val socialInputRegex = remember { "^\\d+$".toRegex()}
    val keyboardController = LocalSoftwareKeyboardController.current
    val stateOptions = stateProvinceList

    KdsTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Gets two different theme tints, one for personal info and one for identity info.
                Tracker(
                    personalInfoTint = KdsTheme.colors.positiveLessProminent,
                    identityInfoTint = KdsTheme.colors.brandLessProminent
                )
            }

            // Only this column scrolls, so the tracker row above it stays in place while the
            // fields move.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val idType = state.idType

                Text(
                    text = stringResource(R.string.identity_info_header),
                    fontWeight = FontWeight.Bold,
                    style = KdsTheme.typography.headerLarge
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(text = stringResource(id = R.string.identity_disclaimer), style = KdsTheme.typography.bodyExtraSmall)

                Label(label = stringResource(id = R.string.id_type_label), modifier = Modifier.padding(top = 8.dp)) {
                    // The selected item is found by comparing each entry with state.idType, and
                    // find yields null when no entry matches. Each error flag is true exactly when
                    // the matching error object is non-null.
                    KdsDropdownMenu(
                        items = idInfoUiStateList,
                        hint = stringResource(id = R.string.select_hint),
                        onItemSelected = {
                            viewModel.onEvent(EnrollmentFormEvent.IDTypeChanged(it))
                        },
                        currentItem = idInfoUiStateList.find { it == idType },
                        errorMessage = state.idTypeError?.asString(),
                        error = state.idTypeError != null
                    )
                }

                // The state dropdown appears only for a driver's license or a state ID. Choosing
                // another type hides it, but this screen sends no event that clears state.idState.
                if (idType == IdType.DRIVERS_LICENSE.value || idType == IdType.STATE_ID.value) {
                    Label(label = stringResource(id = R.string.id_state_label), modifier = Modifier) {
                        // Entries are shown by displayName, but only the abbreviation is sent and
                        // compared. For example, picking an entry sends IDStateChanged(its
                        // abbreviation), and the next state with that idState selects the same
                        // entry. The list height is capped at 300dp.
                        KdsDropdownMenu(
                            items = stateOptions,
                            hint = stringResource(id = R.string.select_hint),
                            onItemSelected = {
                                viewModel.onEvent(
                                    EnrollmentFormEvent.IDStateChanged(
                                        it.abbreviation
                                    )
                                )
                            },
                            currentItem = stateOptions.find { it.abbreviation == state.idState },
                            dropDownModifier = Modifier.requiredSizeIn(maxHeight = 300.dp),
                            getDisplayName = StateProvince::displayName,
                            errorMessage = state.idStateError?.asString(),
                            error = state.idStateError != null
                        )
                    }
                }

                // Accepts at most 19 characters. The Next IME action is requested so the keyboard
                // can move on to the SSN field.
                Label(label = stringResource(R.string.id_number_label), modifier = Modifier) {
                    KdsGenericInput(
                        text = state.idNumber,
                        onTextChanged = { viewModel.onEvent(EnrollmentFormEvent.IDNumberChanged(it))},
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password,
                            imeAction = ImeAction.Next
                        ),
                        maxLength = 19,
                        errorMessage = state.idNumberError?.asString(),
                        showError = state.idNumberError != null
                    )
                }

                // The nine-character limit matches the nine underscores in the placeholder. The
                // dashes appear only in the placeholder and are never part of the stored value.
                Label(label = stringResource(R.string.ssn_label), modifier = Modifier) {
                    TextInputWithCustomPlaceholder(
                        text = state.socialSecurityNumber,
                        onTextChanged = {
                            // Accept only an empty value or digits
                            if (it.isEmpty() || it.matches(socialInputRegex)) {
                                // Edits are forwarded only when they are empty or all digits. An
                                // input such as "12a" raises no event, so this screen leaves
                                // state.socialSecurityNumber unchanged for it. Pressing Done hides
                                // the keyboard when a controller is present.
                                viewModel.onEvent(EnrollmentFormEvent.SSNChanged(it))
                            }
                        },
                        maxLength = 9,
                        placeholder = "___-__-____",
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { keyboardController?.hide() }
                        ),
                        errorMessage = state.socialSecurityNumberError?.asString(),
                        showError = state.socialSecurityNumberError != null
                    )
                }
            }

        }

    }
}
