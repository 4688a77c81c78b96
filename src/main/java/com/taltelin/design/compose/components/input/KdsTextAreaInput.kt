package com.taltelin.design.compose.components.input

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.R
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.sample.components.input.KdsTextAreaInputSample
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Composable component to render a Text area input.
 * If [hint] is not an empty string, a ghosting text of [hint] will be displayed inside input when it's empty and not focused
 * @param text Input text
 * @param modifier A [Modifier] for the whole input
 * @param title Text input title
 * @param link Optional link text shown next to the title
 * @param onLinkClicked Callback invoked when the link is clicked
 * @param helperText Optional text shown below the title
 * @param hint Text to display when input is empty if not empty string
 * @param maxLength Maximum characters allowed to display
 * @param keyboardOptions Software keyboard options that contains configuration such as [KeyboardType] and [ImeAction].
 * @param keyboardActions When the input service emits an IME action, the corresponding callback will be called.
 * @param enabled Whether text input is enabled or not
 * @param onTextChanged Callback to notify parent [text] has changed
 * @param kdsMessageStyle Style of an error message
 * @param errorMessage Error message to display when [showError] is true
 * @param showError Determines whether to display error message or not.
 * @sample com.taltelin.design.compose.sample.components.input.KdsTextAreaInputSample
 */
@Composable
public fun KdsTextAreaInput(
    text: String,
    modifier: Modifier = Modifier,
    title: String,
    link: String? = null,
    onLinkClicked: () -> Unit = {},
    helperText: String? = null,
    hint: String? = null,
    maxLength: Int = 200,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true,
    onTextChanged: (String) -> Unit,
    kdsMessageStyle: KdsMessageStyle? = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
    errorMessage: String? = null,
    showError: Boolean = false
) {
    // Wraps the title row, the optional helper text and the bordered input. The caller's modifier
    // applies to this whole column, and the inner input gets only its default modifier.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Text(text = title)
            link?.let {
                Spacer(modifier = Modifier.width(8.dp))
                // The link text and the info icon share one clickable row, so the pair is a single
                // touch target for onLinkClicked. The icon has no content description, so the link
                // text is what describes it.
                Row(modifier = Modifier.clickable(onClick = onLinkClicked)) {
                    Text(
                        text = link,
                        color = KdsTheme.colors.accentLessProminent,
                        textDecoration = TextDecoration.Underline
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = com.taltelin.design.R.drawable.kds_icons_info),
                        contentDescription = null,
                        tint = KdsTheme.colors.accentLessProminent
                    )
                }
            }
        }
        helperText?.let {
            Text(
                text = helperText,
                style = KdsTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Delegates to the title-less overload. Its error message is emitted inside this column,
        // so it stacks below the input.
        KdsTextAreaInput(
            text = text,
            onTextChanged = onTextChanged,
            hint = hint,
            maxLength = maxLength,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            enabled = enabled,
            kdsMessageStyle = kdsMessageStyle,
            errorMessage = errorMessage,
            showError = showError
        )
    }
}

/**
 * Composable component to render a Text area input.
 * If [hint] is not an empty string, a ghosting text of [hint] will be displayed inside input when it's empty and not focused
 * @param text Input text
 * @param onTextChanged Callback to notify parent [text] has changed
 * @param modifier A [Modifier] for the input
 * @param hint Text to display when input is empty if not empty string
 * @param maxLength Maximum characters allowed to display
 * @param keyboardOptions Software keyboard options that contains configuration such as [KeyboardType] and [ImeAction].
 * @param keyboardActions When the input service emits an IME action, the corresponding callback will be called.
 * @param enabled Whether text input is enabled or not
 * @param kdsMessageStyle Style of an error message
 * @param errorMessage Error message to display when [showError] is true
 * @param showError Determines whether to display error message or not.
 */
@Composable
public fun KdsTextAreaInput(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    maxLength: Int = 200,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    enabled: Boolean = true,
    kdsMessageStyle: KdsMessageStyle? = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
    errorMessage: String? = null,
    showError: Boolean = false
) {
    // Focus is kept only in remember, so it resets to unfocused whenever this composable leaves
    // and re-enters the composition.
    val isFocused = remember { mutableStateOf(false) }
    // Focus takes precedence over the error state, so the error border shows only while the field
    // is unfocused.
    val borderColor = if (isFocused.value) {
        KdsTheme.colors.accentLessProminent
    } else if (showError) {
        KdsTheme.colors.negativeLessProminent
    } else {
        KdsTheme.colors.textColorPrimary
    }
    // Caller modifiers are chained after the full width, 124.dp height, border and padding. They
    // act inside the padded box and cannot grow it past 124.dp.
    Column(
        modifier = Modifier
            .fillMaxWidth().height(124.dp).border(1.dp, borderColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp).then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The hint is shown as the field's own value rather than as an overlay. Gaining focus
        // clears it before any typing, so hint characters never reach onTextChanged.
        val showHint = hint != null && !isFocused.value && text.isEmpty()
        // The fallback is never reached, because showHint already requires a non-null hint.
        val displayValue = if (showHint) hint ?: "" else text
        val textColor = if (showHint) {
            KdsTheme.colors.textColorSecondary
        } else {
            KdsTheme.colors.textColorPrimary
        }
        BasicTextField(
            modifier = Modifier.fillMaxWidth().weight(1f).onFocusChanged {
                isFocused.value = it.isFocused
            },
            value = displayValue,
            onValueChange = {
                if (it.length <= maxLength) {
                    // Only edits within maxLength are forwarded. Because value comes from the
                    // parent, a longer edit leaves the field showing the previous text. With
                    // maxLength 200, a 201st character is dropped and the counter stays at
                    // 200/200.
                    onTextChanged(it)
                } else {
                    it.substring(0, maxLength - 1)
                }
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            enabled = enabled,
            readOnly = false,
            singleLine = false,
            textStyle = KdsTheme.typography.bodyLarge.copy(color = textColor),
            cursorBrush = SolidColor(LocalContentColor.current)
        )
        // Counts the real text, not the hint, so an empty field with a hint still reads
        // 0/maxLength.
        Text(
            modifier = Modifier.align(Alignment.End).padding(start = 4.dp, top = 4.dp),
            text = "Character limit: ${text.length}/$maxLength",
            color = KdsTheme.colors.textColorSecondary,
            style = KdsTheme.typography.bodyExtraSmall,
        )
    }
    // The error is placed outside the bordered column, so a direct caller receives it as a sibling
    // in its own layout.
    if (showError) {
        Spacer(modifier = Modifier.height(8.dp))
        // A null errorMessage falls back to a string resource, a null kdsMessageStyle to the
        // negative style.
        KdsInlineMessage(
            modifier = Modifier.fillMaxWidth(),
            label = errorMessage ?: stringResource(R.string.kds_phone_input_error),
            style = kdsMessageStyle ?: KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
        )
    }
}

/**
 * Composable text area input
 */
@Preview(
    group = "layout",
    showBackground = true,
    name = "KdsTextAreaInput preview"
)
@Composable
private fun KdsTextAreaInputPreview() {
    KdsTheme {
        KdsTextAreaInputSample()
    }
}
