/*
 * Supplies one composable lambda that renders MembershipActiveInformationCardViewLegacy with fixed
 * labels and an inactive membership. The trial block and auto-renewal section are enabled, and the
 * card gets 16 dp padding.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltelin.mobile.membership.enrollment.R

internal object ComposableSingletonsMembershipActiveInformationCardViewLegacyKt {
    /**
     * savingsAmount is null, so this instance covers the card's no-savings input. The full-screen
     * error is off, yet a resource id is still passed for errorMessageResId.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        MembershipActiveInformationCardViewLegacy(
            titleLabel = "Boost",
            annualAmountLabel = "Annual $59/year",
            annualStartDateLabel = "Dec. 1, 2021",
            annualEndDateLabel = "Dec. 1, 2022",
            savingsAmount = null,
            onSavingsClicked = {},
            isMembershipActive = false,
            showTrialBlock = true,
            showAutoRenewal = true,
            onCancelMembershipClicked = {},
            showFullScreenError = false,
            errorMessageResId = R.string.cancel_membership_error,
            modifier = Modifier.padding(16.dp),
        )
    }
}
