/*
 * Holds one composable lambda that shows MembershipBenefitCardView with sample perk text and a
 * no-op CTA callback.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMembershipBenefitCardViewKt {
    /**
     * renderImage is false while hybrid loading is on, and the image is named by a string rather
     * than a resource id.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        MembershipBenefitCardView(
            title = "Boost Perk Item",
            description = "More details about the boost perk item.",
            imageName = "kds_icons_delivery",
            ctaLabel = "Start a Delivery Order",
            useHybridImageLoading = true,
            renderImage = false,
            onCtaClicked = {},
        )
    }
}
