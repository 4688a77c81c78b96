/*
 * Holds two composable lambdas that each place a LandingScreen in a Column with the same customer
 * and banner names and a default PageNavigationHandler. They differ only in stepNumber.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler

internal object ComposableSingletonsLandingScreenKt {

    internal val lambda_1 = @Composable {
        // The Column has a bare Modifier, top arrangement and start alignment. It therefore wraps
        // the screen's own size and anchors it at the top start corner.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LandingScreen(
                stepNumber = 0,
                customerName = "John",
                bannerPayMethodName = "Acme Pay",
                bannerLoyaltyCardName = "Plus Card",
                pageNavigationHandler = PageNavigationHandler(),
            )
        }
    }

    internal val lambda_2 = @Composable {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Same arguments as lambda_1 except stepNumber, which is 7 here instead of 0.
            LandingScreen(
                stepNumber = 7,
                customerName = "John",
                bannerPayMethodName = "Acme Pay",
                bannerLoyaltyCardName = "Plus Card",
                pageNavigationHandler = PageNavigationHandler(),
            )
        }
    }
}
