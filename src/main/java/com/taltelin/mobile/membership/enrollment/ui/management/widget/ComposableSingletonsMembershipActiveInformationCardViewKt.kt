/*
 * Keeps one composable lambda that draws MembershipActiveInformationCardView with fixed labels,
 * no-op click handlers and 16 dp padding. The values set up an active membership in a trial, with
 * the cancel option shown and both the gauge and the more-details section switched off.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltelin.mobile.membership.enrollment.R

internal object ComposableSingletonsMembershipActiveInformationCardViewKt {
    /**
     * Every text input is a plain string except errorMessage, which takes a string resource id.
     * annualDateLabel contains inline <b> tags, so the string handed to the card carries markup
     * rather than bare text.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        MembershipActiveInformationCardView(
            membershipTitle = "Boost",
            activeDates = "Dec. 1, 2022",
            totalSavings = "October 15, 2022",
            onTotalSavingsClicked = {},
            hasTotalSavings = true,
            isMembershipActive = true,
            showGauge = false,
            onMoreDetailsClicked = {},
            showMoreDetails = false,
            errorMessage = R.string.cancel_membership_error,
            amountLabel = "$59/year",
            annualDateLabel = "Yearly renewal date: <b>March 3, 2022</b>",
            cancelMembershipLabel = "Cancel Trial",
            remainingDaysInTrial = "15 days left in your free trial!",
            showCancelMembership = true,
            modifier = Modifier.padding(16.dp),
        )
    }
}
