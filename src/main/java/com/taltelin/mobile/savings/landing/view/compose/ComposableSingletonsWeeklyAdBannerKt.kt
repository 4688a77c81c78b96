/*
 * Builds the weekly ad section: `lambda-2` shows a one-line title, a spacer and a rounded,
 * elevated Card. The Card draws the banner from `lambda-1` and opens the weekly ad activity when
 * tapped. The banner is a ConstraintLayout on a vertical gradient. Three stacked texts and an
 * arrow sit on the left, and an image is pinned to the right. The two upper texts stop at the
 * image's start edge, so they wrap rather than run under it. The only outside state used is the
 * Context read in `lambda-2` and captured by the click handler.
 */
package com.taltelin.mobile.savings.landing.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.circular.view.WeeklyAdActivity
import com.taltelin.mobile.savings.R

object ComposableSingletonsWeeklyAdBannerKt {
    /**
     * The gradient runs from the start color at the top to the end color at the bottom. It spans
     * the full width because fillMaxWidth sizes the layout the background is drawn on.
     */
    internal val `lambda-1`: @Composable () -> Unit =
        {
            ConstraintLayout(
                Modifier
                    .background(
                        brush =
                            Brush.verticalGradient(
                                colors =
                                    listOf(
                                        colorResource(com.taltelin.mobile.R.color.savings_center_weekly_ad_banner_start),
                                        colorResource(com.taltelin.mobile.R.color.savings_center_weekly_ad_banner_end),
                                    ),
                            ),
                    ).fillMaxWidth(),
            ) {
                // One reference per child; each reference is used once by constrainAs and named in
                // the links of the others.
                val (
                    bannerHeader,
                    bannerBody,
                    bannerLink,
                    bannerArrow,
                    bannerBackgroundImage,
                ) = createRefs()
                // Padding comes after constrainAs, so it insets the text inside its constrained
                // box instead of moving the box itself.
                Text(
                    text = stringResource(com.taltelin.mobile.R.string.weekly_ad_new_deals_every_week),
                    modifier =
                        Modifier
                            .constrainAs(bannerHeader) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(bannerBackgroundImage.start)
                                // Together with the end link, this makes the text width equal to
                                // the gap between the parent start and the image. Long text then
                                // wraps instead of overlapping the image.
                                width = Dimension.fillToConstraints
                            }
                            .padding(
                                start = dimensionResource(R.dimen.kds_space_24),
                                top = dimensionResource(R.dimen.kds_space_24),
                            ),
                    color = KdsTheme.colors.textColorPrimaryInverse,
                    fontSize =
                        dimensionResource(
                            R.dimen.kds_font_size_text_heading_large,
                        ).value.sp,
                    fontWeight = FontWeight.Bold,
                )
                // Stacks directly under the header. Its width follows the same rule, ending at the
                // image.
                Text(
                    text = stringResource(com.taltelin.mobile.R.string.check_out_whats_on_sale),
                    modifier =
                        Modifier
                            .constrainAs(bannerBody) {
                                top.linkTo(bannerHeader.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(bannerBackgroundImage.start)
                                width = Dimension.fillToConstraints
                            }
                            .padding(
                                start = dimensionResource(R.dimen.kds_space_24),
                                top = dimensionResource(R.dimen.kds_space_12),
                            ),
                    color = KdsTheme.colors.textColorPrimaryInverse,
                    fontSize =
                        dimensionResource(
                            R.dimen.kds_font_size_text_body_small,
                        ).value.sp,
                )
                // Has no end link or fill width, so it stays as wide as its text. The arrow can
                // then sit right after the last character.
                Text(
                    text = stringResource(com.taltelin.mobile.R.string.shop_weekly_ad),
                    modifier =
                        Modifier
                            .constrainAs(bannerLink) {
                                // The bottom padding here is the last vertical space in the
                                // column. It sets the gap above the banner's bottom edge.
                                top.linkTo(bannerBody.bottom)
                                start.linkTo(parent.start)
                            }
                            .padding(
                                start = dimensionResource(R.dimen.kds_space_24),
                                top = dimensionResource(R.dimen.kds_space_12),
                                bottom = dimensionResource(R.dimen.kds_space_24),
                            ),
                    color = KdsTheme.colors.textColorPrimaryInverse,
                    fontSize =
                        dimensionResource(
                            R.dimen.kds_font_size_text_body_small,
                        ).value.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The null content description marks the icon as decorative for accessibility
                // services; the link text carries the meaning.
                Image(
                    painter = painterResource(R.drawable.kds_icons_right_arrow),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .constrainAs(
                                bannerArrow,
                            ) {
                                // Linking both top and bottom to the link centers the arrow on it.
                                // The arrow reuses the link's top and bottom padding so its icon
                                // lines up with the text, not with the padded box.
                                top.linkTo(bannerLink.top)
                                bottom.linkTo(bannerLink.bottom)
                                start.linkTo(bannerLink.end)
                            }
                            .padding(
                                start = dimensionResource(R.dimen.kds_space_4),
                                top = dimensionResource(R.dimen.kds_space_12),
                                bottom = dimensionResource(R.dimen.kds_space_24),
                            )
                            .size(dimensionResource(R.dimen.kds_size_20)),
                    colorFilter = ColorFilter.tint(KdsTheme.colors.textColorPrimaryInverse),
                )
                // Decorative like the arrow. The header and body use its start edge as their end
                // boundary.
                Image(
                    painter = painterResource(com.taltelin.mobile.R.drawable.falling_clementines),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .constrainAs(bannerBackgroundImage) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                // With top, bottom and end linked to the parent, the image is
                                // centered vertically and pinned to the right edge.
                                end.linkTo(parent.end)
                            }
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(
                                top = dimensionResource(R.dimen.kds_space_16),
                                end = dimensionResource(R.dimen.kds_space_16),
                                bottom = dimensionResource(R.dimen.kds_space_16),
                            ),
                )
            }
        }

    /**
     * Reads the Context while composing, so the click handler uses the same Context.
     */
    internal val `lambda-2`: @Composable () -> Unit =
        {
            val context = LocalContext.current

            Column(
                modifier =
                    Modifier
                        .padding(dimensionResource(R.dimen.kds_space_16))
                        .wrapContentHeight()
                        .fillMaxWidth(),
            ) {
                // Limited to one line with an ellipsis, so a long label never pushes the card
                // down. The font size takes the dp resource's number as sp: a 20dp value becomes
                // 20.sp and scales with the user's font setting.
                Text(
                    text = stringResource(com.taltelin.mobile.R.string.weekly_ad_label),
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.kds_space_4)),
                    color = KdsTheme.colors.textColorPrimary,
                    fontSize = dimensionResource(R.dimen.kds_font_size_text_heading_large).value.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Fixed vertical gap between the title and the card.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.kds_space_12)))
                // The whole card is the tap target because clickable is on its modifier, and the
                // banner from `lambda-1` fills it as content.
                Card(
                    modifier =
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .clickable {
                                // The value from buildActivity is passed as the Intent to start.
                                // The null options bundle means a default launch with no
                                // transition options.
                                ContextCompat.startActivity(
                                    context,
                                    WeeklyAdActivity.buildActivity(context),
                                    null,
                                )
                            },
                    shape = RoundedCornerShape(CornerSize(dimensionResource(R.dimen.kds_radius_16))),
                    elevation = dimensionResource(R.dimen.kds_elevation_4),
                    content = `lambda-1`,
                )
            }
        }
}
