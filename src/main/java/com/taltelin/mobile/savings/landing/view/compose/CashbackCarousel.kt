/*
 * Shows the cashback section of the savings center as one of several Compose views chosen from a
 * CouponList state: a loading carousel, an error message with a refresh button, an empty-state
 * message, or a horizontal row of coupon cards. CashbackCarousel wraps the chosen view in KdsTheme
 * and picks it with a when over the state. The Content, NoLoyaltyCard and Unauthenticated states
 * all go to CashbackCarouselContent, which in turn falls back to the empty state when it gets no
 * coupons. Coupon actions go to the CouponActionListener, and the refresh button reports to the
 * SavingsErrorActionListener.
 */
package com.taltelin.mobile.savings.landing.view.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.compose.extensions.textColorPrimaryInverse
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.styles.KdsButtonStyle
import com.taltelin.mobile.coupon.common.vh.CouponActionListener
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import com.taltelin.mobile.savings.common.view.viewholder.SavingsErrorViewHolder
import com.taltelin.mobile.savings.R

/**
 * Composable for cash back in savings center.
 */
@Composable
fun CashbackCarousel(
    list: CouponList? = CouponList.Loading,
    actionListener: CouponActionListener,
    savingsErrorActionListener: SavingsErrorViewHolder.SavingsErrorActionListener,
) {
    // The context is read here and handed down to the content and empty-state views, which use it
    // to resolve their strings.
    val context = LocalContext.current

    KdsTheme {
        // Three of these states are passed straight in as List<StatefulCoupon>, so those
        // CouponList subtypes are lists themselves; Loading and Error carry no coupons into their
        // views.
        when (list) {
            is CouponList.Loading -> {
                CashbackCarouselLoading()
            }
            is CouponList.Content -> {
                CashbackCarouselContent(list, actionListener, context)
            }
            is CouponList.Error -> {
                CashbackCarouselError(savingsErrorActionListener)
            }
            is CouponList.NoLoyaltyCard -> {
                // With no loyalty card the carousel draws exactly as Content does, so an empty
                // list here shows the zero-state message.
                CashbackCarouselContent(coupons = list, actionListener = actionListener, context = context)
            }
            is CouponList.Unauthenticated -> {
                // Unauthenticated is drawn the same way as Content and NoLoyaltyCard.
                CashbackCarouselContent(coupons = list, actionListener = actionListener, context = context)
            }
            // The parameter defaults to Loading, so only an explicit null reaches this branch, and
            // nothing is drawn inside the theme.
            null -> {
                // pass - do nothing
            }
        }
    }
}

/**
 * Composable for loading
 */
@Composable
fun CashbackCarouselLoading() {
    return SavingsCenterLoadingCarousel()
}

/**
 * Composable for empty state
 */
@Composable
fun CashbackCarouselEmptyState(context: Context) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed spacers above (size_112) and below (size_164) give the empty state its height
        // around the single line of text.
        Spacer(Modifier.height(dimensionResource(com.taltelin.mobile.R.dimen.size_112)))
        // The cash_back string is resolved first and passed as the format argument of the
        // zero-state template.
        Text(
            text = context.getString(
                R.string.savings_center_carousel_zero_state_text_template,
                context.getString(
                    R.string.cash_back,
                ),
            ),
            modifier = Modifier
                .fillMaxSize()
                .padding(start = dimensionResource(R.dimen.kds_space_16), end = dimensionResource(R.dimen.kds_space_16)),
            color = KdsTheme.colors.textColorPrimaryInverse,
            fontSize = dimensionResource(R.dimen.kds_font_size_text_body_small).value.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(dimensionResource(com.taltelin.mobile.R.dimen.size_164)))
    }
}

/**
 * Composable for an error state
 */
@Composable
fun CashbackCarouselError(
    savingsErrorActionListener: SavingsErrorViewHolder.SavingsErrorActionListener,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = dimensionResource(R.dimen.kds_space_64), bottom = dimensionResource(com.taltelin.mobile.R.dimen.kds_size_96)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.coupons_browse_error),
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.kds_space_16),
                end = dimensionResource(R.dimen.kds_space_16),
            ),
            color = KdsTheme.colors.textColorPrimaryInverse,
            fontSize = dimensionResource(R.dimen.kds_font_size_text_body_medium).value.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.kds_space_32)))
        // The refresh button is a view-based KdsStatefulButton hosted through AndroidView. Its
        // size, style, text and click listener are set only in the factory, which runs when the
        // view is created, because no update block is given.
        AndroidView(
            modifier = Modifier
                .width(dimensionResource(com.taltelin.mobile.R.dimen.size_220)),
            factory = { context ->
                KdsStatefulButton(context, null).apply {
                    setKdsButtonSize(ComponentSize.COMPACT)
                    setIndicatorMode(enabled = true)
                    setKdsButtonStyle(KdsButtonStyle.ACCENT_PROMINENT_FILL)
                    setKdsButtonText(context.getString(R.string.common_refresh))

                    setOnClickListener {
                        // Each click calls onRefreshClicked with the fixed argument 0.
                        savingsErrorActionListener.onRefreshClicked(0)
                    }
                }
            },
        )
    }
}

/**
 * Composable for cash back coupon offers
 */
@Composable
fun CashbackCarouselContent(
    coupons: List<StatefulCoupon>,
    actionListener: CouponActionListener,
    context: Context,
) {
    // An empty list gets the centered zero-state message instead of an empty row.
    if (coupons.isEmpty()) {
        CashbackCarouselEmptyState(context)
    } else {
        LazyRow(
            Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
        ) {
            // Leading space before the first coupon
            item { Spacer(Modifier.width(16.dp)) }
            // The index counts only the coupons and not the leading spacer item. For example, the
            // first coupon is the second item in the LazyRow but is reported as position 0.
            itemsIndexed(coupons) { index, item ->
                CouponCarouselItem(
                    coupon = item.coupon,
                    state = item.state,
                    position = index,
                    actionListener = actionListener,
                    isCashback = true
                )
            }
            // Trailing space after the last coupon
            item { Spacer(Modifier.width(16.dp)) }
        }
    }
}
