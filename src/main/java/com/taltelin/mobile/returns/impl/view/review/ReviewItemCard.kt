/*
 * Renders one returnable item as a card on the refund review screen. The shared purchased-item
 * card gets the item's image, or an empty image when there is no URL, plus a column of refund
 * details from the private information composable. That column shows the refund total, quantity
 * wording, reason, an optional marketplace note and the bold description, in that order. A preview
 * builds a sample item and shows it inside the theme.
 */
package com.taltelin.mobile.returns.impl.view.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsSuperscriptPrice
import com.taltelin.design.compose.extensions.getTextColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.purchasehistory.model.isWeighted
import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemCard
import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemImage
import com.taltelin.mobile.returns.impl.R
import com.taltelin.mobile.returns.impl.view.common.PreviewData
import com.taltelin.mobile.returns.model.ReturnReason
import com.taltelin.mobile.returns.model.ReturnableItem

@Composable
fun RefundReviewItemCard(
    item: ReturnableItem
) {
    // The inventory slot gets an empty lambda, so nothing is drawn there on the review card.
    PurchasedItemCard(
        imageContent = {
            PurchasedItemImage(image = item.imageURL?.let { ImageResult.Url(it) } ?: ImageResult.none)
        },
        informationContent = {
            RefundReviewItemInformation(
                item = item
            )
        },
        inventoryContent = {},
        modifier = Modifier.padding(horizontal = 4.dp),
    )
}

@Composable
private fun RefundReviewItemInformation(
    item: ReturnableItem
) {
    Column(
        modifier = Modifier
            .semantics {
                // The title Text at the bottom clears its own semantics and keeps only a test tag,
                // so the description is exposed here on the column node.
                text = AnnotatedString(item.description)
                testTag = "Purchased Item Information"
            }
    ) {
        KdsSuperscriptPrice(
            currentPrice = item.refundTotal,
            componentSize = ComponentSize.COMPACT,
            modifier = Modifier.testTag("Purchased Item Price")
        )

        Spacer(modifier = Modifier.height(4.dp))

        // A null unit of measure makes the comparison false, so such items count as not weighted
        // and show a count.
        val isWeighted = item.unitOfMeasure?.isWeighted() == true
        val quantityText = if (isWeighted) {
            stringResource(R.string.refunds_weighted_text)
        } else {
            // The singular string is chosen only on exact equality. For example, 1.0 gives the
            // single form, while 2.0 or 0.5 give the multiple form. Weighted items skip both and
            // show fixed text.
            if (item.quantityToRefund == 1.0) {
                stringResource(R.string.refunds_quantity_text_single, item.quantityToRefund)
            } else {
                stringResource(R.string.refunds_quantity_text_multiple, item.quantityToRefund)
            }
        }
        Text(
            quantityText,
            color = KdsTheme.colors.getTextColorSecondary(),
            style = KdsTheme.typography.bodySmall
        )

        // If the reason is null, or it has no display resource, the literal "N/A" is passed into
        // the reason string.
        val refundReason = item.returnReason?.displayRes?.let { stringResource(it) } ?: "N/A"
        Text(
            stringResource(R.string.refund_reason_text, refundReason),
            color = KdsTheme.colors.getTextColorSecondary(),
            style = KdsTheme.typography.bodySmall
        )

        // The note line appears only for marketplace items. For other items the note is not shown
        // at all.
        if (item.isMarketplaceItem) {
            Text(
                text = stringResource(R.string.comments_label, item.note),
                color = KdsTheme.colors.getTextColorSecondary(),
                style = KdsTheme.typography.bodySmall
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = item.description,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.clearAndSetSemantics {
                testTag = "Purchased Item Title"
            },
            style = KdsTheme.typography.bodySmall
        )
    }
}

@Composable
private fun RefundReviewItemCardPreview() {
    // The data class copy changes the upc, then apply sets the mutable refund fields on that copy.
    // Quantity 2.0 makes the preview show the multiple-quantity string.
    val previewItem = PreviewData.fakeItem.copy(upc = "123").apply {
        quantityToRefund = 2.0
        returnReason = ReturnReason.DAMAGED_ITEM
        note = "The box was dented"
    }
    KdsTheme {
        RefundReviewItemCard(previewItem)
    }
}
