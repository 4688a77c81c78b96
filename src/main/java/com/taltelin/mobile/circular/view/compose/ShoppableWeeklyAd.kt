/*
 * Stacks three weekly ad grids in one vertically scrolling column: best deals, mix and match, and
 * weekly digital ads. Every grid gets the same view model and the same back and detail navigation
 * callbacks. They differ only in title, optional subtext, colors and flags, and all three pass
 * hasData as true.
 */
package com.taltelin.mobile.circular.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.savings.vm.SavingsCenterCouponViewModel

/**
 * Weekly Ad Content in Savings Center
 */
@Composable
fun ShoppableWeeklyAd(
    couponViewModel: SavingsCenterCouponViewModel,
    navBack: () -> Unit,
    detailNav: () -> Unit
) {
    // Remembered so the scroll position survives recomposition of this composable. A fresh
    // ScrollState on each recomposition would snap the column back to the top.
    val scrollState = rememberScrollState()
    // The column itself scrolls, so the three grids together may be taller than the screen.
    // Arrangement.Top and Alignment.Start pack them from the top and start edge, in the order they
    // are written here.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The only grid with the return link and with no subtext. It shares the view model and
        // navigation callbacks with the other two.
        ShoppableWeeklyAdGrid(
            titleText = stringResource(id = R.string.this_weeks_best_deals),
            gradientStart = colorResource(id = R.color.weekly_ad_first_grid),
            backgroundColor = colorResource(id = R.color.weekly_ad_first_grid),
            hasData = true,
            hasLink = true,
            couponViewModel = couponViewModel,
            navBack = navBack,
            detailNav = detailNav
        )
        // This grid's gradient starts from its own upper color.
        ShoppableWeeklyAdGrid(
            gradientStart = colorResource(id = R.color.kds_ink_color_callout_300),
            titleText = stringResource(id = R.string.mix_and_match),
            subtext = stringResource(id = R.string.mix_and_match_subtext),
            backgroundColor = colorResource(id = R.color.weekly_ad_second_grid),
            hasData = true,
            couponViewModel = couponViewModel,
            navBack = navBack,
            detailNav = detailNav
        )
        // The weekly digital ads: one card per coupon of the shopper's.
        ShoppableWeeklyAdGrid(
            titleText = stringResource(id = R.string.weekly_digital_ads),
            subtext = stringResource(id = R.string.weekly_digital_ads_subtext),
            gradientStart = colorResource(id = R.color.weekly_ad_third_grid),
            backgroundColor = colorResource(id = R.color.weekly_ad_third_grid),
            hasData = true,
            couponList = true,
            couponViewModel = couponViewModel,
            navBack = navBack,
            detailNav = detailNav
        )
    }
}
