/*
 * Shows a Material alert dialog with a title, a message, a positive text button and an optional
 * negative one. The resource-ID overload resolves its strings and passes them to the String
 * overload, which builds the dialog with a right-aligned row of clickable text buttons coloured by
 * KdsTheme. Each button runs its own action and then onDismiss, so a caller that hides the dialog
 * from onDismiss covers both button taps and dismiss requests.
 */
package com.taltelin.mobile.compose

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun ComposeAlertDialog(
    @StringRes titleID: Int = R.string.common_alert,
    @StringRes messageID: Int,
    @StringRes positiveTextID: Int = R.string.common_ok,
    positiveAction: () -> Unit = {},
    @StringRes negativeTextID: Int? = null,
    negativeAction: () -> Unit = {},
    cancelable: Boolean = true,
    onDismiss: () -> Unit = {}
) {
    // A null negativeTextID stays null, so no negative button or spacer is drawn.
    ComposeAlertDialog(
        title = stringResource(titleID),
        message = stringResource(messageID),
        positiveText = stringResource(positiveTextID),
        positiveAction = positiveAction,
        negativeText = negativeTextID?.let { stringResource(it) },
        negativeAction = negativeAction,
        cancelable = cancelable,
        onDismiss = onDismiss
    )
}

@Composable
fun ComposeAlertDialog(
    title: String = stringResource(R.string.common_alert),
    message: String,
    positiveText: String = stringResource(R.string.common_ok),
    positiveAction: () -> Unit = {},
    negativeText: String? = null,
    negativeAction: () -> Unit = {},
    cancelable: Boolean = true,
    onDismiss: () -> Unit = {}
) {
    // onDismissRequest fires on back press or outside tap; cancelable only turns off outside taps,
    // since dismissOnBackPress keeps its default of true.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Drawn before the positive button, so in the End-arranged row it sits to its
                // left, 8dp apart.
                negativeText?.let {
                    DialogButton(negativeText) {
                        negativeAction()
                        onDismiss()
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // The action runs before onDismiss, so it still sees the state from before the
                // dismiss handler runs.
                DialogButton(positiveText) {
                    positiveAction()
                    onDismiss()
                }
            }
        },
        modifier = Modifier.fillMaxWidth(),
        title = {
            Text(
                text = title
            )
        },
        text = {
            Text(
                text = message
            )
        },
        properties = DialogProperties(dismissOnClickOutside = cancelable)
    )
}

@Composable
private fun DialogButton(
    text: String,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the 16dp margin lies outside the tap area and only the
    // text bounds react to touches.
    Text(
        text = text,
        modifier = Modifier
            .padding(16.dp)
            .clickable(onClick = onClick),
        color = KdsTheme.colors.brandMoreProminent
    )
}

@SuppressLint("UnusedPrivateMember")
@Preview
@Composable
private fun AlertDialogPreview() {
    KdsTheme {
    }
}
