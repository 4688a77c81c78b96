/*
 * Holds no text of its own: every keystroke writes back into the caller's MutableState, and
 * recomposition redraws both the field and the clear button from that same state, so the caller
 * reads or resets the value directly.
 */
package com.taltelin.mobile.productcarousel.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.taltelin.design.compose.components.input.KdsGenericInput
import com.taltelin.mobile.productcarousel.ui.R

/**
 * A multi-line text input that edits [inputText]; its clear button, shown while there is text,
 * empties it.
 */
@Composable
fun KdsTextInputAreaWithClearEdit(modifier: Modifier = Modifier, inputText: MutableState<String>) {
    // The input takes the row's leftover width through weight(1f), so the clear button keeps its
    // own width at the row's end.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        KdsGenericInput(
            text = inputText.value,
            onTextChanged = { inputText.value = it },
            modifier = Modifier.weight(1f),
            singleLine = false,
        )
        // Reading inputText.value here makes recomposition add or drop the button as the text
        // turns empty or non-empty.
        if (inputText.value.isNotEmpty()) {
            // Writing the empty string recomposes the row, which also removes this button.
            TextButton(onClick = { inputText.value = "" }) {
                // The label is resolved from string resources for the current configuration.
                Text(stringResource(R.string.text_input_clear))
            }
        }
    }
}
