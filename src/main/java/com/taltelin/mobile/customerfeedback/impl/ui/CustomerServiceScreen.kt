/*
 * Builds the customer service contact screen: a header, then an optional chat section, an email
 * section and a call section, each a CustomerServiceTypeSection given a service type, a test tag
 * and a click callback. The caller decides whether chat appears through showChat and supplies the
 * three callbacks, which default to no-ops so the previews can render without handlers.
 */
package com.taltelin.mobile.customerfeedback.impl.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.elevatedSurface0dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.customerfeedback.impl.domain.CustomerServiceType

@Composable
internal fun CustomerServiceScreen(
    showChat: Boolean,
    onCallClick: () -> Unit = {},
    onEmailClick: () -> Unit = {},
    onLiveChatClick: () -> Unit = {},
) {
    Scaffold(
        backgroundColor = KdsTheme.colors.elevatedSurface0dp
    ) {
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 24.dp)) {
            Text(
                stringResource(id = R.string.customer_service_talk_representative_text),
                style = KdsTheme.typography.headerSmall,
                modifier = Modifier.semantics {
                    // Each tag comes from CustomerServiceScreenTags, so lookups by tag find the
                    // header and each section.
                    testTag = CustomerServiceScreenTags.HEADER
                }
            )
            // When showChat is false, both the chat section and its spacer are skipped, so email
            // sits one gap below the header.
            if (showChat) {
                // An unsized Spacer with padding(16.dp) takes 16dp on each side, which gives a
                // 32dp gap between sections.
                Spacer(modifier = Modifier.padding(16.dp))
                CustomerServiceTypeSection(
                    CustomerServiceType.CHAT, CustomerServiceScreenTags.CHAT_SUPPORT,
                    onLiveChatClick
                )
            }

            Spacer(modifier = Modifier.padding(16.dp))
            CustomerServiceTypeSection(
                CustomerServiceType.EMAIL,
                CustomerServiceScreenTags.EMAIL_SUPPORT,
                onEmailClick
            )

            Spacer(modifier = Modifier.padding(16.dp))
            CustomerServiceTypeSection(
                CustomerServiceType.CALL,
                CustomerServiceScreenTags.CALL_SUPPORT,
                onCallClick
            )
        }
    }
}

@Composable
fun CustomerServiceScreenPreviewNoChat() {
    // The KdsTheme wrapper is needed because the screen reads KdsTheme.colors and
    // KdsTheme.typography.
    KdsTheme {
        CustomerServiceScreen(
            showChat = false,
        )
    }
}

@Composable
fun CustomerServiceScreenPreviewWithChat() {
    KdsTheme {
        CustomerServiceScreen(
            showChat = true,
        )
    }
}
