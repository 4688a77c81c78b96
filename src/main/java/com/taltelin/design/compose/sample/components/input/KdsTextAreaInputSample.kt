/*
 * Keeps the typed text in remembered state and feeds it back into KdsTextAreaInput, which reports
 * each edit through onTextChanged.
 */
package com.taltelin.design.compose.sample.components.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.taltelin.design.compose.components.input.KdsTextAreaInput

/** A text area that keeps what is typed, for the preview. */
@Composable
fun KdsTextAreaInputSample() {
    // Starts empty. remember keeps the text across recompositions; without it, each recomposition
    // would reset the field.
    var text by remember { mutableStateOf("") }
    KdsTextAreaInput(text = text, title = "Title", hint = "Hint", maxLength = 200, onTextChanged = { text = it })
}
