package com.taltelin.mobile.membership.enrollment.model.management

/**
 * These are state variants used to signify whether the Membership Feedback card should or should not be displayed as
 * well as what is being displayed inside of it.
 * @param Neutral Signals the Membership Feedback Card is in a neutral state with thumbs up/down buttons.
 * @param InitialFeedbackReceived Signals the Membership Feedback Card is in a partial state and should display a user
 * submitted response of either positive or negative.
 * @param Submitted Signals the Membership Feedback Card is in a finished state.
 */
sealed class MembershipFeedbackCardState {

    /**
     * @property feedbackSubmitted whether feedback has already been submitted
     * @property onThumbsUpClick Called when the thumbs up button is clicked
     * @property onThumbsDownClick Called when the thumbs down button is clicked
     */
    data class Neutral(
        val feedbackSubmitted: Boolean,
        val onThumbsUpClick: () -> Unit,
        val onThumbsDownClick: () -> Unit
    ) : MembershipFeedbackCardState()

    /**
     * @property onLeaveFeedback Used to allow the user to leave feedback describing their thumbs up or thumbs
     * down.
     * @property feedbackInteractionState The displayed feedback: POSITIVE for thumbs up and NEGATIVE for thumbs down.
     */

    data class InitialFeedbackReceived(
        val onLeaveFeedback: () -> Unit,
        val feedbackInteractionState: MembershipFeedbackInteractionState
    ) : MembershipFeedbackCardState()

    /**
     * @property feedbackInteraction The submitted feedback interaction
     */
    data class Submitted(
        val feedbackInteraction: String
    ) : MembershipFeedbackCardState()
}
