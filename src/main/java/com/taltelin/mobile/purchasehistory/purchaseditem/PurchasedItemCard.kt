/*
 * Builds a bordered, rounded purchased-item card from caller-supplied slots. The header sits on
 * top, then a row with the image beside a column holding the information and then the inventory
 * content, then the footer. The gap between image and information depends on the current screen
 * width in dp.
 */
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.components.KdsCard

@Composable
fun PurchasedItemCard(
    imageContent: @Composable RowScope.() -> Unit,
    informationContent: @Composable ColumnScope.() -> Unit,
    inventoryContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    headerContent: @Composable ColumnScope.() -> Unit = {},
    footerContent: @Composable ColumnScope.() -> Unit = {},
) {
    // Read from the current configuration, so the gap follows screen width changes on
    // recomposition.
    val width = LocalConfiguration.current.screenWidthDp

    // Strict thresholds: 420dp gives 16.dp, exactly 400dp gives 8.dp, 380dp gives 8.dp, and
    // exactly 360dp falls to 4.dp.
    val spaceBetweenImageAndInformationFlex = when {
        width > 400 -> 16.dp
        width > 360 -> 8.dp
        else -> 4.dp
    }

    // Padding comes before border, so the border is drawn inside the 8/4dp outer spacing. The card
    // shape uses the same 16dp radius so the border follows its corners.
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


            // Header and footer default to empty lambdas, which render nothing.
            headerContent()

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {

                imageContent()

                Spacer(modifier = Modifier.width(spaceBetweenImageAndInformationFlex))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    informationContent()

                    // Placed directly under the information content in the same column, sharing
                    // its width beside the image.
                    inventoryContent()

                }

            }

            footerContent()

        }
    }
}

