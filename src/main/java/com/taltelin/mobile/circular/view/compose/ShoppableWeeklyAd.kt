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
import com.taltelin.design.compose.theme.KdsTheme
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
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // The three grids scroll together as one column rather than each scrolling on its own. Their
    // call order sets their top-to-bottom order on screen.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is the only grid that sets showUpperBackground, and the only one with no subtext.
        // It shares the view model and navigation callbacks with the other two.
        ShoppableWeeklyAdGrid(
            headlineLabel = stringResource(id = R.string.this_weeks_best_deals),
            bottomBackgroundColor = colorResource(id = R.color.weekly_ad_first_grid),
            tagColor = KdsTheme.colors.negativeMoreSubtle,
            displaySavings = true,
            showUpperBackground = true,
            couponViewModel = couponViewModel,
            navBack = navBack,
            detailNav = detailNav
        )
        // This grid sets its upper background color directly instead of setting
        // showUpperBackground.
        ShoppableWeeklyAdGrid(
            upperBackgroundColor = colorResource(id = R.color.kds_ink_color_callout_300),
            headlineLabel = stringResource(id = R.string.mix_and_match),
            subtextLabel = stringResource(id = R.string.mix_and_match_subtext),
            bottomBackgroundColor = colorResource(id = R.color.weekly_ad_second_grid),
            tagColor = KdsTheme.colors.informativeMoreSubtle,
            displaySavings = true,
            couponViewModel = couponViewModel,
            navBack = navBack,
            detailNav = detailNav
        )
        // This is the only grid that sets displayBadge.
        ShoppableWeeklyAdGrid(
            headlineLabel = stringResource(id = R.string.weekly_digital_ads),
            subtextLabel = stringResource(id = R.string.weekly_digital_ads_subtext),
            bottomBackgroundColor = colorResource(id = R.color.weekly_ad_third_grid),
            tagColor = KdsTheme.colors.calloutMoreSubtle,
            displaySavings = true,
            displayBadge = true,
            couponViewModel = couponViewModel,
            navBack = navBack,
            detailNav = detailNav
        )
    }
}
