/*
 * Renders the bottom action area of the returns result screen as a full-width column of buttons
 * chosen from the screen state. An exit button is always shown, and its label and fill-or-border
 * style come from two private mappings over ReturnsResultScreenState. The Failed state also adds a
 * filled contact-support button above it. Clicks go to the caller's lambdas, and a preview renders
 * the Submitted state.
 */
package com.taltelin.mobile.returns.impl.view.result

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.returns.impl.R

@Composable
@Suppress("LongMethod")
internal fun ReturnsResultBottomBar(
    state: ReturnsResultScreenState,
    onExitButtonClicked: () -> Unit,
    onCustomerSupportButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only Failed shows this button. It has top padding only because the exit button below
        // pads 16dp above and below, which leaves a 16dp gap between the two.
        if (state == ReturnsResultScreenState.Failed) {
            KdsButton(
                onClick = onCustomerSupportButtonClicked,
                text = stringResource(id = R.string.result_failed_contact_us_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 12.dp),
                style = KdsButtonStyle.ACCENT_PROMINENT_FILL
            )
        }
        // In Failed this button uses the border style, so the support button above is the only
        // filled one; Submitted and Marketplace get the fill style.
        KdsButton(
            onClick = onExitButtonClicked,
            text = stringResource(id = state.getButtonText()),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            style =
            if (state.getButtonStylePrimary()) {
                KdsButtonStyle.ACCENT_PROMINENT_FILL
            } else {
                KdsButtonStyle.ACCENT_PROMINENT_BORDER
            }
        )
    }
}

/**
 * The when has no else branch, so a new state subtype will not compile until it is mapped here;
 * every Marketplace instance maps to the same text whatever it holds.
 */
@StringRes
private fun ReturnsResultScreenState.getButtonText(): Int =
    when (this) {
        ReturnsResultScreenState.Submitted -> R.string.result_submitted_button
        ReturnsResultScreenState.Failed -> R.string.result_failed_exit_button
        is ReturnsResultScreenState.Marketplace -> R.string.result_sent_button
    }

/**
 * True selects the fill style and false the border style; only Failed returns false.
 */
private fun ReturnsResultScreenState.getButtonStylePrimary(): Boolean =
    when (this) {
        ReturnsResultScreenState.Submitted -> true
        ReturnsResultScreenState.Failed -> false
        is ReturnsResultScreenState.Marketplace -> true
    }

@Composable
@Preview
private fun ReturnsResultBottomBarPreview() {
    KdsTheme {
        ReturnsResultBottomBar(
            state = ReturnsResultScreenState.Submitted,
            onExitButtonClicked = { },
            onCustomerSupportButtonClicked = { }
        )
    }
}
