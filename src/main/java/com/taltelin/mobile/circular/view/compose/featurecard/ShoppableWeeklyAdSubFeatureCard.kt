/*
 * Renders a fixed-height, clickable weekly-ad card. ShoppableWeeklyAdSubFeatureCard supplies the
 * card frame and tap handler, then passes its flags to SubFeatureCardBody. The body splits the row
 * at a half-width guideline, with the product image on the left and SubFeatureCardDetails on the
 * right, and draws a pair of concentric circles pinned to the end edge. The usda flag only adds an
 * overlay on the image, while bogo, whenYouBuy and dollarPlus pick the tag and price display. No
 * state is kept, so every recomposition rebuilds the layout from the parameters alone.
 */
package com.taltelin.mobile.circular.view.compose.featurecard

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.circular.view.compose.omnicard.Tag
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardBogoCostDisplay
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardCentCostDisplay
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardDollarCostDisplay
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardWhenYouBuyCostDisplay
import com.skydoves.landscapist.glide.GlideImage
import com.taltelin.mobile.R

@Composable
fun SubFeatureCardBody(
    bogo: Boolean,
    whenYouBuy: Boolean,
    usda: Boolean,
    dollarPlus: Boolean,
    @DrawableRes productImage: Int
) {
    // Both colors are resolved during composition and captured by the Canvas draw lambda below,
    // where the white one forms a ring around the callout circle.
    val circleColor = KdsTheme.colorPalette.calloutPalette.lessSubtleLight
    val whiteColor = KdsTheme.colors.textColorPrimaryInverse

    ConstraintLayout {

        val (illustration, productDetails, imageContainer) = createRefs()
        // At fraction 0.5 the image box ends and the details box starts at the same line, so the
        // two share the layout's width equally.
        val centerVerticalGuideline = createGuidelineFromStart(fraction = 0.5f)

        // Linking both top and bottom to the parent centers this box vertically within the card.
        Box(modifier = Modifier
            .constrainAs(imageContainer) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(centerVerticalGuideline)
            }) {

            // The drawable resource id is the image model. The placeholder shows while it loads,
            // and the unavailable drawable shows if loading fails.
            GlideImage(
                imageModel = productImage,
                contentDescription = stringResource(id = R.string.product_image),
                modifier = Modifier.fillMaxSize().padding(4.dp).align(Alignment.Center),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                placeHolder = painterResource(R.drawable.image_loading_placeholder),
                error = painterResource(R.drawable.image_unavailable),
            )
            // This is emitted after the product image, so it stacks on top of it in the Box. It is
            // anchored bottom-start and pushed 50dp inward by its start padding.
            if (usda) {
                GlideImage(
                    imageModel = "https://www.ams.usda.gov/sites/default/files/media/Choice.png",
                    contentDescription = stringResource(id = R.string.usda),
                    modifier = Modifier
                        .wrapContentHeight().height(35.dp)
                        .align(Alignment.BottomStart)
                        .padding(start = 50.dp, bottom = 3.dp),
                    alignment = Alignment.BottomStart,
                    contentScale = ContentScale.Fit,
                    placeHolder = painterResource(R.drawable.image_loading_placeholder),
                )
            }
        }

        // The Canvas has a fixed size and only an end constraint, so it hugs the end edge. It is
        // emitted between the image box and the details box, so it paints over the former and
        // under the latter wherever they overlap.
        Canvas(modifier = Modifier.size(265.dp, 242.dp).constrainAs(illustration) {
            end.linkTo(parent.end)
        }) {

            // The white circle has radius 500 and the callout circle has radius 480 on the same
            // center, so only a 20px white ring stays visible. Drawing the smaller circle first
            // would let the white one cover it.
            drawCircle(
                color = whiteColor,
                radius = 500F,
                center = Offset(690F, 260F)
            )
            drawCircle(
                color = circleColor,
                radius = 480F,
                center = Offset(690F, 260F)
            )

        }

        // This mirrors the image box on the other side of the guideline, with 8dp of top padding.
        Box(modifier = Modifier.constrainAs(productDetails) {
            start.linkTo(centerVerticalGuideline)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }.padding(0.dp, 8.dp, 0.dp, 0.dp)) {
            SubFeatureCardDetails(
                bogo = bogo,
                whenYouBuy = whenYouBuy,
                dollarPlus = dollarPlus
            )
        }

    }
}

@Composable
fun ShoppableWeeklyAdSubFeatureCard(
    modifier: Modifier = Modifier,
    bogo:Boolean = false,
    whenYouBuy:Boolean = false,
    usda:Boolean = false,
    dollarPlus:Boolean = false,
    @DrawableRes productImage: Int = R.drawable.kds_accent_icons_cereal,
    detailNav: () -> Unit
) {

    // The caller's modifier is applied first. Because clickable comes after padding, the 4dp outer
    // padding is not part of the tap area.
    KdsCard(
        modifier = modifier
            .testTag("featureCard")
            .height(154.dp)
            .fillMaxWidth()
            .padding(4.dp)
            .clickable(
                onClick = {
                    detailNav()
                },
            ),
        elevation = 4.dp,
        shape = MaterialTheme.shapes.medium.copy(CornerSize(16.dp)),) {

        Column {
            SubFeatureCardBody(
                bogo = bogo,
                whenYouBuy = whenYouBuy,
                usda = usda,
                dollarPlus = dollarPlus,
                productImage = productImage,
            )
        }
    }
}

@Composable
fun SubFeatureCardDetails(
    bogo:Boolean,
    whenYouBuy:Boolean,
    dollarPlus:Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Precedence is bogo, then whenYouBuy, then dollarPlus. For example, bogo=true with
        // dollarPlus=true shows only the BOGO tag and the bogo display. dollarPlus only chooses
        // between the dollar and cent displays when both other flags are false.
        if (bogo){
            Tag(
                backgroundColor = colorResource(R.color.kds_ink_color_callout_50),
                fontColor = colorResource(R.color.bogo_text),
                text = "BOGO"
            )
            OmniCardBogoCostDisplay()
        } else if (whenYouBuy){
            Tag(
                fontColor = colorResource(R.color.kds_surface_color_action_900),
                backgroundColor = colorResource(R.color.kds_surface_color_action_50),
                text = "When You Buy 3"
            )
            OmniCardWhenYouBuyCostDisplay()
        } else {
            if (dollarPlus){
                OmniCardDollarCostDisplay()
            } else {
                OmniCardCentCostDisplay()
            }
        }

        // The width is capped at 150dp and the text is cut to two lines with an ellipsis. The
        // style mixes the body-extra-small size with the header-extra-small weight.
        Text(
            modifier = Modifier.requiredWidthIn(max = 150.dp),
            text = "Top Quality Ground Beef Burger Raised In The Finest of Farms",
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                fontSize = KdsTheme.typography.bodyExtraSmall.fontSize,
                fontWeight = KdsTheme.typography.headerExtraSmall.fontWeight)
        )

        // This label is shown under every price variant, whatever the flags.
        Text(
            text = "with card",
            style = KdsTheme.typography.bodyExtraSmall
        )
    }
}
