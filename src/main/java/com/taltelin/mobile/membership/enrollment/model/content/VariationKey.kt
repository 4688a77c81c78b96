package com.taltelin.mobile.membership.enrollment.model.content

/**
 * Keys identifying a membership view contents variation
 */
enum class VariationKey {
    /**
     * Each name must equal a variation's membershipViewContentId to be found.
     */
    FREETRIAL,
    PAID,
    FREETRIAL_MONTHLY,
    PAID_MONTHLY
}
