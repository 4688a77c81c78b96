/*
 * Shows a tip confirmation screen in Jetpack Compose: the order total before the tip, the tip with
 * its percentage, the total with the tip, and a footer button. TipConfirmationScreen keeps two
 * remembered flags, one for modify mode and one for custom tip entry, and passes them with their
 * setters down to TipRateConfirmationContent. That content shows either a Modify button or
 * TipModifySection. No amount is computed here. Totals arrive as parameters and tip changes leave
 * through onUpdateTip, so the caller must supply new totals after an update.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.getTertiaryFill
import com.taltelin.design.compose.extensions.getTextColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.extensions.twoDigitDollarFormat
import com.taltelin.mobile.extensions.twoDigitPercentageFormat
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.TipTagOption

/**
 * The default tip options are four fixed dollar amounts. maxGratuityAmount has no default and
 * follows defaulted parameters, so callers in practice pass it by name.
 */
@ExperimentalComposeUiApi
@Composable
fun TipConfirmationScreen(
    navController: NavController,
    orderTotalWithoutTip: Double = 0.00,
    orderTotalWithTip: Double = 0.00,
    tipAmount: Double = 0.00,
    tipPercentage: Double = 0.00,
    tipTagOptions: List<TipTagOption> = listOf(
        TipTagOption("$2", 2.00),
        TipTagOption("$3", 3.00),
        TipTagOption("$4", 4.00),
        TipTagOption("$5", 5.00)
    ),
    onUpdateTip: (Double) -> Unit = {},
    maxGratuityAmount: Double,
    hasSubs: Boolean = false
) {
    // remember keeps both flags across recompositions, but they reset if this composable leaves
    // the composition. Each destructured pair gives the current value and its setter. In this file
    // the only call to the modify-mode setter sets it to true.
    val (isEnteringCustomTip, setEnteringCustomTip) = remember { mutableStateOf(false) }
    val (isInModifyMode, setIsInModifyMode) = remember { mutableStateOf(false) }
    Column {
        // weight(1f) gives this column all the height the footer leaves over, which keeps the
        // footer at the bottom of the outer Column.
        Column(modifier = Modifier.weight(1f).fillMaxHeight()) {
            TipRateConfirmationContent(
                orderTotalWithoutTip = orderTotalWithoutTip,
                orderTotalWithTip = orderTotalWithTip,
                tipAmount = tipAmount,
                tipPercentage = tipPercentage,
                startModifyingTip = { setIsInModifyMode(true) },
                isInModifyMode = isInModifyMode,
                tipTagOptions = tipTagOptions,
                onUpdateTip = onUpdateTip,
                toggleEnteringCustomTip = setEnteringCustomTip,
                isEnteringCustomTip = isEnteringCustomTip,
                maxGratuityAmount = maxGratuityAmount
            )
        }
        // The button text follows modify mode. The 0 is passed by position between named
        // arguments, so it must stay in the footer's third parameter position.
        TipRateFooter(
            btnTextRes = if (isInModifyMode) R.string.tip_rate_confirm_btn_modify_mode else R.string.tip_rate_confirm_btn,
            hasSubs = hasSubs,
            0,
            navController = navController
        )
    }
}

/**
 * Holds no state of its own: modify mode, custom entry and their setters all come from the caller.
 * It emits its rows and dividers without a wrapping container, so they stack inside the caller's
 * Column.
 */
@ExperimentalComposeUiApi
@Composable
fun TipRateConfirmationContent(
    orderTotalWithoutTip: Double = 0.00,
    orderTotalWithTip: Double = 0.00,
    tipAmount: Double = 0.00,
    tipPercentage: Double = 0.00,
    startModifyingTip: () -> Unit,
    isInModifyMode: Boolean = false,
    tipTagOptions: List<TipTagOption>,
    onUpdateTip: (Double) -> Unit,
    toggleEnteringCustomTip: (Boolean) -> Unit,
    isEnteringCustomTip: Boolean = false,
    maxGratuityAmount: Double
) {
    val colors = KdsTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // In modify mode the header reuses the string resource of the Modify button below. The
        // testTag strings throughout are lookup keys for UI tests, so renaming one breaks any test
        // that finds the node by that tag.
        Text(
            text = if (isInModifyMode) {
                stringResource(R.string.confirm_modify_btn)
            } else {
                stringResource(R.string.confirm_title)
            },
            style = KdsTheme.typography.headerLarge,
            modifier = Modifier.testTag("Tip Rate Confirmation Screen Header Text")
        )
    }
    Divider(
        modifier = Modifier.padding(vertical = 24.dp),
        color = colors.getTertiaryFill()
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.confirm_order_total),
            modifier = Modifier.testTag("Tip Rate Confirmation Screen Order Total Before Tip Text"),
            style = KdsTheme.typography.bodyMedium
        )
        Text(
            text = twoDigitDollarFormat(orderTotalWithoutTip),
            modifier = Modifier.testTag("Tip Rate Confirmation Screen Order Total Before Tip Dollar Value"),
            style = KdsTheme.typography.bodyMedium
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The formatted percentage fills the placeholder in the confirm_tip_amount resource. With
        // the preview's 20.0, the label is that resource filled with the formatted 20. The dollar
        // figure beside it comes from tipAmount separately, so the two stay consistent only if the
        // caller keeps them so.
        Text(
            text = stringResource(id = R.string.confirm_tip_amount, twoDigitPercentageFormat(tipPercentage)),
            modifier = Modifier.testTag("Tip Rate Confirmation Screen Tip Amount Percentage Text"),
            style = KdsTheme.typography.bodyMedium
        )
        Text(
            text = twoDigitDollarFormat(tipAmount),
            modifier = Modifier.testTag("Tip Rate Confirmation Screen Tip Amount Percentage Dollar Value"),
            style = KdsTheme.typography.bodyMedium
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // These arguments are positional, so their order must match TipModifySection's parameter
        // list. The current tipAmount and the maxGratuityAmount cap are passed through unchanged.
        if (isInModifyMode) {
            TipModifySection(
                onUpdateTip,
                toggleEnteringCustomTip,
                isEnteringCustomTip,
                tipAmount,
                maxGratuityAmount,
                tipTagOptions
            )
        } else {
            // The click only calls startModifyingTip, which sets the parent's flag. The
            // recomposition then swaps this row for TipModifySection and changes both the header
            // and the footer text.
            KdsButton(
                onClick = startModifyingTip,
                modifier = Modifier
                    .width(144.dp)
                    .height(32.dp)
                    .testTag("Tip Rate Confirmation Screen Modify Tip Button"),
                text = stringResource(R.string.confirm_modify_btn),
                style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                size = ComponentSize.COMPACT
            )
        }
    }
    Divider(
        modifier = Modifier.padding(vertical = 24.dp),
        color = colors.getTertiaryFill()
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.confirm_order_total_with_tip),
            modifier = Modifier.testTag("Tip Rate Confirmation Screen Order Total With Tip Text"),
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.bodyLarge
        )
        // This total is shown exactly as passed. It is not recomputed from orderTotalWithoutTip
        // plus tipAmount, so after onUpdateTip the caller must provide the new value.
        Text(
            text = twoDigitDollarFormat(orderTotalWithTip),
            modifier = Modifier.testTag("Tip Rate Confirmation Screen Order Total With Tip Dollar Value"),
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.bodyLarge
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The end padding keeps the description from running to the right edge of the screen.
        Text(
            text = stringResource(id = R.string.confirm_total_desc),
            modifier = Modifier
                .padding(end = 32.dp)
                .testTag("Tip Rate Confirmation Screen Confirm Total Description Text"),
            color = colors.getTextColorSecondary(),
            style = KdsTheme.typography.bodySmall
        )
    }
}

/**
 * Uses sample figures that agree with each other: a 100.00 order plus a 20.00 tip gives 120.00 at
 * 20 percent, with a 50.00 cap. onUpdateTip is left at its no-op default, so choosing a tip here
 * does not change the figures shown.
 */
@ExperimentalComposeUiApi
@Composable
private fun TipConfirmationScreenPreview() {
    KdsTheme {
        TipConfirmationScreen(
            navController = rememberNavController(),
            orderTotalWithoutTip = 100.00,
            tipAmount = 20.00,
            orderTotalWithTip = 120.00,
            tipPercentage = 20.0,
            tipTagOptions = listOf(
                TipTagOption("$2", 2.00),
                TipTagOption("$3", 3.00),
                TipTagOption("$4", 4.00),
                TipTagOption("$5", 5.00)
            ),
            maxGratuityAmount = 50.00,
            hasSubs = true
        )
    }
}
