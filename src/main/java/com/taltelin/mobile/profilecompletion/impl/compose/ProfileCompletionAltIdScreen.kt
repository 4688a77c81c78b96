/*
 * Renders the alternate-ID step of profile completion. If the view model already returns an alt
 * ID, the screen shows it, with a success banner when the stored flag, phone verification and the
 * phone-match check all hold. Otherwise it shows the ID rules, a numeric input with validation
 * errors, an alert banner after a failed creation, and a Skip button. The Next button and the
 * keyboard Done action both pass the typed text to onNextBtnTapped. The outcome comes back through
 * alternateIdState and getCurrentAltId, which drive the next recomposition.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.components.input.KdsGenericInput
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler
import com.taltelin.mobile.profilecompletion.impl.R
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel

@Composable
public fun ProfileCompletionAltIdScreen(
    pageNavigationHandler: PageNavigationHandler,
    viewModel: ProfileCompletionViewModel
) {
    // Raw typed text; onTextChanged keeps it to at most 10 characters.
    var altIdNumber by remember { mutableStateOf("") }
    var isErrorShown by remember { mutableStateOf(false) }
    // Set by Next or Done and cleared by any accepted edit, so the not-stored error shows only
    // after a submit and goes away once the user types again.
    var isNextClicked by remember { mutableStateOf(false) }
    // Reading the delegated state here makes this composable recompose when the view model updates
    // it.
    val isLoyaltyCardAltIdStored by viewModel.alternateIdState

    Column(modifier = Modifier.padding(horizontal = 16.dp), Arrangement.Top, Alignment.Start) {
        Spacer(modifier = Modifier.height(16.dp))

        // Chooses display mode (an ID exists) or entry mode; getCurrentAltId is read again further
        // down in the same pass.
        if (viewModel.getCurrentAltId().isNullOrEmpty().not()) {
            // if alt id is stored successfully, show success banner
            if (isLoyaltyCardAltIdStored && viewModel.isPhoneVerificationComplete && viewModel.isAltIdSameAsPhone()) {
                // Written during composition; clearing the flag keeps the entry-mode alert banner,
                // which requires it, from showing on a later recomposition.
                viewModel.isAltIdCreationCalled = false
                KdsInlineMessage(
                    message = stringResource(
                        id = R.string.alt_id_card_success_msg,
                        if (viewModel.hideStoreBasedFeatures) stringResource(id = R.string.taltelin_plus_membership) else viewModel.bannerLoyaltyCardName
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = KdsMessageStyle.NON_INTERACTIVE_POSITIVE_SUBTLE_FILL,
                    state = ValidationMessageState.SUCCESS
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            val annotatedString = buildAnnotatedString {
                val text = stringResource(
                    id = R.string.new_alt_id_is,
                    viewModel.getCurrentAltId() ?: ""
                )
                append(text)
                // The bold span is a fixed range from character 16 to the end of the formatted
                // text, not computed from where the ID sits in the string.
                addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold),
                    16,
                    text.length
                )
            }
            Text(text = annotatedString)
        } else {
            // if alt id creation was attempted but not stored, show alert banner
            if (isLoyaltyCardAltIdStored.not() && viewModel.isAltIdCreationCalled && viewModel.isPhoneVerificationComplete) {
                // Cleared in the same pass that shows the alert, so the banner appears only while
                // the creation call's flag is still set; the next recomposition drops it.
                viewModel.isAltIdCreationCalled = false
                KdsInlineMessage(
                    message = stringResource(
                        id = R.string.alt_id_card_alert_msg,
                        viewModel.bannerLoyaltyCardName
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = KdsMessageStyle.NON_INTERACTIVE_CALLOUT_SUBTLE_FILL,
                    state = ValidationMessageState.ALERT
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            Text(text = stringResource(id = R.string.title_alt_id))
            Text(
                text = stringResource(id = R.string.must_be_ten_digit),
                style = KdsTheme.typography.bodySmall
            )
            Text(
                text = stringResource(id = R.string.can_not_start_with_zero),
                style = KdsTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The IME action is Done only for exactly 10 characters not starting with '0'. For
            // example, "1234567890" gives Done, which submits through onDone. "0123456789" or a
            // nine-digit entry gives Next, and no onNext handler is set here.
            KdsGenericInput(
                text = altIdNumber,
                onTextChanged = { value ->
                    if (value.length <= 10) {
                        // An edit longer than 10 characters is rejected whole, so pasting 11
                        // digits leaves the previous text unchanged.
                        isNextClicked = false
                        altIdNumber = value
                    }
                },
                hint = stringResource(id = R.string.enter_alt_id_number),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (altIdNumber.count() == 10 && altIdNumber.first() != '0') ImeAction.Done else ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        isNextClicked = true
                        pageNavigationHandler.onNextBtnTapped(altIdNumber)
                    }
                ),
                errorMessage = when {
                    // Checked first, so a leading zero shows its own error even after a failed
                    // submit. For example, typing "0" sets isErrorShown before showError reads it
                    // below.
                    altIdNumber.startsWith('0') -> {
                        isErrorShown = true
                        stringResource(id = R.string.error_alt_id_cannot_start_with_zero)
                    }

                    // After a submit that has not stored an ID, the error text includes the
                    // support phone number from the view model.
                    !isLoyaltyCardAltIdStored && isNextClicked -> {
                        isErrorShown = true
                        stringResource(
                            id = R.string.alt_id_error_msg,
                            viewModel.getSupportPhoneNumber()
                        )
                    }

                    else -> {
                        // Any other input, including empty, clears the error flag and passes an
                        // empty message.
                        isErrorShown = false
                        ""
                    }
                },
                showError = isErrorShown
            )
        }

        Spacer(modifier = Modifier.height(40.dp))
        KdsButton(
            onClick = {
                isNextClicked = true
                pageNavigationHandler.onNextBtnTapped(altIdNumber)
            },
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.product_preferences_next),
            enabled = if (altIdNumber.count() != 10 || altIdNumber.first() == '0') {
                // Reached when the input is not a valid 10-digit entry. Empty input makes count()
                // != 10 true, so first() is never called on it. For example, "123" disables Next
                // unless an alt ID already exists.
                viewModel.getCurrentAltId().isNullOrEmpty().not()
            } else true
        )
        // Skip is offered only in entry mode, when no alt ID is stored.
        if (viewModel.getCurrentAltId().isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            KdsButton(
                onClick = {
                    pageNavigationHandler.onSkipTapped()
                },
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.product_preferences_skip_step),
                style = KdsButtonStyle.ACCENT_PROMINENT_MINIMAL
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
