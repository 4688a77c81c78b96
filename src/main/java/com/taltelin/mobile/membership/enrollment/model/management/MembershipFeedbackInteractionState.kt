package com.taltelin.mobile.membership.enrollment.model.management

/**
 * POSITIVE and NEGATIVE feedback states for the membership feedback card
 */
enum class MembershipFeedbackInteractionState {
    /**
     * Feedback is binary: thumbs up maps to POSITIVE, thumbs down to NEGATIVE.
     */
    POSITIVE, NEGATIVE
}
