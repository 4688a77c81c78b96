/*
 * Renders sample inline messages in one left-aligned column: one per validation state, each with
 * the subtle-fill style for that state, then a dismissible message, a linked message and a top,
 * body and bottom group.
 */
package com.taltelin.design.compose.components.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.util.KdsMessagePosition

@Composable
internal fun KdsMessageSamples() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The message text is built from the enum name, so an INFO state reads "This is a INFO
        // message".
        ValidationMessageState.values().forEach { messageState ->
            val messageText = "This is a ${messageState.name} message"
            KdsInlineMessage(
                message = messageText,
                state = messageState,
                style = when (messageState) {
                    // The when is an expression over an enum with no else branch, so Kotlin
                    // requires a branch for every ValidationMessageState value, and adding a state
                    // stops compilation until it gets a style here.
                    ValidationMessageState.INFO -> KdsMessageStyle.NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL
                    ValidationMessageState.SUCCESS -> KdsMessageStyle.NON_INTERACTIVE_POSITIVE_SUBTLE_FILL
                    ValidationMessageState.ERROR -> KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
                    ValidationMessageState.ALERT -> KdsMessageStyle.NON_INTERACTIVE_CALLOUT_SUBTLE_FILL
                },
            )
            Spacer(Modifier.height(8.dp))
        }
        // The loop's last spacer plus this one leaves 16dp between the state messages and the
        // dismissible one.
        Spacer(Modifier.height(8.dp))
        KdsInlineMessage(
            message = "This is a dismissible message",
            isDismissible = true,
        )
        Spacer(Modifier.height(8.dp))
        // The link action only prints to standard output.
        KdsInlineMessage(
            message = "This is a linkable",
            linkTo = "Link",
            link = { println("link clicked!") },
        )
        Spacer(Modifier.height(8.dp))
        KdsInlineMessage(
            message = "This is a grouped top message",
            messagePosition = KdsMessagePosition.TOP,
        )
        // These 2dp gaps are smaller than the 8dp used elsewhere, so the three grouped messages
        // sit close together.
        Spacer(Modifier.height(2.dp))
        KdsInlineMessage(
            message = "This is a grouped middle message",
            messagePosition = KdsMessagePosition.BODY,
        )
        Spacer(Modifier.height(2.dp))
        KdsInlineMessage(
            message = "This is a grouped bottom message",
            messagePosition = KdsMessagePosition.BOTTOM,
        )
    }
}
