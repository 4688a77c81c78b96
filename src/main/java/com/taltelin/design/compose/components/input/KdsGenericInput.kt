/*
 * Draws one bordered text field with an optional hint, followed by an optional error message
 * emitted after the bordered column in the caller's layout. Focus is tracked locally and picks the
 * border colour ahead of the error flag. It also decides when the hint replaces empty text. The
 * caller owns the text: edits are only reported through onTextChanged and must come back in
 * through text. Any edit longer than maxLength is dropped before it reaches the caller.
 */
package com.taltelin.design.compose.components.input

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun KdsGenericInput(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String? = null,
    textStyle: TextStyle = KdsTheme.typography.bodyMedium,
    maxLength: Int = 100,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    errorMessage: String? = null,
    showError: Boolean = false
) {
    // Mirrors the text field's focus through onFocusChanged below, and is remembered so it
    // survives recomposition.
    var isSelected by remember { mutableStateOf(false) }

    // Focus wins over error, so a focused field with showError true still gets the accent border.
    // The negative colour shows only once focus leaves.
    val strokeColor = when {
        isSelected -> KdsTheme.colors.accentLessProminent
        showError -> KdsTheme.colors.negativeLessProminent
        else -> KdsTheme.colors.textColorPrimary
    }

    // The caller's modifier sits between the fixed sizing and the border, so the border and inner
    // padding are always applied after anything it adds.
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .then(modifier)
            .border(
                width = 1.dp,
                color = strokeColor,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(vertical = 8.dp, horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // For example, with hint "Hint", empty text and no focus, showHint is true; focusing the
        // field or any non-empty text turns it off.
        val showHint = hint != null && !isSelected && text.isEmpty()
        val displayText = if (showHint) hint.orEmpty() else text
        val textColor =
            if (showHint) KdsTheme.colors.textColorSecondary else KdsTheme.colors.textColorPrimary
        val updatedTextStyle = textStyle.copy(color = textColor)
        val cursorBrush = SolidColor(LocalContentColor.current)

        BasicTextField(
            value = displayText,
            onValueChange = {
                if (it.length <= maxLength) {
                    // This is reached only when the new value fits, so a paste that would take the
                    // text past maxLength (100 by default) is discarded whole rather than
                    // truncated.
                    onTextChanged(it)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .onFocusChanged {
                    // Updating this state recomposes the border colour and hides the hint while
                    // the field is focused.
                    isSelected = it.isFocused
                },
            enabled = enabled,
            readOnly = false,
            textStyle = updatedTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            cursorBrush = cursorBrush
        )
    }

    // Both conditions are needed: showError with a null or empty message gives only the negative
    // border and no message.
    if (showError && !errorMessage.isNullOrEmpty()) {
        Spacer(modifier = Modifier.height(2.dp))
        KdsInlineMessage(
            label = errorMessage.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
            state = ValidationMessageState.ERROR
        )
    }
}

@Composable
private fun KdsGenericInputPreview() {
    KdsTheme {
        // Shows the empty, unfocused state, so the hint appears in the secondary text colour.
        KdsGenericInput(text = "", onTextChanged = {}, hint = "Hint")
    }
}
