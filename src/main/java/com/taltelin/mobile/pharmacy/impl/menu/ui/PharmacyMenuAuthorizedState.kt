package com.taltelin.mobile.pharmacy.impl.menu.ui

/**
 * [PharmacyMenuAuthorizedState] is used to determine if a [PharmacyMenuItem] should be made
 * visible to the customer depending on whether the customer is currently logged in or not.
 */
enum class PharmacyMenuAuthorizedState {
    /**
     * [AUTHORIZED] refers to a [PharmacyMenuItem] being available to a logged-in customer.
     */
    AUTHORIZED,

    /**
     * [UNAUTHORIZED] refers to a [PharmacyMenuItem] being available to a non-logged-in customer.
     */
    UNAUTHORIZED,

    /**
     * [ALWAYS_SHOW] refers to a [PharmacyMenuItem] being available to both logged-in and
     * non-logged-in customers.
     */
    ALWAYS_SHOW;

    /**
     * Determines if a [PharmacyMenuItem] is available to a customer depending on if the
     * customer is currently logged-in or not.
     *
     * @param authorizedUser Boolean to indicate if a user is currently logged in.
     *
     * @return Boolean indicating whether a [PharmacyMenuItem] is available to a customer.
     */
    fun isAvailableToState(
        authorizedUser: Boolean
    ): Boolean = when (authorizedUser) {
            // Logged-in customers see AUTHORIZED and ALWAYS_SHOW items, and logged-out customers
            // see UNAUTHORIZED and ALWAYS_SHOW items, so AUTHORIZED and UNAUTHORIZED items never
            // show together.
            true -> this == AUTHORIZED || this == ALWAYS_SHOW
            false -> this == UNAUTHORIZED || this == ALWAYS_SHOW
    }
}
