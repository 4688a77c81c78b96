/*
 * Renders the item-details block of an invoice e-receipt with Compose: a header, a fixed gap, then
 * one row per item in list order, all inside the shared section container. The header gets the
 * caller's itemCount rather than items.size, so the two values are passed separately and are not
 * checked against each other. A preview draws the section inside the theme with two sample items.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptItemDetails
import com.taltelin.mobile.purchasehistory.ereceipt.common.ItemDetailsHeader
import com.taltelin.mobile.purchasehistory.ereceipt.common.LineItemRow
import com.taltelin.mobile.purchasehistory.ereceipt.common.SectionColumn

@Composable
public fun InvoiceItemDetailsSection(itemCount: Int, items: List<EReceiptItemDetails>) {
    SectionColumn {
        ItemDetailsHeader(itemCount)
        // 16 dp separates the header from the first row, while the rows below are 12 dp apart,
        // since spacedBy adds space only between children.
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty list leaves this Column empty while the header still appears; rows carry no
            // key, so they are tracked by position.
            items.forEach { itemDetails ->
                LineItemRow(item = itemDetails)
            }
        }
    }
}

@Preview
@Composable
private fun ItemDetailsPreview() {
    KdsTheme {
        // itemCount of 2 matches the two samples, and the second has a null unitOfMeasure, so the
        // preview shows items with and without one.
        InvoiceItemDetailsSection(
            itemCount = 2,
            items = listOf(
                EReceiptItemDetails(
                    upc = "link1",
                    description = "Full Description #1",
                    customerFacingSize = "ShortDescription #1",
                    unitOfMeasure = "EA",
                    quantity = 1.0,
                    originalUnitPrice = 1.99,
                    unitPricePaid = 1.99,
                    totalPriceDisplayed = 1.99,
                    hasEstimatedUnitPricePaid = false,
                    priceModifiers = emptyList(),
                    isWeighted = false,
                ),
                EReceiptItemDetails(
                    upc = "link2",
                    description = "Full Description #2",
                    customerFacingSize = "ShortDescription #2",
                    unitOfMeasure = null,
                    quantity = 1.0,
                    originalUnitPrice = 5.99,
                    unitPricePaid = 5.99,
                    totalPriceDisplayed = 5.99,
                    hasEstimatedUnitPricePaid = false,
                    priceModifiers = emptyList(),
                    isWeighted = false,
                ),
            ),
        )
    }
}
