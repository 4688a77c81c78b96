/*
 * Holds two composable lambdas that render MembershipFeedbackContainerView in two
 * MembershipFeedbackCardState cases. Both run without an error, at full width, with 16 dp start
 * and 8 dp end padding.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltelin.mobile.membership.enrollment.model.management.MembershipFeedbackCardState
import com.taltelin.mobile.membership.enrollment.model.management.MembershipFeedbackInteractionState

internal object ComposableSingletonsMembershipFeedbackContainerViewKt {
    /**
     * Neutral case: the leading false is passed by position, and both feedback callbacks are
     * no-ops.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        MembershipFeedbackContainerView(
            feedbackCardState =
                MembershipFeedbackCardState.Neutral(
                    false,
                    onPositiveFeedback = {},
                    onNegativeFeedback = {},
                ),
            hasError = false,
            modifier =
                Modifier.Companion
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, end = 8.dp)
        )
    }
    /**
     * InitialFeedbackReceived case with POSITIVE as the given feedback. userComment is an empty
     * lambda, so any submitted comment is dropped. fillMaxWidth(1f) comes before padding, so the
     * 16 dp and 8 dp insets are taken from inside the full width.
     */
    internal var `lambda-2`: @Composable () -> Unit = {
        MembershipFeedbackContainerView(
            feedbackCardState =
                MembershipFeedbackCardState.InitialFeedbackReceived(
                    userComment = {},
                    initialFeedbackGiven = MembershipFeedbackInteractionState.POSITIVE
                ),
            hasError = false,
            modifier =
                Modifier.Companion
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, end = 8.dp)
        )
    }
}
