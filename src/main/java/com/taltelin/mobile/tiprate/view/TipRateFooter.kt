package com.taltelin.mobile.tiprate.view

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.TipRateNavRoute

/**
 * Contains button to navigate users to next Tip and Rate screen. Based of the navigation ID that
 * the Nav Controller has as the current destination, users are routed to the corresponding route
 * if their subs, star rating breakdown and net promoter answers have been updated.
 *
 * @param btnTextRes text for button at the bottom of screen
 * @param hasSubs boolean indicating whether we should go to subs or star rating screen
 * @param percentageComplete progress of Tip and Rate flow completion
 * @param surveyScreenRequired boolean indicating if survey needs to be completed by user (based
 * off their rating on the Star Rating Screen)
 * @param enabled boolean indicating if user can or can't navigate to next screen
 * @param navController Nav Controller providing information on the current destination and routes
 */
@Composable
internal fun TipRateFooter(
    @StringRes btnTextRes: Int = R.string.tip_rate_nav_btn_default,
    hasSubs: Boolean = false,
    percentageComplete: Int = 0,
    surveyScreenRequired: Boolean = false,
    enabled: Boolean = true,
    navController: NavController
) {
    // A null destination gives a null route, which falls through to the else branch and so to
    // ERROR.
    val currentRoute = navController.currentDestination?.route
    // The flow order is CONFIRMATION, then SUBSTITUTION if hasSubs, then STAR_RATING, then SURVEY
    // if surveyScreenRequired, then NET_PROMOTER, then THANK_YOU. The route is worked out during
    // composition, so a click uses the route read when the footer last composed, not the one at
    // click time.
    val routeAfterClick = when {
        currentRoute == TipRateNavRoute.CONFIRMATION.id -> {
            if (hasSubs) {
                TipRateNavRoute.SUBSTITUTION
            } else {
                TipRateNavRoute.STAR_RATING
            }
        }

        currentRoute == TipRateNavRoute.SUBSTITUTION.id -> TipRateNavRoute.STAR_RATING
        currentRoute == TipRateNavRoute.STAR_RATING.id -> {
            if (surveyScreenRequired) {
                TipRateNavRoute.SURVEY
            } else {
                TipRateNavRoute.NET_PROMOTER
            }
        }

        currentRoute == TipRateNavRoute.SURVEY.id -> TipRateNavRoute.NET_PROMOTER
        currentRoute == TipRateNavRoute.NET_PROMOTER.id -> TipRateNavRoute.THANK_YOU
        // THANK_YOU has no next step in the flow and maps to ERROR, the same as an unknown route.
        currentRoute == TipRateNavRoute.THANK_YOU.id -> TipRateNavRoute.ERROR
        else -> TipRateNavRoute.ERROR
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // stringResource is a composable call, so the text is resolved here rather than inside a
        // click handler.
        val buttonText = stringResource(btnTextRes)
        KdsButton(
            onClick = {
                navController.navigate(routeAfterClick.id)
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag(TipRateTestTags.Footer.FOOTER_BUTTON),
            text = buttonText,
            style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
            size = ComponentSize.LARGE,
            enabled = enabled
        )
        // The value is shown as given, with no clamping. For example, 40 renders "40% Completed".
        Text(
            text = "$percentageComplete% Completed",
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 12.dp)
                .testTag(TipRateTestTags.Footer.PERCENTAGE_COMPLETED),
            style = KdsTheme.typography.bodySmall
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun TipRateFooterPreview() {
    KdsTheme {
    }
}
