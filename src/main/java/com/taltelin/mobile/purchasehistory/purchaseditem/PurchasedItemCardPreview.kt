/*
 * Preview of PurchasedItemCard that fills its header, image, information and inventory slots with
 * design-system components and fixed sample values. This lets the card's layout be seen without
 * real purchase data. Nothing in it holds state, and every input callback is empty, so tapping or
 * typing changes nothing. The header padding is applied as two chained calls, start then top,
 * which adds the same medium spacer on both sides.
 */
package com.taltelin.mobile.purchasehistory.purchaseditem

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.R as CUICoreDimensions
import com.taltelin.design.compose.components.KdsImage
import com.taltelin.design.compose.components.KdsInput
import com.taltelin.design.compose.components.KdsText
import com.taltelin.design.compose.semantics.InputSize
import com.taltelin.design.compose.semantics.KdsIconSemantics
import com.taltelin.design.compose.semantics.KdsImageSemantics
import com.taltelin.design.compose.semantics.KdsInputSemantics
import com.taltelin.design.compose.semantics.KdsTextSemantics
import com.taltelin.design.compose.theme.KdsTheme

// The preview of PurchasedItemCard, moved here from PurchasedItemCard.kt: it calls the design system's
// KdsText, KdsImage and KdsInput semantics components, which the build lacks, so this file stays out of it.
@ExperimentalMaterialApi
@Preview(showBackground = false)
@Composable
private fun PurchasedItemCardPreview() {
    // The theme wrapper lets the Kds components resolve the design system's semantics, type and
    // colors.
    KdsTheme {

        // imageContent and informationContent call Modifier.weight, so PurchasedItemCard must run
        // those slots in a Row or Column scope. Each weight (0.3 for the image, 0.8 for the name)
        // shares space only with siblings in the same slot's scope. In the information slot,
        // maxOfLines = 2 cuts the product name off after two lines. The price text keeps its
        // natural size and uses fixed 8 dp padding instead of the dimension resources used
        // elsewhere.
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
                    // The label's color comes from the commonQuantityAndReOrder color resource,
                    // laid over bodyLargeReg by withTextColor. Its extra-small end padding keeps
                    // it apart from the quantity input beside it.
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
