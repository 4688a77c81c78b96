/*
 * Draws one savings section whose title, colors, actions and carousel all depend on which
 * SavingsCarouselType variant is passed in: coupons, cash-back deals or sale items. The composable
 * builds a coupon click listener and an error-refresh listener, and both send each event to the
 * view model that the current variant carries; sale-items events are ignored by both. The layout
 * stacks a colored section background, a card-colored strip along its bottom, a header row with a
 * title and a view-all link, a cash-back balance view for the cash-back variant only, and then the
 * carousel for that variant. The private helpers at the end pick strings and colors per variant
 * through when expressions that have no else branch, so a new variant must be handled in each of
 * them.
 */
package com.taltelin.mobile.savings.landing.view.compose

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.vh.CouponActionListener
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.savings.R
import com.taltelin.mobile.savings.cashout.view.CashBackBalanceSplitView
import com.taltelin.mobile.savings.cashout.view.CashBackBalanceView
import com.taltelin.mobile.savings.common.view.viewholder.SavingsErrorViewHolder
import com.taltelin.mobile.savings.landing.view.SavingsCarouselType
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import com.skydoves.landscapist.glide.GlideImage

/**
 * currentView is not used for layout; it is only passed through to the view models'
 * couponActionClicked calls from the action listener below.
 */
@Composable
fun SavingsCenterCarousel(
    savingsCarouselType: SavingsCarouselType,
    currentView: View,
) {
    // The context is used to resolve strings and the arrow drawable, and to start the sale-items
    // activity from the view-all click.
    val context = LocalContext.current

    // This object is created anew on each recomposition, so it always captures the
    // savingsCarouselType from the latest call. The coupons and cash-back carousels are given this
    // same instance.
    val couponActionListener = object : CouponActionListener {
        // A card tap opens the coupon detail page through whichever view model the variant holds,
        // and the position is passed along unchanged. Sale-items taps do nothing here.
        override fun onCouponClick(coupon: BaseCoupon, position: Position) {
            when (savingsCarouselType) {
                is SavingsCarouselType.CouponsCarousel -> {
                    savingsCarouselType.couponViewModel.requestNavigation(
                        CouponNavigationDestination.CouponDetailPage(
                            coupon
                        ),
                        position
                    )
                }
                is SavingsCarouselType.CashBackCarousel -> {
                    savingsCarouselType.cashbackViewModel.requestNavigation(
                        CouponNavigationDestination.CouponDetailPage(
                            coupon
                        ),
                        position
                    )
                }
                is SavingsCarouselType.SaleItemsCarousel -> Unit
            }
        }
        // Signed-out and no-card states are handled here as navigation, so only the remaining
        // states reach the view model's couponActionClicked. For example, a SignedOut action on a
        // cash-back card becomes cashbackViewModel.requestNavigation(SignIn, position).
        override fun onCouponActionClick(
            coupon: BaseCoupon,
            state: CouponState,
            position: Position
        ) {
            when (savingsCarouselType) {
                is SavingsCarouselType.CouponsCarousel -> {
                    // These checks must come before the final else; otherwise a signed-out or
                    // cardless user would have the action sent to the view model as if it could be
                    // carried out.
                    if (state is CouponState.SignedOut) {
                        savingsCarouselType.couponViewModel.requestNavigation(
                            CouponNavigationDestination.SignIn,
                            position
                        )
                    } else if (state is CouponState.NoCard) {
                        savingsCarouselType.couponViewModel.requestNavigation(
                            CouponNavigationDestination.RegisterCard,
                            position
                        )
                    } else {
                        // Every state other than SignedOut and NoCard is left to the view model,
                        // together with the host view.
                        savingsCarouselType.couponViewModel.couponActionClicked(
                            coupon,
                            state,
                            position,
                            currentView
                        )
                    }
                }
                is SavingsCarouselType.CashBackCarousel -> {
                    // This branch makes the same three-way split as the coupons branch, but sends
                    // every result to the cash-back view model.
                    if (state is CouponState.SignedOut) {
                        savingsCarouselType.cashbackViewModel.requestNavigation(
                            CouponNavigationDestination.SignIn,
                            position
                        )
                    } else if (state is CouponState.NoCard) {
                        savingsCarouselType.cashbackViewModel.requestNavigation(
                            CouponNavigationDestination.RegisterCard,
                            position
                        )
                    } else {
                        savingsCarouselType.cashbackViewModel.couponActionClicked(
                            coupon,
                            state,
                            position,
                            currentView
                        )
                    }
                }
                is SavingsCarouselType.SaleItemsCarousel -> Unit
            }
        }
    }


    // The lazy delegate creates the object only when it is first read. Only the coupons and
    // cash-back carousel calls read it, so a sale-items composition never builds it.
    val savingsErrorActionListener by lazy {
        object : SavingsErrorViewHolder.SavingsErrorActionListener {
            override fun onRefreshClicked(errorDrawerId: Int) {
                // The interface's default handling runs first; after it, the errorDrawerId is
                // passed unchanged to the matching view model's refresh.
                super.onRefreshClicked(errorDrawerId)
                when (savingsCarouselType) {
                    is SavingsCarouselType.CouponsCarousel ->
                        savingsCarouselType.couponViewModel.refresh(errorDrawerId)
                    is SavingsCarouselType.CashBackCarousel ->
                        savingsCarouselType.cashbackViewModel.refresh(errorDrawerId)
                    is SavingsCarouselType.SaleItemsCarousel -> Unit
                }
            }
        }
    }

    // Every KdsTheme.colors read below, including the ones inside the private color helpers, must
    // run inside this theme block.
    KdsTheme {
        // The Box layers its children: the bottom strip is drawn first and the column is drawn
        // over it. The lower part of the carousel therefore sits across the line where the section
        // color meets the card color.
        Box(
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(carouselSectionBackgroundColor(savingsCarouselType))
        ) {
            // This spacer is aligned to the bottom and is 32 high, so only the last 32 of the
            // section's height show the card background; everything above it shows the variant's
            // section color.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.kds_space_32))
                    .align(Alignment.BottomStart).background(
                        KdsTheme.colors.cardBackground
                    )
            )
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This is the top gap between the section edge and the header row.
                Spacer(
                    Modifier
                        .height(dimensionResource(R.dimen.kds_space_24))
                )
                // The title and the view-all link each get weight 1f, so they split equally the
                // width that remains after the trailing 8 spacer.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    kotlin.run {
                        // The title is kept to one line and ends in an ellipsis when it is longer
                        // than its half of the row.
                        Text(
                            text = headerText(context, savingsCarouselType),
                            modifier = Modifier
                                .weight(weight = 1f, fill = true)
                                .padding(
                                    start = dimensionResource(R.dimen.kds_space_16)
                                ),
                            color = headerTextColor(savingsCarouselType),
                            fontSize = dimensionResource(R.dimen.kds_font_size_text_heading_large).value.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    kotlin.run {
                        // The click area covers the whole right half of the row, not just the text
                        // and arrow, which are pushed to the top-end corner.
                        Box(
                            modifier = Modifier
                                .weight(weight = 1f, fill = true)
                                .padding(
                                    top = dimensionResource(R.dimen.kds_space_8)
                                )
                                .clickable {
                                    // For coupons and cash back, view all becomes view-model
                                    // navigation with no position argument. For sale items, an
                                    // event is sent to the view model and then the activity is
                                    // started directly, with no view-model navigation.
                                    when (savingsCarouselType) {
                                        is SavingsCarouselType.CouponsCarousel -> {
                                            // The coupons section is requested with
                                            // fromRetailerHub set to true.
                                            savingsCarouselType.couponViewModel.requestNavigation(
                                                CouponNavigationDestination.CouponsSection(
                                                    fromRetailerHub = true
                                                )
                                            )
                                        }

                                        is SavingsCarouselType.CashBackCarousel -> {
                                            savingsCarouselType.cashbackViewModel.requestNavigation(
                                                CouponNavigationDestination.CashBackSection
                                            )
                                        }

                                        is SavingsCarouselType.SaleItemsCarousel -> {
                                            // The event is sent before startActivity, so it is
                                            // recorded even if the screen is left right away.
                                            savingsCarouselType.saleItemsViewModel.sendSaleItemsViewAllEvent()
                                            // The null argument means no activity options bundle
                                            // is passed.
                                            ContextCompat.startActivity(
                                                context,
                                                Intent(
                                                    context,
                                                    YellowTagItemsActivity::class.java
                                                ),
                                                null
                                            )
                                        }
                                    }
                                },
                            contentAlignment = Alignment.TopEnd
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = viewAllText(context, savingsCarouselType),
                                    modifier = Modifier
                                        .padding(
                                            end = dimensionResource(R.dimen.kds_space_4)
                                        ),
                                    color = headerTextColor(savingsCarouselType),
                                    fontSize = dimensionResource(R.dimen.kds_font_size_text_body_small).value.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.End,
                                    maxLines = 1
                                )
                                // The arrow is tinted with the same color as the link text, so it
                                // follows the variant's text color: inverse for coupons and cash
                                // back, primary for sale items.
                                GlideImage(
                                    imageModel = ContextCompat.getDrawable(
                                        context,
                                        R.drawable.kds_icons_right_arrow
                                    )!!,
                                    modifier = Modifier
                                        .height(dimensionResource(R.dimen.kds_size_20))
                                        .width(dimensionResource(R.dimen.kds_size_20))
                                        .alpha(1f),
                                    alignment = Alignment.Center,
                                    contentDescription = null,
                                    colorFilter = ColorFilter.tint(headerTextColor(savingsCarouselType))
                                )
                            }
                        }
                    }
                    // This 8 gap ends the row, so the arrow stops 8 short of the right edge while
                    // the title starts 16 from the left.
                    Spacer(
                        Modifier
                            .width(dimensionResource(R.dimen.kds_space_8))
                    )
                }

                // Only the cash-back variant shows a balance view; the coupons and sale-items
                // branches add nothing between the header and the carousel.
                if (savingsCarouselType is SavingsCarouselType.CashBackCarousel) {
                    Spacer(
                        Modifier
                            .height(dimensionResource(R.dimen.kds_space_8))
                    )
                    // The remembered balance view is refreshed on every recomposition; AndroidView only hosts it.
                    val cashBackBalanceView: View = if (savingsCarouselType.showCashbackSplitView) {
                        // Each branch has its own remember call site with no key, so the split
                        // view and the plain view are separate instances that each live as long as
                        // their branch stays in the composition.
                        remember {
                            CashBackBalanceSplitView(context, null)
                        }.apply {
                            // The split view gets both the display balance and the shopper's card
                            // balance; the plain view gets only the display balance.
                            setBalance(savingsCarouselType.cashbackDisplayBalance)
                            setShoppersCardBalance(
                                savingsCarouselType.cashbackShoppersCardBalance,
                            )
                            // The listener is set again on each pass, so a tap reports the balance
                            // from the latest cashbackDisplayBalance rather than the value from
                            // the first composition.
                            setBalanceActionClickListener {
                                savingsCarouselType.cashbackViewModel.balanceActionClicked(
                                    savingsCarouselType.cashbackDisplayBalance.balance
                                )
                            }
                        }
                    } else {
                        remember {
                            CashBackBalanceView(context, null)
                        }.apply {
                            // The plain view is given the same display balance and click handling
                            // as the split view, but has no shopper's card balance.
                            setBalance(savingsCarouselType.cashbackDisplayBalance)
                            setBalanceActionClickListener {
                                savingsCarouselType.cashbackViewModel.balanceActionClicked(
                                    savingsCarouselType.cashbackDisplayBalance.balance
                                )
                            }
                        }
                    }

                    // The factory runs once for each split-view setting. Later balance changes reach the screen only
                    // through the apply blocks above, because no update lambda is given here.
                    key(savingsCarouselType.showCashbackSplitView) {
                        // The factory returns the view already created above instead of building a
                        // new one. Its 16 side padding matches the title's start inset.
                        AndroidView(
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(
                                    start = dimensionResource(R.dimen.kds_space_16),
                                    end = dimensionResource(R.dimen.kds_space_16)
                                ),
                            factory = {
                                cashBackBalanceView
                            }
                        )
                    }
                } else if (savingsCarouselType is SavingsCarouselType.CouponsCarousel) {
                } else if (savingsCarouselType is SavingsCarouselType.SaleItemsCarousel) {
                    // no-op
                }


                // The 8 top padding separates the carousel from the header, or from the balance
                // view when one is shown.
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(
                            top = dimensionResource(R.dimen.kds_space_8)
                        )
                ) {
                    // The coupons and cash-back carousels share the one couponActionListener,
                    // whose own when picks the view model. The sale-items carousel gets its view
                    // model directly and no listeners.
                    if (savingsCarouselType is SavingsCarouselType.CouponsCarousel) {
                        CouponsCarousel(
                            list = savingsCarouselType.coupons,
                            actionListener = couponActionListener,
                            savingsErrorActionListener = savingsErrorActionListener,
                        )
                    } else if (savingsCarouselType is SavingsCarouselType.CashBackCarousel) {
                        CashbackCarousel(
                            list = savingsCarouselType.cashbackDeals,
                            actionListener = couponActionListener,
                            savingsErrorActionListener = savingsErrorActionListener
                        )
                    } else if(savingsCarouselType is SavingsCarouselType.SaleItemsCarousel) {
                        SaleItemsCarousel(
                            saleItemsResult = savingsCarouselType.saleItemsResult,
                            saleItemsViewModel = savingsCarouselType.saleItemsViewModel
                        )
                    }
                }
            }
        }
    }
}

/**
 * This is a plain function, not a composable: it resolves the string from the context each time it
 * is called, in both the title and the view-all call paths.
 */
private fun headerText(context: Context, savingsCarouselType: SavingsCarouselType) = when (savingsCarouselType) {
    is SavingsCarouselType.CashBackCarousel -> {
        context.getString(R.string.cash_back)
    }
    is SavingsCarouselType.CouponsCarousel -> {
        context.getString(R.string.savings_center_coupon_carousel_header)
    }
    is SavingsCarouselType.SaleItemsCarousel -> {
        context.getString(R.string.your_sale_items)
    }
}

/**
 * The coupons and cash-back variants use inverse text over their colored backgrounds, while sale
 * items use primary text over the app background. This pairing follows
 * carouselSectionBackgroundColor below, so changing one may require changing the other.
 */
@Composable
private fun headerTextColor(savingsCarouselType: SavingsCarouselType) = when (savingsCarouselType) {
    is SavingsCarouselType.CashBackCarousel -> {
        KdsTheme.colors.textColorPrimaryInverse
    }
    is SavingsCarouselType.CouponsCarousel -> {
        KdsTheme.colors.textColorPrimaryInverse
    }
    is SavingsCarouselType.SaleItemsCarousel -> {
        KdsTheme.colors.textColorPrimary
    }
}

/**
 * This gives the label for the view-all link; the matching click target for each variant is chosen
 * in the clickable block of the header row.
 */
private fun viewAllText(context: Context, savingsCarouselType: SavingsCarouselType) = when (savingsCarouselType) {
    is SavingsCarouselType.CashBackCarousel -> {
        context.getString(R.string.view_all_cash_back_deals)
    }
    is SavingsCarouselType.CouponsCarousel -> {
        context.getString(R.string.view_all_coupons)
    }
    is SavingsCarouselType.SaleItemsCarousel -> {
        context.getString(R.string.view_all_sale_items)
    }
}

/**
 * This color fills the whole section Box except the bottom 32 strip, which is always the card
 * background.
 */
@Composable
private fun carouselSectionBackgroundColor(savingsCarouselType: SavingsCarouselType) = when (savingsCarouselType) {
    is SavingsCarouselType.CashBackCarousel -> {
        KdsTheme.colors.informativeLessProminent
    }
    is SavingsCarouselType.CouponsCarousel -> {
        KdsTheme.colors.positiveLessProminent
    }
    is SavingsCarouselType.SaleItemsCarousel -> {
        KdsTheme.colors.appBackground
    }
}
