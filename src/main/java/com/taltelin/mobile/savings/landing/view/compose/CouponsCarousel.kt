/*
 * Renders the coupon carousel for the savings landing screen from a CouponList state.
 * CouponsCarousel wraps its output in KdsTheme and picks a branch by state type. Loading shows a
 * placeholder carousel. Error shows a message and a refresh button wired to
 * savingsErrorActionListener. Content, NoLoyaltyCard and Unauthenticated all go to
 * CouponsCarouselContent, which shows a zero-state message for an empty list and otherwise a
 * horizontally scrolling LazyRow of coupon items that report to actionListener.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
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
import com.taltelin.mobile.savings.R
import com.taltelin.mobile.savings.common.view.viewholder.SavingsErrorViewHolder

/**
 * The list defaults to Loading. A null list matches none of the is-checks, falls to the else
 * branch and draws nothing inside the theme.
 */
@Composable
fun CouponsCarousel(
    list: CouponList? = CouponList.Loading,
    actionListener: CouponActionListener,
    savingsErrorActionListener: SavingsErrorViewHolder.SavingsErrorActionListener,
) {
    // The context is read once here and passed down, so the content and empty-state composables
    // can call getString on it.
    val context = LocalContext.current
    // Every branch renders inside KdsTheme, and the children read their text colors from
    // KdsTheme.colors.
    KdsTheme {
        // The content-bearing states are themselves lists of coupons.
        when (list) {
            is CouponList.Loading -> CouponsCarouselLoading()
            is CouponList.Content -> CouponsCarouselContent(
                coupons = list,
                actionListener = actionListener,
                context = context,
            )

            is CouponList.Error -> CouponsCarouselError(savingsErrorActionListener)
            is CouponList.NoLoyaltyCard -> CouponsCarouselContent(
                coupons = list,
                actionListener = actionListener,
                context = context,
            )

            is CouponList.Unauthenticated -> CouponsCarouselContent(
                coupons = list,
                actionListener = actionListener,
                context = context,
            )

            else -> {}
        }
    }
}

@Composable
fun CouponsCarouselLoading() {
    SavingsCenterLoadingCarousel()
}

@Composable
fun CouponsCarouselEmptyState(
    context: Context,
) {
    // The size_112 spacer above the text and the size_164 spacer below it give the zero state a
    // fixed vertical footprint even though it holds one line of text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(id = com.taltelin.mobile.R.dimen.size_112)))
        // The zero-state template takes the coupons string as its format argument, so the message
        // is assembled from two resources at composition time.
        Text(
            text = context.getString(
                R.string.savings_center_carousel_zero_state_text_template,
                context.getString(R.string.coupons),
            ),
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(id = R.dimen.kds_space_16),
                    end = dimensionResource(id = R.dimen.kds_space_16),
                ),
            color = KdsTheme.colors.textColorPrimaryInverse,
            fontSize = dimensionResource(id = R.dimen.kds_font_size_text_body_small).value.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = com.taltelin.mobile.R.dimen.size_164)))
    }
}

@Composable
fun CouponsCarouselError(savingsErrorActionListener: SavingsErrorViewHolder.SavingsErrorActionListener) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                top = dimensionResource(id = R.dimen.kds_space_64),
                bottom = dimensionResource(id = com.taltelin.mobile.R.dimen.kds_size_96),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.coupons_browse_error),
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.kds_space_16),
                    end = dimensionResource(id = R.dimen.kds_space_16),
                ),
            color = KdsTheme.colors.textColorPrimaryInverse,
            fontSize = dimensionResource(id = R.dimen.kds_font_size_text_body_medium).value.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.kds_space_32)))
        // AndroidView hosts the view-based KdsStatefulButton. The factory runs when the view is
        // created, so its size, style, text and click listener are set once at that point, and
        // there is no update block to reapply them later.
        AndroidView(
            factory = { context ->
                KdsStatefulButton(context, null).apply {
                    setKdsButtonSize(ComponentSize.COMPACT)
                    setIndicatorMode(true)
                    setKdsButtonStyle(KdsButtonStyle.ACCENT_PROMINENT_FILL)
                    setKdsButtonText(context.getString(R.string.common_refresh))

                    setOnClickListener {
                        savingsErrorActionListener.onRefreshClicked(0)
                    }
                }
            },
            modifier = Modifier
                .width(dimensionResource(id = com.taltelin.mobile.R.dimen.size_220)),
        )
    }
}

/**
 * The parameter accepts any List<StatefulCoupon>, so each content-bearing CouponList state can be
 * passed in without conversion.
 */
@Composable
fun CouponsCarouselContent(
    coupons: List<StatefulCoupon>,
    actionListener: CouponActionListener,
    context: Context,
) {
    // The empty check comes before the LazyRow, so an empty list never produces a row that holds
    // only the two spacer items.
    if (coupons.isEmpty()) {
        CouponsCarouselEmptyState(context = context)
    } else {
        LazyRow(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
        ) {
            // The leading and trailing spacer items act as kds_space_16 gutters that scroll away
            // with the coupons, unlike padding on the row itself.
            item {
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.kds_space_16)))
            }

            // The position is the index into coupons and does not count the leading spacer. For
            // three coupons, the items get positions 0, 1 and 2, while the LazyRow holds five
            // items.
            items(count = coupons.size) { index ->
                val coupon = coupons[index]
                // Each StatefulCoupon is split into its coupon and its state, and each item
                // receives the shared actionListener.
                CouponCarouselItem(
                    coupon = coupon.coupon,
                    state = coupon.state,
                    position = index,
                    actionListener = actionListener,
                )
            }

            item {
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.kds_space_16)))
            }
        }
    }
}
