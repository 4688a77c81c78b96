/*
 * Renders one e-receipt line item as a vertical stack: a bold name with the total price, a
 * unit-pricing line, one row per price modifier, and the UPC. LineItemRow sets this order and
 * hands the same item to the private row composables, which only read it. Prices are formatted
 * through priceString. The pricing line is built as an annotated string so that a changed unit
 * price can be shown struck through.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptItemDetails
import com.taltelin.mobile.purchasehistory.ereceipt.R
import com.taltelin.mobile.purchasehistory.purchasedetails.model.PriceModifier

@Composable
internal fun LineItemRow(item: EReceiptItemDetails) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Falls back to the UPC when the item has no description
        val nameSize = item.description?.let { description ->
            listOfNotNull(description, item.customerFacingSize).joinToString(", ")
        }
        // With description "Milk" and size "1 gal", the header reads "Milk, 1 gal"; a null size
        // leaves just "Milk".
        LineItemHeaderRow(nameSize ?: item.upc, item.totalPriceDisplayed)
        LineItemPricingRow(item)
        // Modifiers render in list order, and an empty list adds no rows.
        item.priceModifiers.forEach {
            PriceModifierRow(it)
        }
        Text(
            text = stringResource(R.string.item_details_upc, item.upc),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            style = KdsTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun LineItemHeaderRow(nameSize: String, displayPrice: Double) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f lets the name take the remaining width and wrap, which keeps the price and the
        // 16dp gap on the right.
        Text(
            text = nameSize,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.width(16.dp))
        Text(priceString(displayPrice))
    }
}

@Composable
private fun LineItemPricingRow(item: EReceiptItemDetails) {
    val annotatedString = buildAnnotatedString {
        val unitOfMeasure = item.unitOfMeasure
        // The weighted wording needs both the flag and a unit; a weighted item with no unit falls
        // back to the per-each wording.
        val quantity = if (unitOfMeasure != null && item.isWeighted) {
            stringResource(R.string.item_details_unit_price_weighted, item.quantity, unitOfMeasure)
        } else {
            stringResource(R.string.item_details_unit_price_each, item.quantity)
        }
        append(quantity)
        append(" ")
        append(priceString(item.unitPricePaid))
        // The original price is struck through only when it differs from the paid price, and an
        // exact Double comparison decides this.
        if (item.unitPricePaid != item.originalUnitPrice) {
            append(" ")
            withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                append(priceString(item.originalUnitPrice))
            }
        }
        append(" ")
        append(stringResource(R.string.item_details_unit_each))
        // The approximate label goes last, after the per-each label.
        if (item.hasEstimatedUnitPricePaid) {
            append(" ")
            append(stringResource(R.string.item_details_unit_approx))
        }
    }
    Text(
        annotatedString,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
    )
}

@Composable
private fun PriceModifierRow(modifier: PriceModifier) {
    // Each modifier is shown as "description: price", with the amount formatted by priceString.
    val priceString = priceString(modifier.amount)
    Text(
        text = "${modifier.description}: $priceString",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp)
    )
}
