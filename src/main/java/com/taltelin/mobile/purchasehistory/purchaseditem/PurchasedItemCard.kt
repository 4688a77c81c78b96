package com.taltelin.mobile.purchasehistory.purchaseditem

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.R as CUICoreDimensions
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.KdsImage
import com.taltelin.design.compose.components.KdsInput
import com.taltelin.design.compose.components.KdsText
import com.taltelin.design.compose.semantics.InputSize
import com.taltelin.design.compose.semantics.KdsIconSemantics
import com.taltelin.design.compose.semantics.KdsImageSemantics
import com.taltelin.design.compose.semantics.KdsInputSemantics
import com.taltelin.design.compose.semantics.KdsTextSemantics
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Card layout with the header on top, then image beside information and inventory, then the
 * footer. Header and footer default to empty.
 */
@Composable
fun PurchasedItemCard(
    imageContent: @Composable RowScope.() -> Unit,
    informationContent: @Composable ColumnScope.() -> Unit,
    inventoryContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    headerContent: @Composable ColumnScope.() -> Unit = {},
    footerContent: @Composable ColumnScope.() -> Unit = {},
) {
    // Screen width in dp from the current configuration, so the gap is picked again when the
    // configuration changes.
    val width = LocalConfiguration.current.screenWidthDp

    // Gap steps down with screen width: wider than 400dp gets 16dp, 361 to 400dp gets 8dp, and
    // 360dp or less gets 4dp. For example, a 360dp screen gets 4dp and a 411dp screen gets 16dp.
    val spaceBetweenImageAndInformationFlex = when {
        width > 400 -> 16.dp
        width > 360 -> 8.dp
        else -> 4.dp
    }

    // Padding comes before the border, so the 8dp by 4dp margin lies outside the outline. The
    // border uses the same 16dp radius as the card shape so the outline follows the corners. With
    // zero elevation, the border is the only visible edge.
    KdsCard(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.commonDivider),
                RoundedCornerShape(16.dp)
            )
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = 0.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            headerContent()

            // The 16dp horizontal padding covers only the image and information area. The header
            // and footer stay full card width.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {

                // The image slot gets RowScope, so it can take a weight in this row, as the
                // preview does with 0.3.
                imageContent()

                Spacer(modifier = Modifier.width(spaceBetweenImageAndInformationFlex))

                // Information and inventory stack in their own column to the right of the image,
                // in that order.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    informationContent()

                    inventoryContent()

                }

            }

            footerContent()

        }
    }
}

@ExperimentalMaterialApi
@Preview(showBackground = false)
@Composable
private fun PurchasedItemCardPreview() {
    KdsTheme {

        PurchasedItemCard(
            headerContent = {
                KdsText(
                    semantics = KdsTextSemantics.headingSmallSerif(),
                    text = "Jan 8, 2019",
                    modifier = Modifier
                        .padding(start = dimensionResource(id = CUICoreDimensions.dimen.dimensionSpacerMedium))
                        .padding(top = dimensionResource(id = CUICoreDimensions.dimen.dimensionSpacerMedium))
                )
            },
            imageContent = {
                KdsImage(
                    semantics = KdsImageSemantics.defaultImage,
                    uri = "",
                    contentDescription = "img",
                    placeholderId = R.drawable.product_placeholder,
                    modifier = Modifier
                        .size(96.dp)
                        .weight(0.3F)
                )
            },
            informationContent = {
                KdsText(
                    semantics = KdsTextSemantics.bodySmallSemibold(),

                    modifier = Modifier
                        .weight(0.8F)
                        .padding(horizontal = dimensionResource(id = CUICoreDimensions.dimen.dimensionSpacerSmall)),
                    maxOfLines = 2,
                    text = "Organic Blueberries a ndfgdhdf ghdg gh"
                )
                KdsText(
                    semantics = KdsTextSemantics.bodyLargeReg(),
                    modifier = Modifier.padding(top = 8.dp,start = 8.dp, bottom = 8.dp  ),
                    text = "₹1.00"

                )
            },
            inventoryContent = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    KdsText(
                        semantics = KdsTextSemantics.bodyLargeReg().withTextColor(colorResource(id = R.color.commonQuantityAndReOrder)),
                        modifier = Modifier.padding(end = dimensionResource(id = CUICoreDimensions.dimen.dimensionSpacerXSmall)),
                        text = "Qty"
                    )
                    // A read-only quantity field with no-op callbacks, used only for the preview.
                    KdsInput(
                        modifier = Modifier.widthIn(min = 68.dp),
                        value = "0",
                        readOnly = true,
                        style = KdsInputSemantics.quantityInputStyle(InputSize.Small),
                        endIcon = KdsIconSemantics.defaultIconSemantics,
                        endIconDrawableId = R.drawable.nav_icon_kds_ic_chevron_down,
                        onTapEndIcon = { },
                        onValueChange = { },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                        ),
                        onTextFieldTap = { },
                    )
                }
            },

            )
    }

}
