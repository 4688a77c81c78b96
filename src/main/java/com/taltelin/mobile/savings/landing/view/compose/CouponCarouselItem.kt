/*
 * Renders one coupon as a fixed-width card with a ribbon slot, the coupon image, a price row, the
 * coupon title and an action button. The composable builds one regex and shares it with three
 * private helpers that read the same masterbrand title. The text before the first match becomes
 * the heading, the match becomes a numeric price for a KdsPrice view, and the text after it
 * becomes trailing text. Taps on the card and on the button go to the CouponActionListener, each
 * with the coupon and the position passed through toZeroBasedPosition. The button call also
 * carries the CouponState, and that state chooses the button label.
 */
package com.taltelin.mobile.savings.landing.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsPrice
import com.taltelin.mobile.coupon.analytics.util.toZeroBasedPosition
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.vh.CouponActionListener
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.savings.R
import com.skydoves.landscapist.glide.GlideImage

/**
 * The same Regex instance goes to getTitleText, getRegularPrice and getSecondaryPriceString, so
 * all three agree on where the price sits in the title. isCashback only changes the button label,
 * and only for states other than SignedOut and NoCard.
 */
@Composable
@Suppress("LongMethod")
fun CouponCarouselItem(
    coupon: Coupon,
    state: CouponState,
    position: Int,
    actionListener: CouponActionListener,
    isCashback: Boolean = false
) {

    // remember is keyed on the coupon, so this is recomputed when a different coupon is passed.
    val isMonetizationCoupon = remember(coupon) { coupon.monetizationDetails != null }
    // Matches a dollar amount or a cents amount inside the title
    val regex = "\\$[0-9]*(.[0-9][0-9])?|(.?[0-9]?[0-9])?¢".toRegex()

    KdsTheme {
        // The card's whole surface reports onCouponClick. The button inside has its own onClick
        // and reports onCouponActionClick instead. Width is fixed by size_160 while height wraps
        // the content.
        Card(
            modifier = Modifier
                .padding(
                    dimensionResource(R.dimen.kds_space_4),
                    dimensionResource(R.dimen.kds_space_8),
                    dimensionResource(R.dimen.kds_space_4),
                    dimensionResource(R.dimen.kds_space_8)
                )
                .wrapContentHeight(Alignment.CenterVertically)
                .width(dimensionResource(R.dimen.size_160))
                .clickable(
                    onClick = {
                        actionListener.onCouponClick(
                            coupon,
                            position.toZeroBasedPosition()
                        )
                    }
                ),
            shape = RoundedCornerShape(CornerSize(dimensionResource(R.dimen.kds_radius_8))),
            backgroundColor = colorResource(com.taltelin.mobile.R.color.product_carousel_card_savings_background),
            border = BorderStroke(1.dp, colorResource(R.color.commonDivider)),
            elevation = dimensionResource(R.dimen.kds_elevation_0)
        ) {
            // Read inside the card content because it is needed twice: to load the fallback
            // drawable and to resolve the button label strings.
            val context = LocalContext.current

            // This value feeds the heading and trailing texts, while the KdsPrice lambdas read
            // coupon.masterbrandTitle directly.
            val masterbrandTitle = coupon.masterbrandTitle

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(dimensionResource(R.dimen.kds_space_12)))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The ribbon is always laid out and only hidden with alpha 0 when the coupon
                    // has no monetizationDetails. It therefore keeps its space, and the image
                    // below starts at the same height on every card.
                    Image(
                        painter = painterResource(R.drawable.ic_featured_ribbon),
                        contentDescription = null,
                        modifier = Modifier
                            .width(dimensionResource(com.taltelin.mobile.R.dimen.kds_size_96))
                            .height(dimensionResource(R.dimen.kds_size_20))
                            .alpha(if (isMonetizationCoupon) 1f else 0f),
                    )
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.kds_space_12)))
                // Falls back to the coupon icon drawable when the coupon has no image location.
                // The `!!` below throws a NullPointerException if that drawable lookup also
                // returns null.
                val imageLocation = (
                    coupon.imageLocation
                        ?: ContextCompat.getDrawable(context, R.drawable.kds_icons_coupons)
                    )
                // Loads either the coupon's image location or the fallback drawable into an 80 by
                // 80 dp box scaled to fit. The same coupon icon is shown as the placeholder until
                // loading finishes.
                GlideImage(
                    imageModel = imageLocation!!,
                    modifier = Modifier
                        .height(80.dp)
                        .width(80.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    placeHolder = painterResource(id = R.drawable.kds_icons_coupons)
                )

                // From left to right the row holds the heading text, the KdsPrice view and the
                // trailing text, with a kds_space_12 spacer on each end.
                Row(
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.kds_space_4)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Spacer(Modifier.width(dimensionResource(R.dimen.kds_space_12)))
                    val titleFontSize =
                        dimensionResource(R.dimen.kds_font_size_text_heading_large).value.sp
                    // When the title has no price match, the whole trimmed title lands here, the
                    // price view gets null and the trailing text is empty.
                    Text(
                        getTitleText(regex, masterbrandTitle),
                        fontSize = titleFontSize,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The factory runs only when the view is created; the update block sets the
                    // price from the current title on each recomposition.
                    AndroidView(
                        factory = { ctx ->
                            KdsPrice(ctx, null).apply {
                                componentSize = ComponentSize.COMPACT
                                centsMode = true
                                setPrice(getRegularPrice(regex, coupon.masterbrandTitle))
                            }
                        },
                        update = { view ->
                            view.setPrice(getRegularPrice(regex, coupon.masterbrandTitle))
                        }
                    )
                    // Holds the text between the first match and the next one, or the end of the
                    // title. It is returned as a CharSequence, hence the toString below.
                    val secondaryPrice = getSecondaryPriceString(regex, masterbrandTitle)
                    Text(
                        secondaryPrice.toString(),
                        fontSize = titleFontSize,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.kds_space_12)))
                }

                // Appending newlines with maxLines = 2 makes this text always take two lines. A
                // one-line title gains a blank second line, and a null title becomes "\n\n", which
                // is cut to two empty lines. Cards with short or missing titles thus keep the same
                // height above the button.
                Text(
                    coupon.title?.let { addEmptyLines(it, 1) } ?: addEmptyLines("", 2),
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.kds_space_16),
                        top = dimensionResource(R.dimen.kds_space_12),
                        end = dimensionResource(R.dimen.kds_space_16)
                    ),
                    fontSize = dimensionResource(R.dimen.kds_font_size_text_body_small).value.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.kds_space_12)))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = dimensionResource(R.dimen.kds_space_8),
                            end = dimensionResource(R.dimen.kds_space_8)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,

                ) {
                    val shape = RoundedCornerShape(dimensionResource(R.dimen.kds_radius_20))

                    val contentPadding = PaddingValues(dimensionResource(R.dimen.kds_space_4))

                    val buttonColors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.stylegrid_prominent_fill_background_accent)
                    )

                    // Unlike the card click, this call passes the current state, so the listener
                    // can act on what the label offers.
                    OutlinedButton(
                        onClick = {
                            actionListener.onCouponActionClick(
                                coupon,
                                state,
                                position.toZeroBasedPosition()
                            )
                        },
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        shape = shape,
                        colors = buttonColors,
                        contentPadding = contentPadding
                    ) {
                        // SignedOut and NoCard get their own labels whatever isCashback is. Every
                        // other CouponState shows a clip label, using the cash-back variant when
                        // isCashback is true.
                        Text(
                            text = when (state) {
                                is CouponState.SignedOut -> context.getString(R.string.common_coupon_detail_login)
                                is CouponState.NoCard -> context.getString(R.string.coupon_action_register_card)
                                else -> {
                                    if (!isCashback) {
                                        context.getString(R.string.coupon_action_clip)
                                    } else {
                                        context.getString(R.string.coupon_cash_back_action_clip)
                                    }
                                }
                            },
                            color = colorResource(id = R.color.stylegrid_prominent_fill_foreground_accent),
                            fontSize = dimensionResource(R.dimen.kds_font_size_text_body_medium).value.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.kds_space_12)))
            }
        }
    }
}

/**
 * Appends `lines` newline characters. With 0 the text is returned unchanged, and a negative count
 * makes repeat throw IllegalArgumentException.
 */
private fun addEmptyLines(text: String, lines: Int): String = text + "\n".repeat(
    lines
)

/**
 * Returns the part of the title before the first match, trimmed. "Save $1.50 on Bread" splits into
 * "Save " and " on Bread", giving "Save". With no match, split returns the whole title as its only
 * element, so the full trimmed title is shown.
 */
private fun getTitleText(regex: Regex, masterbrandTitle: String): String {
    val split = masterbrandTitle.split(regex)
    return if (split.isNotEmpty()) {
        split[0].trim()
    } else {
        ""
    }
}

/**
 * The regex's first alternative matches "$", any digits, then optionally any one character and two
 * digits. The second alternative matches up to one character and up to two digits before "¢". The
 * first match has "$" and "¢" removed and is parsed as a Double, giving null when nothing matches
 * or the rest does not parse. For example, "$1.50" becomes "1.50" and then 1.5.
 */
private fun getRegularPrice(regex: Regex, masterbrandTitle: String): Double? {
    val price = regex.find(masterbrandTitle)?.value?.replace(
        Regex("\\$?¢?( Cash Back)?"),
        ""
    )?.toDoubleOrNull()
    // Whole cent amounts are converted to dollars
    val match = regex.find(masterbrandTitle)?.value.orEmpty()
    // A cent match without a "." counts as whole cents. "50¢ off" matches "50¢", which parses to
    // 50.0 and becomes 0.5 here. A match that contains "." is returned as parsed.
    return if (match.contains("¢") && !match.contains(".")) {
        price?.times(0.01)
    } else {
        price
    }
}

/**
 * Returns the second split piece, trimmed, so "Save $1.50 on Bread" gives "on Bread". Any text
 * after a second match is dropped.
 */
private fun getSecondaryPriceString(regex: Regex, masterbrandTitle: String): CharSequence {
    val split = masterbrandTitle.split(regex)
    // A single element means the regex found no match, so nothing trails the price.
    return if (split.size > 1) {
        split[1].trim()
    } else {
        ""
    }
}
