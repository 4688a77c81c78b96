/*
 * Renders one line of secondary text for a purchased item, showing the quantity and unit, the unit
 * price and an optional approximation marker. The visible text is built from string resources and
 * priceString, and its accessibility description is derived from that same text by two regex
 * replacements.
 */
package com.taltelin.mobile.purchasehistory.purchaseditem

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import com.taltelin.design.compose.extensions.getTextColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString

@Composable
fun QuantityByPriceRow(
    quantity: Double,
    unitOfMeasure: String?,
    unitPricePaid: Double,
    hasEstimatedUnitPricePaid: Boolean,
    modifier: Modifier = Modifier
) {
    val displayString = buildAnnotatedString {
        // Each items and items without a unit use the "each" format;
        // any other unit (lb, oz, etc...) uses the weighted format.
        append(
            unitOfMeasure?.run {
                // The set check is case-sensitive, so a lowercase "ea" takes the weighted branch.
                // A null unit falls through to the each format below.
                if (setOf("EA", "EACH").contains(unitOfMeasure)) {
                    stringResource(
                        id = R.string.item_details_unit_price_each,
                        quantity
                    )
                } else {
                    stringResource(
                        id = R.string.item_details_unit_price_weighted,
                        quantity,
                        unitOfMeasure
                    )
                }
            } ?: stringResource(
                R.string.item_details_unit_price_each,
                quantity
            )
        )

        append(" ")

        append(
            priceString(
                unitPricePaid
            )
        )

        append(" ")

        append(stringResource(R.string.item_details_unit_each))

        // The approximation suffix is added, after a space, only when the unit price paid is
        // estimated.
        if (hasEstimatedUnitPricePaid) {
            append(" ")

            append(stringResource(R.string.item_details_unit_approx))
        }
    }

    Text(
        style = KdsTheme.typography.bodyExtraSmall,
        color = KdsTheme.colors.getTextColorSecondary(),
        modifier = modifier
            .semantics {
                // The inner replacement runs first, turning the first "x" into "at". The first
                // match of "ea" plus any one following character in that result then becomes
                // "each".
                contentDescription = "ea.".toRegex().replaceFirst(
                    "x".toRegex().replaceFirst(displayString, "at"),
                    "each"
                )
            },
        text = displayString
    )
}

@Composable
private fun QuantityByPriceRowPreview() {
    KdsTheme {
        // "LB" is not in the each set, so the preview shows the weighted format with the
        // approximation suffix.
        QuantityByPriceRow(
            quantity = 2.0,
            unitOfMeasure = "LB",
            unitPricePaid = 3.99,
            hasEstimatedUnitPricePaid = true
        )
    }
}
