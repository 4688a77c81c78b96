/*
 * Builds the text column of a purchase history row from any Data implementation: a superscript
 * price, then a quantity-by-price line, then the bold title. View only reads Data properties, so
 * the caller owns all formatting inputs. The title is exposed as the column node's semantic text,
 * while the title Text clears its own semantics. Each part also carries its own test tag.
 */
package com.taltelin.mobile.purchasehistory.purchaseditem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.KdsSuperscriptPrice
import com.taltelin.design.compose.theme.KdsTheme

/**
 * A composable that displays product information in a purchase history row.
 */
object PurchasedItemInformation {

    /**
     * Read-only inputs for View. Prices and quantity are Doubles passed straight to the price
     * components. unitOfMeasure may be null and is forwarded unchanged to QuantityByPriceRow.
     */
    interface Data {
        val showAboutTotalPrice: Boolean
        val totalPricePaid: Double
        val totalSavings: Double
        val quantity: Double
        val unitOfMeasure: String?
        val unitPricePaid: Double
        val hasEstimatedUnitPricePaid: Boolean
        val title: String
    }

    @Composable
    fun View(
        item: Data
    ) {
        val rowModifier = Modifier
            .semantics {
                // The column's semantics carry the title as text together with the INFORMATION
                // tag, so tests and accessibility find the title on the column node.
                text = AnnotatedString(item.title)
                testTag = PurchasedItemViewTags.INFORMATION
            }

        Column(
            modifier = rowModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The original price is derived as paid plus savings: 8.50 paid with 1.50 saved shows
            // 10.00 as the original. With zero savings, both prices are equal.
            KdsSuperscriptPrice(
                currentPrice = item.totalPricePaid,
                originalPrice = item.totalPricePaid + item.totalSavings,
                modifier = Modifier.testTag(PurchasedItemViewTags.PRICE),
                showAbout = item.showAboutTotalPrice,
                componentSize = ComponentSize.COMPACT
            )
            // Gap between the price and the quantity line is 4 dp. The title below gets a wider 8
            // dp gap.
            val spacerHeight = 4.dp
            Spacer(Modifier.height(spacerHeight))
            QuantityByPriceRow(
                quantity = item.quantity,
                unitOfMeasure = item.unitOfMeasure,
                unitPricePaid = item.unitPricePaid,
                hasEstimatedUnitPricePaid = item.hasEstimatedUnitPricePaid,
                modifier = Modifier.testTag(PurchasedItemViewTags.QUANTITY_BY_PRICE)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = item.title,
                modifier = Modifier.clearAndSetSemantics {
                    testTag = PurchasedItemViewTags.TITLE
                },
                style = KdsTheme.typography.bodySmall,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
