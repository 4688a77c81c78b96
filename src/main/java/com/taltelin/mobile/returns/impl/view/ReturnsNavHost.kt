/*
 * Builds the refund flow's navigation graph with three destinations (select, review, result), each
 * drawing its screen from the one shared view model and registering a back handler tied to a
 * view-model action. Route strings come from ReturnsState.pageRoute, so any navigate call must use
 * those same values.
 */
package com.taltelin.mobile.returns.impl.view

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.taltelin.mobile.returns.impl.view.result.ReturnsResultScreen
import com.taltelin.mobile.returns.impl.view.review.RefundReviewScreen
import com.taltelin.mobile.returns.impl.view.select.RefundSelectScreen

@Composable
internal fun ReturnsNavHost(viewModel: ReturnsViewModel, navHostController: NavHostController) {
    // The graph opens on the selection screen, because Select's route is the start destination.
    NavHost(
        navController = navHostController,
        startDestination = ReturnsState.Select.pageRoute,
    ) {
        composable(route = ReturnsState.Select.pageRoute) {
            RefundSelectScreen(viewModel)
            BackHandler(false, viewModel::cancelRefund)
        }
        composable(route = ReturnsState.Review.pageRoute) {
            RefundReviewScreen(viewModel)
            BackHandler(false, viewModel::backToSelect)
        }
        // PurchaseDetails, CustomerSupport and Survey also map to the "Result" route, so each of
        // those states shows this destination too.
        composable(route = ReturnsState.Result.pageRoute) {
            ReturnsResultScreen(viewModel)
            BackHandler(false, viewModel::onBackToPurchaseDetails)
        }
    }
}
