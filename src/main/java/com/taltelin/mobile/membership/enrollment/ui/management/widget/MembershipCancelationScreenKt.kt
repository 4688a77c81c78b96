/*
 * Renders the membership cancelation flow as a scaffold whose top bar and body both follow the
 * latest value of a state flow. The title comes from the current state's string resource. The back
 * arrow either calls the survey's own dismiss callback or ends the whole flow. The body shows the
 * confirmation info screen or the survey screen depending on the state's subtype, and any other
 * subtype leaves the body empty under the top bar.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource

import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.membership.enrollment.model.management.MembershipCancelationState
import com.taltelin.mobile.membership.enrollment.ui.management.screen.MembershipCancelationInfoScreen

import kotlinx.coroutines.flow.StateFlow

@Composable
fun MembershipCancelationScreen(
    state: StateFlow<MembershipCancelationState>,
    dismissCancelationFlow: () -> Unit
) {
    // Collecting through a delegate makes each new emission recompose the scaffold, so the title,
    // back arrow behaviour and body all reflect the same state value.
    val cancelationState by state.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(cancelationState.topBarTitle),
                        style = KdsTheme.typography.headerMedium
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            // The survey step has its own dismiss handler; other steps leave the flow
                            when (val state = cancelationState) {
                                is MembershipCancelationState.CancelSurvey -> {
                                    state.dismissPostCancel.invoke()
                                }
                                else -> {
                                    // Every state other than the survey, including the
                                    // confirmation step, closes the whole flow when the back arrow
                                    // is tapped.
                                    dismissCancelationFlow.invoke()
                                }
                            }
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                backgroundColor = KdsTheme.colors.appBackground
            )
        },
        content = {
            when (val state = cancelationState) {
                is MembershipCancelationState.CancelConfirmation -> {
                    // A null cancel callback is replaced by a no-op so the button still renders.
                    // Keeping the membership reuses the same dismiss callback as the back arrow.
                    MembershipCancelationInfoScreen(
                        onCancelMembershipClicked = state.cancelMembership ?: {},
                        onKeepMembershipClicked = dismissCancelationFlow,
                        cancelationInProgress = state.loading,
                        cancelationFailedMessage = state.error,
                        isRenewalEnabled = false
                    )
                }
                is MembershipCancelationState.CancelSurvey -> {
                    // The survey screen receives the whole state and reads its own fields and
                    // callbacks from it.
                    MembershipCancelationSurveyScreen(
                        membershipCancelationState = state
                    )
                }
                else -> Unit
            }
        }
    )
}
