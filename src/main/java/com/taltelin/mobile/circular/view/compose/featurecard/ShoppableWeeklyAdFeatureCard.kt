/*
 * Renders a clickable weekly-ad feature card. The card has a product image on top, a colored band
 * below it, a two-tone circle that overlaps the band, and price details placed inside the circle.
 * ShoppableWeeklyAdFeatureCard sizes the card and sets its shape, then passes its flags to
 * FeatureCardBody. FeatureCardBody positions the pieces through ConstraintLayout references and
 * hands the price flags on to FeatureCardDetails. The left flag mirrors the layout: it shifts the
 * circle center and the details padding, and it moves the USDA badge to the other corner.
 */
package com.taltelin.mobile.circular.view.compose.featurecard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.foundation.shape.CornerSize
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.view.compose.omnicard.Tag
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardBogoCostDisplay
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardCentCostDisplay
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardDollarCostDisplay
import com.taltelin.mobile.circular.view.compose.omnicard.costDisplays.OmniCardWhenYouBuyCostDisplay
import com.skydoves.landscapist.glide.GlideImage

/**
 * The fixed 340.dp height matches the two 170.dp rows stacked in FeatureCardBody. detailNav runs
 * on every click anywhere inside the padded card.
 */
@Composable
fun ShoppableWeeklyAdFeatureCard(
    modifier: Modifier,
    backgroundColor: Color,
    bogo: Boolean = false,
    whenYouBuy: Boolean = false,
    usda: Boolean = false,
    dollarPlus: Boolean = false,
    left: Boolean = true,
    productImage: Int = R.drawable.kds_accent_icons_cereal,
    detailNav: ()->Unit,
) {
    // Modifiers apply in order, so clickable comes after the 4.dp padding and taps on that outer
    // padding strip do not trigger detailNav.
    val cardModifier =  modifier
        .testTag("featureCard")
        .height(340.dp)
        .fillMaxWidth()
        .padding(4.dp).clickable(onClick = { detailNav() })



    // The medium theme shape is copied with a single CornerSize, which sets all four corners to
    // 16.dp.
    KdsCard(cardModifier,shape = MaterialTheme.shapes.medium.copy(CornerSize(16.dp)), elevation = 4.dp) {
        Column {
            FeatureCardBody(backgroundColor, bogo, whenYouBuy, usda, dollarPlus, left, productImage)
        }
    }
}

/**
 * The brand-color default applies only when a caller omits backgroundColor;
 * ShoppableWeeklyAdFeatureCard always passes its own.
 */
@Composable
fun FeatureCardBody(
    backgroundColor: Color = colorResource(id = R.color.kds_ink_color_brand_50),
    bogo: Boolean,
    whenYouBuy: Boolean,
    usda: Boolean,
    dollarPlus: Boolean,
    left: Boolean,
    productImage: Int,
) {
    ConstraintLayout {
        val (image, background, circle, details) = createRefs()
        // Both colors are captured as locals so the Canvas draw lambda below works with plain
        // values.
        val accent = KdsTheme.colorPalette.calloutPalette.lessSubtleLight
        val inverse = KdsTheme.colors.textColorPrimaryInverse
        Box(
            modifier = Modifier
                .height(170.dp)
                .constrainAs(image) {
                    // Linking both start and end centers the image box horizontally at the top of
                    // the parent.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            // ContentScale.Fit keeps the image's aspect ratio inside the box. The placeholder
            // shows while loading, and the error drawable shows if loading fails.
            GlideImage(
                imageModel = productImage,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp)
                    .align(Alignment.Center),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                contentDescription = stringResource(R.string.product_image),
                placeHolder = painterResource(id = R.drawable.image_loading_placeholder),
                error = painterResource(id = R.drawable.image_unavailable)
            )
            // The badge goes in the bottom corner away from the side the circle is shifted toward.
            // With left=true it sits at BottomEnd; otherwise at BottomStart. With usda=false no
            // badge is drawn.
            if (usda && left) {
                GlideImage(
                    imageModel = "https://www.ams.usda.gov/sites/default/files/media/Choice.png",
                    modifier = Modifier
                        .wrapContentHeight()
                        .height(35.dp)
                        .align(Alignment.BottomEnd)
                        .padding(end = 3.dp, bottom = 3.dp),
                    alignment = Alignment.BottomEnd,
                    contentScale = ContentScale.Fit,
                    contentDescription = stringResource(R.string.usda),
                    placeHolder = painterResource(id = R.drawable.image_loading_placeholder),
                )
            } else if (usda) {
                GlideImage(
                    imageModel = "https://www.ams.usda.gov/sites/default/files/media/Choice.png",
                    modifier = Modifier
                        .wrapContentHeight()
                        .height(35.dp)
                        .align(Alignment.BottomStart)
                        .padding(start = 3.dp, bottom = 3.dp),
                    alignment = Alignment.BottomStart,
                    contentScale = ContentScale.Fit,
                    contentDescription = stringResource(R.string.usda),
                    placeHolder = painterResource(id = R.drawable.image_loading_placeholder),
                )
            }
        }
        // Linking this band's top to image.bottom stacks it directly under the image. Together
        // they fill the 340.dp card height.
        Box(
            modifier = Modifier
                .height(170.dp)
                .fillMaxWidth()
                .background(backgroundColor)
                .constrainAs(background) {
                    top.linkTo(image.bottom)
                }
        )
        // The canvas is 200.dp square and anchored at the parent's start and the band's top. The
        // circles below are drawn in pixels, so their size relative to this canvas depends on
        // screen density.
        Canvas(
            modifier = Modifier
                .size(200.dp)
                .constrainAs(circle) {
                    start.linkTo(parent.start)
                    top.linkTo(background.top)
                }
        ) {
            // The outer inverse circle is drawn first and the accent circle second, so the accent
            // covers all but a 20-pixel ring (340 - 320). Swapping the order would hide the
            // accent. When left is false, the center moves 130 pixels right (390 vs 260).
            if (left) {
                drawCircle(
                    color = inverse,
                    radius = 340F,
                    center = Offset(260F, 260F)
                )
                drawCircle(
                    color = accent,
                    radius = 320F,
                    center = Offset(260F, 260F)
                )
            } else {
                drawCircle(
                    color = inverse,
                    radius = 340F,
                    center = Offset(390F, 260F)
                )
                drawCircle(
                    color = accent,
                    radius = 320F,
                    center = Offset(390F, 260F)
                )
            }
        }
        // Linking top and bottom to the circle's edges centers the details vertically on the
        // canvas. The start edge stays aligned with the circle's start.
        Box(
            modifier = Modifier.constrainAs(details) {
                start.linkTo(circle.start)
                top.linkTo(circle.top)
                bottom.linkTo(circle.bottom)
            }
        ) {
            // The start padding follows the circle's shift: 20.dp when left, 60.dp otherwise. The
            // 60.dp bottom padding raises the column above the vertical center.
            if (left) {
                Column(
                    Modifier.padding(
                        start = 20.dp,
                        bottom = 60.dp
                    )
                ) {
                    FeatureCardDetails(bogo, whenYouBuy, dollarPlus)
                }
            } else {
                Column(
                    Modifier.padding(
                        start = 60.dp,
                        bottom = 60.dp
                    )
                ) {
                    FeatureCardDetails(bogo, whenYouBuy, dollarPlus)
                }
            }

        }
    }
}

@Composable
fun FeatureCardDetails(
    bogo: Boolean,
    whenYouBuy: Boolean,
    dollarPlus: Boolean,
) {

    // Only one cost display is shown, and precedence is bogo, then whenYouBuy, then dollarPlus
    // versus cent. For example, bogo=true with whenYouBuy=true shows only the BOGO tag and
    // display. With all three false, the cent display is chosen.
    if (bogo) {
        val tagColor: Color = colorResource(id = R.color.kds_ink_color_callout_50)
        Tag(
            fontColor = colorResource(id = R.color.bogo_text),
            backgroundColor = tagColor,
            text = "BOGO"
        )
        OmniCardBogoCostDisplay()

    } else if (whenYouBuy) {
        Tag(
            fontColor = colorResource(id = R.color.kds_surface_color_action_900),
            backgroundColor = colorResource(id = R.color.kds_surface_color_action_50),
            text = "When You Buy 3"
        )
        OmniCardWhenYouBuyCostDisplay()
    } else {
        // the item is dollar or cent only if all above is false

        if (dollarPlus) {
            OmniCardDollarCostDisplay()
        } else {
            OmniCardCentCostDisplay()
        }
    }
    // The name is capped at 110.dp and one line, with an ellipsis beyond that. Its style mixes the
    // font size of bodyExtraSmall with the weight of headerExtraSmall.
    Text(
        text = "Seedless Incredibly Tasty Grapes ",
        modifier = Modifier.requiredWidthIn(max = 110.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            fontSize = KdsTheme.typography.bodyExtraSmall.fontSize,
            fontWeight = KdsTheme.typography.headerExtraSmall.fontWeight
        )
    )
    // This line is shown under every cost display, whatever the flags.
    Text(
        text = "with card",
        style = KdsTheme.typography.bodyExtraSmall
    )
}
