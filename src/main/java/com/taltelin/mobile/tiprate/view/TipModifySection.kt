/*
 * Renders a tip picker: a row of preset tags plus an "Other" tag and, while custom entry is
 * active, a currency text field. All tip state lives with the caller. Taps and edits go out
 * through onUpdateTip and toggleEnteringCustomTip, and the screen redraws from the tipAmount and
 * isEnteringCustomTip passed back in. The only local state is the flag for the over-limit error
 * dialog, which is set when a typed amount exceeds maxGratuityAmount.
 */
package com.taltelin.mobile.tiprate.view

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ComposeAlertDialog
import com.taltelin.mobile.compose.SelectableKdsTag
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.TipTagOption

import java.text.NumberFormat

@ExperimentalComposeUiApi
@Composable
fun TipModifySection(
    onUpdateTip: (Double) -> Unit,
    toggleEnteringCustomTip: (Boolean) -> Unit = {},
    isEnteringCustomTip: Boolean,
    tipAmount: Double = 0.0,
    maxGratuityAmount: Double,
    tipTagOptions: List<TipTagOption>
) {

    // The field text is rebuilt from tipAmount on every recomposition, with the cursor pinned to
    // the end. An edit therefore shows only once the caller passes the new amount back. With a US
    // default locale, 3.5 becomes "$3.50".
    val value = NumberFormat.getCurrencyInstance().format(tipAmount)
    val textField = TextFieldValue(
        text = value,
        selection = TextRange(value.length)
    )
    // Set by an over-limit entry in the text field and cleared only through the dialog's
    // onDismiss.
    var showDialog by remember { mutableStateOf(false) }
    with(showDialog) {
        if (this) {
            // The limit in the message is formatted to two decimals with the default locale, so
            // 25.0 shows as "25.00".
            ComposeAlertDialog(
                title = stringResource(id = R.string.common_error_title),
                message = stringResource(
                    id = R.string.modify_custom_tip_error_body,
                    String.format(
                        "%.2f",
                        maxGratuityAmount
                    )
                ),
                positiveText = stringResource(id = R.string.common_ok_caps),
                positiveAction = remember(onUpdateTip) {
                    {
                        // Confirming the error resets the tip to zero instead of keeping the
                        // rejected amount.
                        onUpdateTip(0.0)
                    }
                },
                cancelable = false,
                onDismiss = remember {
                    {
                        showDialog = false
                    }
                }
            )
        }
    }

    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The preset row shows in both modes, so the user can leave custom entry by tapping a
        // preset.
        ModifyButtons(
            tipAmount = tipAmount,
            tipTagOptions = tipTagOptions,
            onUpdateTip = onUpdateTip,
            toggleEnteringCustomTip = toggleEnteringCustomTip,
            isEnteringCustomTip = isEnteringCustomTip
        )

        // The custom field is composed only in custom mode, so its keyboard controller and
        // callbacks exist only then.
        if (isEnteringCustomTip) {
            val keyboardController = LocalSoftwareKeyboardController.current
            Text(
                text = stringResource(id = R.string.modify_custom_tip),
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                style = KdsTheme.typography.headerSmall
            )
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            val textStyle = KdsTheme.typography.bodyMedium.copy(color = KdsTheme.colors.textColorPrimary)

            val modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .border(
                    1.dp, KdsTheme.colors.textColorPrimary, RoundedCornerShape(
                        4.dp
                    )
                )

            // Remembered per controller, so the Done action keeps the same lambda identity. The
            // controller may be null, in which case Done does nothing.
            val clearFromKeyboard: KeyboardActionScope.() -> Unit = remember(keyboardController) {
                {
                    keyboardController?.hide()
                }
            }

            BasicTextField(
                value = textField,
                onValueChange = remember(maxGratuityAmount, onUpdateTip) {
                    {
                        try {
                            // Drop currency symbol and separators; the remaining digits are cents
                            val double =
                                Regex("[^0-9]").replace(it.text, "").toDouble() / 100
                            with(double) {
                                // An amount exactly equal to the limit is accepted. A larger one
                                // is not reported, so the field falls back to the old amount
                                // behind the dialog.
                                if (this > maxGratuityAmount) {
                                    showDialog = true
                                } else {
                                    onUpdateTip(this)
                                }
                            }

                        } catch (ignored: NumberFormatException) {
                        }
                    }
                },
                modifier = modifier,
                enabled = true,
                readOnly = false,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(onDone = clearFromKeyboard),
                singleLine = true,
                decorationBox = { innerTextField ->
                    innerTextField()
                }
            )
        }
    }
}

/**
 * Lays out one tag per option followed by a fixed "Other" tag, spaced across the full width.
 */
@Composable
fun ModifyButtons(
    tipAmount: Double,
    tipTagOptions: List<TipTagOption>,
    onUpdateTip: (Double) -> Unit,
    toggleEnteringCustomTip: (Boolean) -> Unit = {},
    isEnteringCustomTip: Boolean
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Each tag's selected state is a fresh mutableStateOf built on every recomposition, so it
        // always mirrors the parameters rather than the tag's own clicks. A preset counts as
        // selected only outside custom mode and only when its value equals tipAmount exactly as a
        // Double.
        tipTagOptions.forEach { option ->
            SelectableKdsTag(
                "",
                option.tag,
                mutableStateOf(
                    if (isEnteringCustomTip) {
                        false
                    } else {
                        option.value == tipAmount
                    }
                ), false, false,
                textStyle = KdsTheme.typography.headerSmall,
                onClick = remember(toggleEnteringCustomTip, onUpdateTip, option) {
                    {
                        // Custom mode is switched off before the preset amount is sent, so the
                        // field disappears and the preset shows as selected.
                        toggleEnteringCustomTip(false)
                        onUpdateTip(option.value)
                    }
                }
            )
        }
        SelectableKdsTag(
            "",
            "Other",
            mutableStateOf(isEnteringCustomTip),
            false,
            false,
            textStyle = KdsTheme.typography.headerSmall,
            onClick = remember(isEnteringCustomTip, toggleEnteringCustomTip) {
                {
                    // Tapping "Other" while already in custom mode does nothing. This tag only
                    // ever turns custom mode on, and leaving it happens through a preset tag.
                    if (!isEnteringCustomTip) toggleEnteringCustomTip(true)
                }
            }
        )
    }

}
