/*
 * Chooses which feedback widget to show from the card state, and only while the feedback toggle is
 * on. Neutral shows the thumbs card until feedback is submitted, and InitialFeedbackReceived shows
 * the comment prompt. Every other state shows nothing.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.membership.enrollment.model.management.MembershipFeedbackCardState

@Composable
fun MembershipFeedbackContainerView(
    feedbackState: MembershipFeedbackCardState,
    feedbackToggle: Boolean,
    modifier: Modifier = Modifier
) {
    // When the toggle is false, nothing is composed for any state.
    if (feedbackToggle) {
        // Any state other than these two branches falls through and composes nothing.
        when (feedbackState) {
            is MembershipFeedbackCardState.Neutral -> {
                // Once feedbackSubmitted is true, the Neutral state renders an empty slot instead
                // of the thumbs card.
                if (!feedbackState.feedbackSubmitted) {
                    MembershipFeedbackCardUIView(
                        modifier = modifier,
                        onThumbsUpClick = (feedbackState as MembershipFeedbackCardState.Neutral).onThumbsUpClick,
                        onThumbsDownClick = (feedbackState as MembershipFeedbackCardState.Neutral).onThumbsDownClick
                    )
                }
            }
            is MembershipFeedbackCardState.InitialFeedbackReceived -> {
                // The state's onLeaveFeedback becomes the comment button's click handler.
                MembershipFeedbackCommentView(
                    modifier = modifier,
                    onLeaveCommentCLicked = (feedbackState as MembershipFeedbackCardState.InitialFeedbackReceived).onLeaveFeedback
                )
            }
            else -> Unit
        }
    }
}

@Composable
fun MembershipFeedbackContainerPreviewNeutral() {
    KdsTheme {
    }
}

@Composable
fun MembershipFeedbackContainerPreviewInitialFeedbackReceived() {
    KdsTheme {
    }
}
