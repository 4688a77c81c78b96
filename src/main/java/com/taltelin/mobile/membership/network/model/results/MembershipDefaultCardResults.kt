package com.taltelin.mobile.membership.network.model.results

/**
 * Represents the states of saving the default payment card.
 */
sealed class MembershipDefaultCardResults {
    /**
     * Success saving the default payment card state.
     */
    object Success : MembershipDefaultCardResults()

    /**
     * Failure to save the default payment card state.
     */
    object Failure : MembershipDefaultCardResults()

    /**
     * Setting the default payment card data state.
     */
    object Saving : MembershipDefaultCardResults()
}
