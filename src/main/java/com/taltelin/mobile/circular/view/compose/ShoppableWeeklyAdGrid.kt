/*
 * Draws a weekly ad section as a panel with a vertical gradient, an optional return link and
 * centered headers. Below the headers it shows one of two layouts. One is a wrapping two-column
 * grid of coupon cards read from the coupon view model's state flow. The other is a fixed
 * arrangement of feature, sub-feature and omni cards. Nothing is drawn unless hasData is true. The
 * backgroundColor, couponViewModel and detailNav values pass to the cards unchanged, and navBack
 * reaches only the return link.
 */
package com.taltelin.mobile.circular.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.taltelin.design.compose.extensions.getTextColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.circular.view.compose.featurecard.ShoppableWeeklyAdFeatureCard
import com.taltelin.mobile.circular.view.compose.featurecard.ShoppableWeeklyAdSubFeatureCard
import com.taltelin.mobile.circular.view.compose.omnicard.ShoppableWeeklyAdOmniCard
import com.taltelin.mobile.coupon.savings.vm.SavingsCenterCouponViewModel
import com.taltelin.mobile.coupon.savings.vm.coupons
import com.taltelin.mobile.R

/**
 * ShoppableWeeklyAdGrid - Renders the Shoppable Weekly Ad grid
 * */
@Composable
fun ShoppableWeeklyAdGrid(
    color: Color = colorResource(id = R.color.white_text_color), // default value
    titleText: String = "",
    subtext: String = "",
    gradientStart: Color,
    backgroundColor: Color,
    hasData: Boolean = false,
    hasLink: Boolean = false,
    couponList: Boolean = false,
    couponViewModel: SavingsCenterCouponViewModel,
    navBack: () -> Unit,
    detailNav: () -> Unit
) {
    // hasData defaults to false, and when it is false the composable emits nothing at all, not
    // even the gradient or headers, so callers must pass true explicitly to see the grid.
    if (hasData) {
        // Column Main Container for the entire modular grid
        Column(
            modifier = Modifier
                .background(Brush.verticalGradient(
                    listOf(
                        gradientStart,
                        getTextColorPrimaryInverse(KdsTheme.colors))
                ))
                .padding(bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The return link is the only consumer of navBack here, so when hasLink is false the
            // navBack lambda is never used.
            if (hasLink) {
                ShoppableWeeklyAdReturnLink(navBack = navBack)
            }
            // The headers sit above the branch below, so the coupon layout and the fixed layout
            // share the same title and subtext.
            OmniCardGridHeaders(titleText, color, subtext)
            // REMINDER THIS IS DEFINITELY FOR ALL OF THE CARD SPAN
            // SHOULD YOU MAKE ANY CHANGES TO THE CARD-GRID FAMILY
            // THIS CARD NEEDS ALL CARDS TO STACK
            // WIDTH MINUS SPACING
            val screenWidth = LocalConfiguration.current.screenWidthDp.dp
            // This Boolean parameter only selects the layout; inside the FlowRow a local val of
            // the same name shadows it with the actual coupon list.
            if (couponList) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 14.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                FlowRow() {
                    // collectAsState subscribes to the state flow and recomposes this FlowRow on
                    // each emission. The safe call below means a null coupons value leaves the
                    // FlowRow empty rather than failing.
                    val couponList = couponViewModel.couponListStateFlow.collectAsState().value.coupons
                    couponList?.forEach() {
                        // Each card is half the screen width minus 14dp, so two cards plus the
                        // column's 14dp padding on each side fill the screen exactly. For example,
                        // a 360dp screen gives 180 − 14 = 166dp per card, and 166 × 2 + 28 =
                        // 360dp. FlowRow then wraps every third card onto a new line.
                        ShoppableWeeklyAdOmniCard(modifier = Modifier.width(screenWidth/2 - 14.dp),
                            backgroundColor = backgroundColor,
                            isCoupon = true,
                            coupon = it.coupon,
                            couponViewModel = couponViewModel,
                            detailNav = detailNav
                        )
                    }
                }
                }
            } else {
                // This branch does not read coupon data itself. Every card gets its content from
                // the flags passed to it, while couponViewModel and detailNav are simply handed
                // through to the cards.
                Column(modifier = Modifier
                    .padding(horizontal = 14.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                        ) {
                        // The two weight(0.5f) siblings in each row split the padded width
                        // equally. On a 360dp screen that is 332dp, giving 166dp per side, which
                        // matches the coupon card width above.
                        Column(
                            modifier = Modifier.weight(0.5f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {
                            // Two omni cards stack vertically in this half-width column, so their
                            // combined height sits beside the single feature card on the right.
                            repeat(2) {
                                // TWO CARDS ON THE LEFT SIDE OF THIS GRID
                                ShoppableWeeklyAdOmniCard(
                                    backgroundColor = backgroundColor,
                                    dollarPlus = true,
                                    couponViewModel = couponViewModel,
                                    detailNav = detailNav)
                            }
                        }
                        // TWO WEIGHT SYSTEM MODS OF THE WEEKLY AD
                        ShoppableWeeklyAdFeatureCard(modifier = Modifier.weight(0.5f),
                            backgroundColor = backgroundColor,
                            bogo = true,
                            detailNav = detailNav)
                    }
                    // Beginning of the First SubFeatureCard
                    ShoppableWeeklyAdSubFeatureCard(
                        bogo = true,
                        detailNav = detailNav)
                    // TWO WEIGHT SYSTEM MODS OF THE WEEKLY AD
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top) {
                        // The rows alternate sides: the first row puts the feature card on the
                        // right, this row puts it on the left, and the next two rows repeat that
                        // pattern.
                        ShoppableWeeklyAdFeatureCard(modifier = Modifier.weight(0.5f),
                            backgroundColor = backgroundColor,
                            whenYouBuy = true,
                            detailNav = detailNav)
                        // This column mirrors the first row's stacked pair, but with the usda flag
                        // instead of dollarPlus.
                        Column(modifier = Modifier.weight(0.5f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            repeat(2) {
                                // TWO CARDS ON THE RIGHT SIDE OF THIS GRID
                                ShoppableWeeklyAdOmniCard(
                                    backgroundColor = backgroundColor,
                                    usda = true,
                                    couponViewModel = couponViewModel,
                                    detailNav = detailNav)
                            }
                        }
                    }
                    // Sub-feature cards are placed directly in the padded column without a weight,
                    // so each one separates two half-and-half rows.
                    ShoppableWeeklyAdSubFeatureCard(
                        whenYouBuy = true,
                        detailNav = detailNav)
                    // TWO WEIGHT SYSTEM MODS OF THE WEEKLY AD
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top) {
                        // The stacked omni pair moves back to the left here, with the whenYouBuy
                        // flag.
                        Column(modifier = Modifier.weight(0.5f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            repeat(2) {
                                // TWO CARDS ON THE LEFT SIDE OF THIS GRID
                                ShoppableWeeklyAdOmniCard(
                                    backgroundColor = backgroundColor,
                                    whenYouBuy = true,
                                    couponViewModel = couponViewModel,
                                    detailNav = detailNav)
                            }
                        }
                        // The feature card on the right of this row carries the usda flag,
                        // matching the sub-feature card that follows it.
                        ShoppableWeeklyAdFeatureCard(modifier = Modifier.weight(0.5f),
                            backgroundColor = backgroundColor,
                            usda = true,
                            detailNav = detailNav)
                    }
                    // The flag on each sub-feature card matches the flag on the feature card in
                    // the row just above it: bogo, whenYouBuy, then usda.
                    ShoppableWeeklyAdSubFeatureCard(
                        usda = true,
                        detailNav = detailNav)
                    // In the last row the feature card returns to the left and the stacked pair to
                    // the right.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Only left is set on this feature card, as false, so every other flag
                        // keeps the card's default.
                        ShoppableWeeklyAdFeatureCard(modifier = Modifier.weight(0.5f),
                            backgroundColor = backgroundColor,
                            left = false,
                            detailNav = detailNav)
                        Column(modifier = Modifier.weight(0.5f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            repeat(2) {
                                // These two omni cards use the bogo flag, the same flag as the
                                // first row's feature card.
                                ShoppableWeeklyAdOmniCard(
                                    backgroundColor = backgroundColor,
                                    bogo = true,
                                    couponViewModel = couponViewModel,
                                    detailNav = detailNav)
                            }
                        }
                    }
                    // The closing sub-feature card gets no content flag, so only its defaults
                    // apply.
                    ShoppableWeeklyAdSubFeatureCard(
                        detailNav = detailNav)
                }
            }
        }
    }
}

/**
 * Renders the bold, centered title and an optional subtext line. The title Text is always emitted,
 * so an empty titleText still takes 16dp of top and 8dp of bottom padding. The color argument
 * tints only the title, while the subtext always uses a fixed color resource.
 */
@Composable
fun OmniCardGridHeaders(titleText: String,
                        color: Color,
                        subtext: String) {
    Text(
        text = titleText,
        modifier = Modifier
            .padding(top = 16.dp, bottom = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        color = color,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = KdsTheme.typography.headerLarge,
    )
    // An empty subtext skips the whole second Text, including its 16dp bottom padding, so the grid
    // starts closer to the title.
    if (subtext.isNotEmpty()) {
        Text(
            text = subtext,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.kds_static_light_text_color),
            fontWeight = FontWeight.Bold,
             textAlign = TextAlign.Center,
            style = KdsTheme.typography.bodySmall
        )
    }
}
