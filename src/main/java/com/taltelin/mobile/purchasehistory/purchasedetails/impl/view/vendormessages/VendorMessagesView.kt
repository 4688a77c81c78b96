/*
 * Renders one inline informative message for each conversation, in list order, and each message
 * carries a view-messages link. The label depends on the conversation's seller message count: a
 * positive count names both the count and the seller, and any other count shows an alert naming
 * only the seller. Tapping a link passes that message's own conversation back through onClick.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.vendormessages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.model.From
import com.taltelin.mobile.vendorinbox.model.FromType
import com.taltelin.mobile.vendorinbox.model.Seller
import com.taltelin.mobile.vendorinbox.model.VendorInboxMessage

import java.time.ZonedDateTime

/**
 * An empty list emits nothing. No container of its own is added, so the caller sets how the
 * messages stack, as the preview's Column does.
 */
@Composable
internal fun VendorMessagesView(
    conversations: List<Conversation>,
    onClick: (Conversation) -> Unit,
) {
    conversations.forEach { conversation ->
        KdsInlineMessage(
            label = when {
                // Example: with a count of 3 and seller Store1, the string gets 3 and Store1. A
                // count of 0 falls through to the alert branch.
                conversation.numberOfSellerMessages > 0 -> {
                    stringResource(
                        id = R.string.my_purchases_vendor_inbox_you_have_messages,
                        conversation.numberOfSellerMessages,
                        conversation.seller.name
                    )
                }

                else -> {
                    stringResource(
                        id = R.string.my_purchases_vendor_inbox_alert_message,
                        conversation.seller.name
                    )
                }
            },
            modifier = Modifier
                .padding(8.dp),
            linkDisplay = stringResource(id = R.string.my_purchases_vendor_inbox_view_messages),
            onLinkClicked = { onClick(conversation) },
            style = KdsMessageStyle.NON_INTERACTIVE_INFORMATIVE_SUBTLE_FILL,
        )
    }
}

@Preview
@Composable
private fun VendorMessagesViewPreview() {
    KdsTheme {
        Column {
            // The trailing empty lambda is onClick, so link taps in the preview do nothing.
            VendorMessagesView(
                conversations = listOf(
                    Conversation(
                        "123",
                        Seller("Store1"),
                        listOf(
                            VendorInboxMessage(
                                ZonedDateTime.now(),
                                "1",
                                From("Seller", FromType.SHOP_USER)
                            )
                        )
                    )
                )
            ) { }
        }
    }
}
