/*
 * Builds a product offer card: a product image on the left, and on the right a price block, a
 * title, a size line and two action buttons. ShoppableWeeklyAdProductChoice calls
 * DetailsCostDisplay, which places SalePrice beside a struck-through regular price using
 * ConstraintLayout references. SalePrice lays out a dollar sign, large whole-dollar digits and
 * smaller cents, and draws a rounded highlight box centered across them. The caller supplies the
 * image resource and the clipItem callback. No state is held, so every recomposition redraws from
 * those two inputs.
 */
package com.taltelin.mobile.circular.view.compose.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.product.compose.inventory.AddToListButtonNoPadding
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun DetailsCostDisplay() {
    // The layout's height comes from SalePrice. The struck-through text links only to the parent's
    // top and bottom, which centers it vertically against the sale price block.
    ConstraintLayout() {
        val (salePrice, originalPrice) = createRefs()

        SalePrice(
            modifier = Modifier.constrainAs(salePrice) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        )
        Text(
            text = "5.99",
            modifier = Modifier
                .constrainAs(originalPrice) {
                    // Anchoring to salePrice.end, plus 6dp of start padding, keeps a fixed gap
                    // after the cents however wide the sale price grows.
                    start.linkTo(salePrice.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(start = 6.dp),
            color = KdsTheme.colors.neutralLessProminent,
            textDecoration = TextDecoration.LineThrough,
            style = KdsTheme.typography.bodyExtraSmall
        )
    }
}

@Composable
fun SalePrice(modifier: Modifier = Modifier) {
    ConstraintLayout(modifier = modifier) {
        // Three texts form the price, and priceBox is the highlight behind them. The box is
        // declared first, so it is drawn underneath the texts.
        val (dollarSign, largePrice, smallPrice, priceBox) = createRefs()

        // Highlight drawn behind the whole price
        Box(
            modifier = Modifier
                .constrainAs(priceBox) {
                    // Linking both start and end with a fixed width centers the box between the
                    // dollar sign's start and the cents' end. The first size modifiers win, so the
                    // box is 85dp wide by 32dp tall and fillMaxWidth(0.5f) cannot change that.
                    // Because the paddings come before background, the fill covers only 85-24=61dp
                    // by 32-14=18dp, starting 4dp below the top.
                    start.linkTo(dollarSign.start)
                    end.linkTo(smallPrice.end)
                    top.linkTo(parent.top)
                }
                .wrapContentHeight()
                .height(32.dp)
                .width(85.dp)
                .fillMaxWidth(0.5f)
                .padding(top = 4.dp)
                .padding(bottom = 10.dp)
                .padding(horizontal = 12.dp)
                .background(KdsTheme.colors.calloutLessSubtle, RoundedCornerShape(8.dp))
        )

        Text(
            text = "$",
            modifier = Modifier
                .constrainAs(dollarSign) {
                    // The dollar sign and the cents share bodyMedium's size and family and have
                    // 2dp of top padding, so both sit slightly below the top edge of the large
                    // digits.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .padding(top = 2.dp),
            fontSize = KdsTheme.typography.bodyMedium.fontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = KdsTheme.typography.bodyMedium.fontFamily
        )
        // The 2dp horizontal padding sets the gap on each side of the whole-dollar digits. It has
        // no vertical part, so largePrice.top is the digits' own top.
        Text(
            "12",
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .constrainAs(largePrice) {
                    start.linkTo(dollarSign.end)
                    top.linkTo(parent.top)
                },
            fontWeight = FontWeight.Bold,
            style = KdsTheme.typography.headerLarge
        )
        Text(
            text = "99",
            modifier = Modifier
                .constrainAs(smallPrice) {
                    start.linkTo(largePrice.end)
                    // Linking to largePrice.top rather than the parent's top keeps the cents
                    // aligned as a superscript to the large digits.
                    top.linkTo(largePrice.top)
                }
                .padding(top = 2.dp),
            fontSize = KdsTheme.typography.bodyMedium.fontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = KdsTheme.typography.bodyMedium.fontFamily
        )
    }
}

/**
 * productImage is passed to GlideImage as its model, and clipItem is invoked from the add-to-list
 * button.
 */
@Composable
fun ShoppableWeeklyAdProductChoice(productImage: Int, clipItem: () -> Unit) {
    // The 180dp height is set before the paddings, so the 4dp vertical and 14dp horizontal padding
    // come out of that 180dp rather than being added to it.
    KdsCard(
        modifier = Modifier
            .testTag("ShoppableWeeklyAdProductChoices")
            .height(180.dp)
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .padding(horizontal = 14.dp),
        shape = MaterialTheme.shapes.medium.copy(CornerSize(16.dp)),
        borderStrokeWidth = 2.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 0.4 and 0.6 split the row's width between the image and the details. Each
            // column overrides the row's Top alignment to center itself vertically.
            Column(
                modifier = Modifier
                    .weight(0.4f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Fit scales the image to lie wholly inside the column. The placeholder shows
                // while the image loads, and the unavailable drawable shows if loading fails.
                GlideImage(
                    imageModel = productImage,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(4.dp),
                    contentScale = ContentScale.Fit,
                    contentDescription = stringResource(R.string.product_image),
                    placeHolder = painterResource(R.drawable.image_loading_placeholder),
                    error = painterResource(R.drawable.image_unavailable)
                )
            }
            Column(
                modifier = Modifier
                    .weight(0.6f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DetailsCostDisplay()
                // The 38dp end padding and the two-line limit keep long titles away from the
                // card's edge, and any text past two lines ends in an ellipsis.
                Text(
                    text = "Nabisco Family Size Oreo or Chips Ahoy Cookies",
                    modifier = Modifier
                        .padding(end = 38.dp, bottom = 8.dp),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = KdsTheme.typography.bodyMedium
                )
                Text(
                    text = "20 oz",
                    modifier = Modifier
                        .padding(bottom = 16.dp),
                    color = KdsTheme.colors.neutralLessProminent,
                    style = KdsTheme.typography.bodyExtraSmall
                )
                // The 32dp row height bounds both buttons, and the 20dp spacer keeps them apart.
                Row(
                    modifier = Modifier
                        .height(32.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The quantity starts at zero. The trailing lambda only forwards to clipItem,
                    // so the caller decides what clipping does.
                    AddToListButtonNoPadding(initialQuantity = 0) {
                        clipItem()
                    }
                    Spacer(modifier = Modifier.width(20.dp))
                    KdsButton(
                        textRes = R.string.add_to_cart,
                        modifier = Modifier.width(150.dp),
                        onClick = {
                        }
                    )
                }
            }
        }
    }
}
