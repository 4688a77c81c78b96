/*
 * Renders a bordered single-line phone number field, with an optional inline error message below
 * it. The caller owns the text through `text` and `onTextChanged`. Only the focus flag is kept
 * here, and it drives both the border colour and whether the hint replaces an empty value. Real
 * input is passed through `PhoneNumberVisualTransformation` for the US country code. The hint is
 * drawn unformatted in the secondary colour.
 */
package com.taltelin.design.compose.components.input

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.R
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import java.util.Locale

@Composable
fun KdsPhoneInput(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    textStyle: TextStyle = KdsTheme.typography.bodyMedium,
    imeAction: ImeAction = ImeAction.None,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    errorMessage: String? = null,
    showError: Boolean = false
) {
    // Remembered so it survives recomposition; only `onFocusChanged` writes it, and both the
    // border colour and `showHint` read it.
    var hasFocus: Boolean by remember { mutableStateOf(false) }

    // Branch order sets priority: a focused field with `showError` true still gets the accent
    // border, so the negative border appears only while unfocused.
    val borderColor =
        when {
            hasFocus -> KdsTheme.colors.accentLessProminent
            showError -> KdsTheme.colors.negativeLessProminent
            else -> KdsTheme.colors.textColorPrimary
        }

        val keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = imeAction
            )

        // The caller's modifier is chained after `fillMaxWidth` but before `border` and `padding`,
        // so the 1dp border and inner padding are always added inside whatever the caller
        // supplies.
        Column(
            modifier =
                Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .then(modifier)
                    .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(4.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The hint is shown as the field's value while the field is empty and unfocused
            val showHint = hint != null && !hasFocus && text.isEmpty()
            // `showHint` already implies `hint` is non-null; the elvis only gives the compiler a
            // non-null String, since the check lives in a separate val.
            val displayText = if (showHint) hint ?: "" else text
            // The hint skips the phone transformation so it appears exactly as written rather than
            // being reshaped as a number.
            val visualTransformation =
                if (showHint) VisualTransformation.None else PhoneNumberVisualTransformation(Locale.US.country)
            val coloredTextStyle =
                textStyle.copy(
                    color = if (showHint) KdsTheme.colors.textColorSecondary else KdsTheme.colors.textColorPrimary
                )

            BasicTextField(
                value = displayText,
                onValueChange = { newValue ->
                    if (newValue.length <= 16) {
                        // Any edit whose raw value exceeds 16 characters is dropped whole, so a
                        // paste of 17 characters leaves the previous text unchanged. The limit
                        // applies to the untransformed value, not the formatted display.
                        onTextChanged(newValue)
                    }
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .onFocusChanged { focusState ->
                            hasFocus = focusState.isFocused
                        },
                enabled = enabled,
                textStyle = coloredTextStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                visualTransformation = visualTransformation,
                cursorBrush = SolidColor(LocalContentColor.current)
            )
        }

        // The spacer and message sit outside the bordered Column. Because this function has no
        // wrapping container, they are placed directly by whatever layout calls it.
        if (showError) {
            Spacer(modifier = Modifier.height(2.dp))
            val messageContent =
                errorMessage ?: stringResource(R.string.kds_phone_input_error)
            KdsInlineMessage(
                label = messageContent,
                style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
                modifier = Modifier.fillMaxWidth()
            )
        }
}

@KdsPreviewSurface
@Composable
private fun KdsPhoneInputPreview() {
    KdsTheme {
        // Previews the empty state with no hint, so only the border and an empty field are shown.
        KdsPreviewLayout { KdsPhoneInput("", onTextChanged = {}, modifier = Modifier.fillMaxWidth(0.5f)) }
    }
}
