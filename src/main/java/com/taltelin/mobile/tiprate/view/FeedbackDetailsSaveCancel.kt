/*
 * Lays out a centered row with a bordered cancel button on the left and a filled save button on
 * the right, separated by a 16dp gap, and adds a themed preview of it. The row holds no state of
 * its own. Each press just calls the matching callback, so the caller decides what saving or
 * cancelling does.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R

@Composable
internal fun FeedbackDetailsSaveCancel(
    onSave: () -> Unit,
    onCancel: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Each button is given at least 128dp of width, so a short label cannot shrink it below
        // that size. The test tag lets UI tests find the button without depending on the label
        // text.
        KdsButton(
            textRes = R.string.common_cancel,
            onClick = onCancel,
            modifier = Modifier
                .defaultMinSize(minWidth = 128.dp)
                .testTag("Tip Rate Feedback Cancel Feedback Items"),
            style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
            size = ComponentSize.COMPACT
        )
        Spacer(modifier = Modifier.width(16.dp))
        KdsButton(
            textRes = R.string.common_save,
            onClick = onSave,
            modifier = Modifier
                .defaultMinSize(minWidth = 128.dp)
                .testTag("Tip Rate Feedback Save Feedback Items"),
            style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
            size = ComponentSize.COMPACT
        )
    }
}

/**
 * The preview wraps the row in KdsTheme so the button styles and colors resolve. The empty lambdas
 * make both presses do nothing.
 */
@Preview
@Composable
private fun FeedbackDetailsSaveCancelPreview() {
    KdsTheme {
        FeedbackDetailsSaveCancel(
            { },
            {
            }
        )
    }
}
