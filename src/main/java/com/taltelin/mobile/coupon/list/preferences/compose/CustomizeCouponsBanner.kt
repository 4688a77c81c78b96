/*
 * Draws one tappable "customize coupons" card in Compose, themed with KdsTheme, and passes each
 * tap to the given BannerViewHolder listener. Inside the card, a ConstraintLayout places a tinted
 * coupon icon, a bold header, the caller's preferences text and a small arrow, each anchored to
 * the one before it. A spacer tied to the bottom of the layout sets the gap under the text,
 * because no other child reaches the bottom edge.
 */
package com.taltelin.mobile.coupon.list.preferences.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.list.preferences.viewholder.BannerViewHolder

/**
 * Clickable "customize coupons" banner card showing [preferencesText];
 * a click is passed to [bannerClickListener].
 */
@Composable
fun CouponPreferencesBanner(
    preferencesText: String,
    bannerClickListener: BannerViewHolder.CustomizeCouponsBannerClickListener
) {
    KdsTheme {
        // Padding comes before clickable in the chain, so the 16/12/16 outer margin sits outside
        // the tappable area. Only the area inside the margin reacts to a tap. There is no bottom
        // padding, so the card adds no space below itself.
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.kds_space_16),
                    top = dimensionResource(R.dimen.kds_space_12),
                    end = dimensionResource(R.dimen.kds_space_16)
                )
                .clickable { bannerClickListener.onBannerClick() },
            shape = RoundedCornerShape(CornerSize(dimensionResource(R.dimen.kds_radius_8))),
            elevation = dimensionResource(R.dimen.kds_elevation_8)
        ) {
            // The green surface colour is set on the layout, not on the Card. fillMaxWidth makes
            // that colour cover the full card width rather than only the width of the widest
            // child.
            ConstraintLayout(
                modifier = Modifier
                    .background(colorResource(R.color.kds_surface_color_positive_800))
                    .fillMaxWidth()
            ) {
                // There is one reference per child below. Each constrainAs block looks up its
                // neighbours by these names, so a new child needs a new name here.
                val (
                    bannerImage,
                    bannerHeaderText,
                    bannerLinkText,
                    bannerLinkArrow,
                    bannerSpacer
                ) = createRefs()

                // constrainAs is applied before padding and size, so the constrained box includes
                // the padding. The icon's box is 16+20 wide and 12+20 tall, with the 20x20 image
                // in its lower right.
                Image(
                    painter = painterResource(R.drawable.kds_icons_coupons),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(bannerImage) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .padding(
                            start = dimensionResource(R.dimen.kds_space_16),
                            top = dimensionResource(R.dimen.kds_space_12)
                        )
                        .width(dimensionResource(R.dimen.kds_size_20))
                        .height(dimensionResource(R.dimen.kds_size_20)),
                    colorFilter = ColorFilter.tint(
                        color = colorResource(R.color.kds_ink_color_default_50)
                    )
                )
                Text(
                    text = stringResource(id = R.string.customize_coupons),
                    modifier = Modifier
                        .constrainAs(bannerHeaderText) {
                            // The header's top and bottom are linked to the icon's whole box, so
                            // it is centred against that 32-tall box, including the icon's 12 top
                            // padding. The header then adds its own 12 top padding inside that
                            // span.
                            top.linkTo(bannerImage.top)
                            bottom.linkTo(bannerImage.bottom)
                            start.linkTo(bannerImage.end)
                            width = Dimension.fillToConstraints
                        }
                        .padding(
                            start = dimensionResource(R.dimen.kds_space_8),
                            top = dimensionResource(R.dimen.kds_space_12)
                        ),
                    color = colorResource(R.color.kds_ink_color_default_50),
                    fontSize = dimensionResource(R.dimen.kds_font_size_text_body_medium).value.sp,
                    fontWeight = FontWeight.Bold
                )
                // The start is linked to the header's box start, not to where its text begins.
                // Both texts carry the same 8 start padding, so their glyphs line up. Changing one
                // padding without the other breaks that alignment.
                Text(
                    text = preferencesText,
                    modifier = Modifier
                        .constrainAs(bannerLinkText) {
                            top.linkTo(bannerHeaderText.bottom)
                            start.linkTo(bannerHeaderText.start)
                        }
                        .padding(
                            start = dimensionResource(R.dimen.kds_space_8),
                            top = dimensionResource(R.dimen.kds_space_4)
                        ),
                    color = colorResource(R.color.kds_ink_color_default_50),
                    fontSize = dimensionResource(R.dimen.kds_font_size_text_body_small).value.sp
                )
                // The arrow is centred against the text's box and placed right after its end, so
                // it follows the text as the text gets longer. The 8 top padding inside its box
                // moves the 14dp glyph down relative to that centre line.
                Image(
                    painter = painterResource(R.drawable.kds_icons_right_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(bannerLinkArrow) {
                            top.linkTo(bannerLinkText.top)
                            bottom.linkTo(bannerLinkText.bottom)
                            start.linkTo(bannerLinkText.end)
                        }
                        .padding(
                            start = dimensionResource(R.dimen.kds_size_2),
                            top = dimensionResource(R.dimen.kds_space_8)
                        )
                        .width(14.dp)
                        .height(14.dp),
                    colorFilter = ColorFilter.tint(
                        color = colorResource(R.color.kds_ink_color_default_50)
                    )
                )
                // The spacer is linked both below the link text and to the parent bottom. The
                // layout wraps its content, so this 12 tall spacer is what makes the bottom gap.
                // It spans the full width between the parent's start and end.
                Spacer(
                    modifier = Modifier
                        .constrainAs(bannerSpacer) {
                            top.linkTo(bannerLinkText.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .height(dimensionResource(R.dimen.kds_space_12))
                )
            }
        }
    }
}
