/*
 * Shows the membership-cancelation explanation with an optional error banner and two full-width
 * buttons, one to cancel the membership and one to keep it. The caller owns all state: it passes
 * whether cancelation is running, any failure message and whether renewal is enabled. It receives
 * taps through the two callbacks. The buttons are classic views hosted through AndroidView, so
 * each is built once in its factory, and only its loading flag is refreshed on each recomposition.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.styles.KdsButtonStyle
import com.taltelin.mobile.membership.enrollment.R

@Composable
@Suppress("LongMethod")
internal fun MembershipCancelationInfoScreen(
    onCancelMembershipClicked: () -> Unit = {},
    onKeepMembershipClicked: () -> Unit = {},
    cancelationInProgress: Boolean?,
    cancelationFailedMessage: String?,
    isRenewalEnabled: Boolean
) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.padding(24.dp)) {
            Text(
                text = if (isRenewalEnabled) {
                    stringResource(id = R.string.cancel_description) +
                        stringResource(id = R.string.cancel_membership_renewal_text)
                } else {
                    stringResource(id = R.string.cancel_description)
                }
            )
            // Takes the remaining vertical space in the column, which pushes the banner and
            // buttons below the text.
            Spacer(modifier = Modifier.weight(1f))
            // A null, empty or whitespace-only message hides the banner. Otherwise only its
            // presence matters, because the banner always shows the cancel_membership_error string
            // rather than the given text.
            cancelationFailedMessage?.takeIf { it.isNotBlank() }?.let {
                KdsInlineMessage(
                    message = stringResource(id = R.string.cancel_membership_error),
                    modifier = Modifier.fillMaxWidth(),
                    style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            AndroidView(
                factory = { context ->
                    KdsStatefulButton(context).apply {
                        setIndicatorMode(true)
                        kdsButtonText = context.getString(R.string.cancel_membership)
                        setKdsButtonStyle(KdsButtonStyle.ACCENT_PROMINENT_FILL)
                        setOnClickListener {
                            onCancelMembershipClicked()
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                update = { kdsButton ->
                    kdsButton.isLoading = cancelationInProgress == true
                }
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Both buttons follow the same flag: a cancelationInProgress of null or false shows
            // neither as loading, and true shows both as loading.
            AndroidView(
                factory = { context ->
                    KdsStatefulButton(context).apply {
                        setIndicatorMode(true)
                        kdsButtonText = context.getString(R.string.keep_membership)
                        setKdsButtonStyle(KdsButtonStyle.ACCENT_PROMINENT_BORDER)
                        setOnClickListener {
                            onKeepMembershipClicked()
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                update = { kdsButton ->
                    kdsButton.isLoading = cancelationInProgress == true
                }
            )
        }
    }
}

@Preview
@Composable
fun MembershipCancelationInfoScreenPreview() {
    KdsTheme {
        // The preview keeps both callbacks as their default no-ops and passes a non-blank message
        // so the error banner is visible.
        MembershipCancelationInfoScreen(
            cancelationFailedMessage = "Sample error message",
            cancelationInProgress = false,
            isRenewalEnabled = false
        )
    }
}
