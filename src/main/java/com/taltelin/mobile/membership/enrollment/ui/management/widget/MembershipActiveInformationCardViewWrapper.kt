/*
 * Shows an active membership's information card by picking one of two card composables from a
 * single flag and passing the caller's values and click callbacks through unchanged. The wrapper
 * keeps no state of its own and runs no logic beyond that choice.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Callers must supply every parameter even though each branch reads only part of them, so values
 * meant for the other card are quietly ignored.
 */
@Composable
fun MembershipActiveInformationCardViewWrapper(
    name: String?,
    durationPriceLabel: String?,
    startDate: String?,
    endDate: String?,
    membershipCanceledDate: String?,
    cancelMembershipClickListener: () -> Unit,
    isAutoRenewalFeatureEnabled: Boolean,
    membershipAutoRenewal: Boolean,
    isExpiringSoon: Boolean,
    renewNowClickListener: () -> Unit,
    renewalLoading: Boolean,
    renewalError: Int?,
    isMembershipFreeTrialMonthlyEnabled: Boolean,
    priceDescription: String,
    managementRenewalDateDescription: String,
    cancelButtonTitle: String,
    daysLeftInFreeTrial: String,
    isFreeTrial: Boolean,
    modifier: Modifier = Modifier
) {

    // The flag is read on each recomposition, so a change in its value swaps the whole card.
    if (isMembershipFreeTrialMonthlyEnabled) {
        // durationPriceLabel and startDate are not passed here; the card gets its price,
        // renewal-date, cancel-button and free-trial text from the caller.
        MembershipActiveInformationCardView(
            name = name,
            endDate = endDate,
            membershipCanceledDate = membershipCanceledDate,
            cancelMembershipClickListener = cancelMembershipClickListener,
            isAutoRenewalFeatureEnabled = isAutoRenewalFeatureEnabled,
            membershipAutoRenewal = membershipAutoRenewal,
            isExpiringSoon = isExpiringSoon,
            renewNowClickListener = renewNowClickListener,
            renewalLoading = renewalLoading,
            renewalError = renewalError,
            priceDescription = priceDescription,
            managementRenewalDateDescription = managementRenewalDateDescription,
            cancelButtonTitle = cancelButtonTitle,
            daysLeftInFreeTrial = daysLeftInFreeTrial,
            isFreeTrial = isFreeTrial,
            modifier = modifier
        )
    } else {
        // The five description and free-trial parameters are dropped in this branch, while the
        // shared modifier is still applied.
        MembershipActiveInformationCardViewLegacy(
            name = name,
            durationPriceLabel = durationPriceLabel,
            startDate = startDate,
            endDate = endDate,
            membershipCanceledDate = membershipCanceledDate,
            cancelMembershipClickListener = cancelMembershipClickListener,
            isAutoRenewalFeatureEnabled = isAutoRenewalFeatureEnabled,
            membershipAutoRenewal = membershipAutoRenewal,
            isExpiringSoon = isExpiringSoon,
            renewNowClickListener = renewNowClickListener,
            renewalLoading = renewalLoading,
            renewalError = renewalError,
            modifier = modifier
        )
    }
}
