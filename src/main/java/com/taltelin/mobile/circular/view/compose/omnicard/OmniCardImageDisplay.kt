package com.taltelin.mobile.circular.view.compose.omnicard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.pharmacy.core.util.capitalizeWords
import com.skydoves.landscapist.glide.GlideImage

/**
 * The image and badges section of the OmniCard
 *
 * @param backgroundColor: The background color of the image
 * @param bogo: Boolean indicating if the offer is a BOGO deal
 * @param whenYouBuy: Boolean indicating if the offer is a When You Buy deal
 * @param coupon: Boolean indicating if the offer is a coupon
 * @param usda: Boolean indicating if the image should have the USDA flag
 * @param image: The drawable resource id of the image
 */
@Composable
fun OmniCardImageDisplay(
    backgroundColor: Color = colorResource(R.color.kds_ink_color_brand_100),
    bogo: Boolean,
    whenYouBuy: Boolean,
    usda: Boolean,
    coupon: Boolean = false,
    image: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Children of this Box are drawn in declaration order, so the image sits over the panel,
        // and tags and the USDA mark sit over the image.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Modifier order sets the size: the 10dp top padding comes before the 54dp height, so
            // the box is 64dp tall, and the background is drawn last so only the inner 54dp is
            // coloured, inset 6dp on each side. The 70dp image below is taller than this panel, so
            // it spills past the coloured area.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .wrapContentHeight()
                    .height(54.dp)
                    .padding(horizontal = 6.dp)
                    .wrapContentWidth()
                    .fillMaxWidth()
                    .background(backgroundColor, RoundedCornerShape(8.dp))
            )
            GlideImage(
                imageModel = image,
                contentDescription = stringResource(R.string.product_image),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
                error = painterResource(id = R.drawable.image_unavailable),
                placeHolder = painterResource(id = R.drawable.image_loading_placeholder)
            )
            // All tags share the top-start corner and the same 20dp offset. If several flags are
            // true they land in the same place, and the later one (coupon) covers the earlier
            // ones.
            if (bogo) {
                Tag(
                    backgroundColor = colorResource(R.color.kds_surface_color_callout_50),
                    fontColor = colorResource(R.color.bogo_text),
                    modifier = Modifier.padding(top = 20.dp),
                    text = stringResource(R.string.bogo)
                )
            }
            if (whenYouBuy) {
                Tag(
                    backgroundColor = colorResource(R.color.kds_surface_color_action_50),
                    fontColor = colorResource(R.color.kds_ink_color_action_900),
                    modifier = Modifier.padding(top = 20.dp),
                    text = stringResource(R.string.when_you_buy_3)
                )
            }
            if (coupon) {
                Tag(
                    backgroundColor = colorResource(R.color.kds_surface_color_positive_50),
                    fontColor = colorResource(R.color.kds_ink_color_positive_900),
                    modifier = Modifier.padding(top = 20.dp),
                    text = stringResource(R.string.coupon).capitalizeWords()
                )
            }
            // This image is fetched from a remote URL, so it needs network access. The placeholder
            // shows while it loads.
            if (usda) {
                GlideImage(
                    imageModel = "https://www.ams.usda.gov/sites/default/files/media/Choice.png",
                    contentDescription = stringResource(R.string.usda),
                    modifier = Modifier
                        .wrapContentHeight()
                        .height(30.dp)
                        .align(Alignment.BottomEnd),
                    alignment = Alignment.BottomEnd,
                    contentScale = ContentScale.Fit,
                    placeHolder = painterResource(id = R.drawable.image_loading_placeholder)
                )
            }
        }
    }
}

/**
 * A Tag / Label that appear on OmniCards in the upper left corner of the image
 *
 * @param modifier: Modifier
 * @param fontColor: The font color of the text
 * @param backgroundColor: The background color of the tag
 * @param text: The text of the label
 */
@Composable
fun Tag(
    modifier: Modifier = Modifier,
    fontColor: Color,
    backgroundColor: Color,
    text: String
) {
    // The background is added after the caller's modifier, so a caller's padding (the 20dp top
    // offset) stays outside the coloured area.
    Box(
        modifier = modifier.background(
            backgroundColor,
            RoundedCornerShape(8.dp)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The size comes from bodyExtraSmall but the weight from headerSmall, giving small
        // bold-style text.
        Text(
            text = text,
            modifier = Modifier.padding(4.dp),
            color = fontColor,
            fontSize = KdsTheme.typography.bodyExtraSmall.fontSize,
            fontWeight = KdsTheme.typography.headerSmall.fontWeight
        )
    }
}
