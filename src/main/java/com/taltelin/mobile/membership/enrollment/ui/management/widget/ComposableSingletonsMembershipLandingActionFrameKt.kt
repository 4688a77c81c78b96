/*
 * Holds one composable lambda that renders MembershipLandingActionFrame with the enroll CTA shown,
 * no error, and no-op action and retry callbacks.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMembershipLandingActionFrameKt {
    /**
     * modifier is passed as null, which the frame's signature has to accept as a nullable
     * parameter.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        MembershipLandingActionFrame(
            showEnrollCTA = true,
            ctaLabel = "Enroll",
            onActionClicked = {},
            hasError = false,
            retryAction = {},
            modifier = null,
        )
    }
}
