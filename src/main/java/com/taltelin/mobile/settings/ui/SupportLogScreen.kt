/*
 * Shows a support screen with a log-number text field and a button that hands the typed text to
 * onSendEmailClicked, plus a preview wrapped in KdsTheme.
 */
package com.taltelin.mobile.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.settings.R

@Composable
fun SupportLogScreen(onSendEmailClicked: (String) -> Unit) {
    // Held with remember so the typed text survives recomposition; it starts empty, which keeps
    // the button disabled until typing begins.
    var logNumber by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every keystroke replaces logNumber with the whole field text, untrimmed, so spaces count
        // toward the length check.
        TextField(
            value = logNumber,
            onValueChange = { logNumber = it },
            label = { Text(text = stringResource(id = R.string.support_activity_unique_log_number)) },
        )
        // Sending is only enabled once the log number has at least 6 characters
        Button(
            onClick = { onSendEmailClicked(logNumber) },
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp),
            enabled = logNumber.length >= 6
        ) {
            Text(text = stringResource(id = R.string.support_activity_send_support_email))
        }
    }
}

@Preview
@Composable
fun LogScreen() {
    KdsTheme {
        // The trailing empty lambda makes the send action do nothing in the preview.
        SupportLogScreen() { }
    }
}
