/*
 * Draws a two-page swipeable card for a weekly-ad item. Page 0 shows the deal flags and image, and
 * page 1 shows the secondary state. One pager state gives its current page to both pages. A single
 * click handler on the whole pager goes to a coupon detail page through the view model, or to the
 * caller's detailNav callback.
 */
package com.taltelin.mobile.circular.view.compose.omnicard

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.savings.vm.SavingsCenterCouponViewModel
import com.taltelin.mobile.digitalcoupons.domain.Coupon

@Suppress("LongParameterList")
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ShoppableWeeklyAdOmniCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(id = R.color.kds_ink_color_brand_50),
    bogo: Boolean = false,
    whenYouBuy: Boolean = false,
    usda: Boolean = false,
    isCoupon: Boolean = false,
    dollarPlus: Boolean = false,
    hasSavings: Boolean = false,
    coupon: Coupon? = null,
    image: Int = R.drawable.kds_accent_icons_cereal,
    couponViewModel: SavingsCenterCouponViewModel,
    detailNav: () -> Unit,
) {
    // The state is remembered across recompositions, so the page a user swiped to survives
    // redraws. Its currentPage goes to both pages so each can tell which page is showing.
    val state = rememberPagerState()
    HorizontalPager(
        count = 2,
        modifier = modifier
            .testTag("OmniCardHorizontalPager")
            .clickable(
                onClick = {
                    if (isCoupon) {
                        // When isCoupon is true but coupon is null, a click does nothing.
                        coupon?.let {
                            couponViewModel.requestNavigation(CouponNavigationDestination.CouponDetailPage(it))
                        }
                    } else {
                        // When isCoupon is false, every click calls detailNav, whichever page is
                        // showing.
                        detailNav()
                    }
                },
            ),
        state = state,
    ) { page ->
        when (page) {
            0 -> {
                // The caller's modifier goes in without the test tag and clickable, because those
                // are chained onto a new value for the pager only.
                OmniCardInitialState(
                    modifier,
                    backgroundColor,
                    bogo = bogo,
                    whenYouBuy = whenYouBuy,
                    usda = usda,
                    coupon = isCoupon,
                    dollarPlus = dollarPlus,
                    currentPage = state.currentPage,
                    image = image,
                )
            }
            // isCoupon, dollarPlus, currentPage and hasSavings are passed by position, so their
            // order must match OmniCardSecondaryState's parameters.
            1 -> OmniCardSecondaryState(
                modifier = modifier,
                isCoupon,
                dollarPlus,
                state.currentPage,
                hasSavings,
            )
        }
    }
}
