/*
 * Two ratings a user can give a refund result, reported through onRatingSelected.
 */
package com.taltelin.mobile.returns.impl.view.result

/**
 * Thumb states
 */
enum class RefundFeedback {
    ThumbsUp,
    ThumbsDown,
}
