/*
 * Builds three fixed sample layouts, one each for the generic, phone and text-area inputs, and
 * holds each as a composable lambda in a nested object so any caller can render it by invoking the
 * property. Each lambda is built once, when its object is first loaded, and the same instance is
 * handed out on every access. Every sample passes a literal value and an empty onValueChange, so
 * the rows never change in response to typing. Each layout is a top-aligned, start-aligned Column
 * of inputs separated by 8.dp spacers.
 */
package com.taltelin.design.compose.components.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

// Shared composable lambdas showing sample states of the input components.
object ComposableSingletons {
    /**
     * Three generic-input rows: a plain value, an error state, and an empty field with a hint and
     * limit.
     */
    object KdsGenericInputKt {
        /**
         * Reads as a plain composable function; it takes no parameters and captures no state.
         */
        internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
            block = @Composable {
                // Uses 4.dp outer padding, while the text-area samples use 8.dp.
                Column(modifier = Modifier.padding(4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    KdsGenericInput(value = "Some text goes here",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    // Passes both errorMessage and isError = true, so the row renders the error
                    // message alongside the flagged state.
                    KdsGenericInput(value = "Text with error",
                        onValueChange = {},
                        errorMessage = "This is an error",
                        isError = true)
                    Spacer(Modifier.height(8.dp))
                    // With value empty and characterLimit 10, this row shows the hint and the
                    // character counter at zero of ten before any input.
                    KdsGenericInput(value = "",
                        onValueChange = {},
                        hint = "hint",
                        characterLimit = 10)
                }
            },
            tracked = false,
            key = -985538559) as @Composable () -> Unit
    }

    /**
     * Eighteen phone-input rows that feed the component raw strings of different lengths and
     * shapes, so its handling of each can be compared side by side.
     */
    object KdsPhoneInputKt {
        internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
            block = @Composable {
                Column(modifier = Modifier.padding(4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // Rows from here through the ten-digit value add one "5" at a time, from 1 to
                    // 10 digits, showing each partial length.
                    KdsPhoneInput(value = "5",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    KdsPhoneInput(value = "55",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    KdsPhoneInput(value = "555",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    KdsPhoneInput(value = "5555",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    KdsPhoneInput(value = "55555",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    KdsPhoneInput(value = "555555",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    KdsPhoneInput(value = "5555555",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    KdsPhoneInput(value = "55555555",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    KdsPhoneInput(value = "555555555",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    KdsPhoneInput(value = "5555555555",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    // Eleven digits with no country-code prefix, one more than the ten-digit row
                    // above.
                    KdsPhoneInput(value = "55555555556",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    // Also eleven digits, but starting with 1, in contrast with the previous row.
                    KdsPhoneInput(value = "15555555555",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    // Already punctuated input with a stray underscore inside the digits.
                    KdsPhoneInput(value = "(555) 555-5_555",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    // A plus sign, irregular spaces and hyphens scattered between the digits.
                    KdsPhoneInput(value = "+  1   55  5 - 5-555555",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    // Passes a hint together with a non-empty, fully formatted value, so this row
                    // shows how the two interact.
                    KdsPhoneInput(value = "+1 (555) 555-5555",
                        onValueChange = {},
                        hint = "hint shouldn't show")
                    Spacer(Modifier.height(8.dp))
                    // Explicit errorMessage with isError = true, next to a value that mixes digits
                    // and words.
                    KdsPhoneInput(value = "555 custom error",
                        onValueChange = {},
                        errorMessage = "This is an error",
                        isError = true)
                    Spacer(Modifier.height(8.dp))
                    // isError = true with no errorMessage, so this row shows the error state
                    // without caller-supplied text.
                    KdsPhoneInput(value = "555 555 5555 error",
                        onValueChange = {},
                        isError = true)
                    Spacer(Modifier.height(8.dp))
                    // Empty value with a hint, the only phone row that starts blank.
                    KdsPhoneInput(value = "",
                        onValueChange = {},
                        hint = "Enter a phone number")
                }
            },
            tracked = false,
            key = -985541818) as @Composable () -> Unit
    }

    /**
     * Five text-area rows covering plain text, an over-long value, an error, a numeric keyboard
     * and the label, link and helper slots.
     */
    object KdsTextAreaInputKt {
        internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
            block = @Composable {
                Column(modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    KdsTextAreaInput(value = "Some text goes here",
                        onValueChange = {})
                    Spacer(Modifier.height(8.dp))
                    // The concatenated value is about 219 characters, so it exceeds characterLimit
                    // 128 and shows the over-limit case.
                    KdsTextAreaInput(value = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Etiam et tempor erat, eu suscipit mauris." +
                        " Quisque nisl odio, sodales quis dictum vel, congue eu nibh. In turpis erat, auctor ut lobortis nec, accumsan vitae urna.",
                        onValueChange = {},
                        placeholder = "Enter some text",
                        characterLimit = 128)
                    Spacer(Modifier.height(8.dp))
                    // Combines empty input, a limit of 10, a placeholder and an error message in
                    // one row.
                    KdsTextAreaInput(value = "",
                        onValueChange = {},
                        placeholder = "Enter some text",
                        characterLimit = 10,
                        errorMessage = "there was an error!",
                        isError = true)
                    Spacer(Modifier.height(8.dp))
                    // Only keyboardOptions is set, asking for a number keyboard type on an
                    // otherwise default area.
                    KdsTextAreaInput(value = "",
                        onValueChange = {},
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                    Spacer(Modifier.height(8.dp))
                    // Sets label, link and helperValue together, so the row shows all three slots
                    // with an empty value.
                    KdsTextAreaInput(value = "",
                        label = "Some title",
                        link = "Some link",
                        helperValue = "Some helper text telling you how to do all the fun things that we want you to do",
                        onValueChange = {})
                }
            },
            tracked = false,
            key = -985535181) as @Composable () -> Unit
    }
}
