/*
 * Turns the view model's LiveData streams into Compose state and passes them, with the view
 * model's feature flags, to the active-membership content inside KdsTheme. This only happens while
 * the membership info state is Active; any other state renders nothing. Each observed value
 * recomposes the screen when it changes, and the given initial values are used until the first
 * emission.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.map
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.WindowSizeClass
import com.taltelin.mobile.membership.enrollment.model.management.MembershipFeedbackCardState
import com.taltelin.mobile.membership.enrollment.model.management.MembershipInfoState
import com.taltelin.mobile.membership.enrollment.ui.management.content.ActiveMembershipInformationContent
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipEnrollmentViewModel

/**
 * Composable that renders the membership information screen when the membership is active
 */
@SuppressWarnings("LongMethod", "CyclomaticComplexMethod")
@Composable
internal fun MembershipInformationScreen(
    viewModel: MembershipEnrollmentViewModel,
    widthSizeClass: WindowSizeClass,
    updatePaymentRequested: () -> Unit
) {
    // Starts as Undefined, so nothing renders until the view model emits an Active state.
    val membershipInfoState by viewModel.membershipInfoState
        .observeAsState(MembershipInfoState.Undefined)
    // Until a status arrives, the card falls back to a Neutral state whose two callbacks do
    // nothing.
    val feedbackState by viewModel.membershipFeedbackStatus
        .observeAsState(MembershipFeedbackCardState.Neutral(true, {}, {}))
    // No initial value is given, so the card is null until the first emission.
    val paymentCard by viewModel.membershipDefaultCard.observeAsState()
    val paymentCardLoadingFailed by viewModel.cardsListLoadingFailed.observeAsState(initial = false)
    val loadingDefaultCard by viewModel.cardListDataLoading.observeAsState(initial = false)
    val savingDefaultCard by viewModel.savingDefaultCard.observeAsState(initial = false)
    val updateDefaultCardError by viewModel.updateDefaultCardError.observeAsState(initial = false)
    // Any non-null value in creatingCheckoutLoading counts as loading, and null counts as not
    // loading.
    val creatingCheckoutLoading by viewModel.creatingCheckoutLoading.map { it != null }
        .observeAsState(initial = false)
    // Null until the first emission, which the content receives as-is.
    val creatingCheckoutError by viewModel.creatingCheckoutForRenewalError.observeAsState()

    (membershipInfoState as? MembershipInfoState.Active)?.let { activeState ->
        KdsTheme {
            // Arguments are positional, so their order must match the content's parameter list
            // exactly.
            ActiveMembershipInformationContent(
                activeState,
                widthSizeClass,
                viewModel.isMembershipCancelationEnabled,
                viewModel.isMembershipRenewalEnabled,
                feedbackState,
                viewModel.isMembershipFeedbackEnabled,
                paymentCard,
                paymentCardLoadingFailed,
                updatePaymentRequested,
                loadingDefaultCard,
                savingDefaultCard,
                updateDefaultCardError,
                creatingCheckoutLoading,
                creatingCheckoutError,
                viewModel.isMembershipMonthlyFreeTrialUiEnabled
            )
        }
    }
}
