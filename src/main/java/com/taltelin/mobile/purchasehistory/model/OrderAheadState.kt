/*
 * Defines the closed set of order-ahead states shown in purchase history. Each state is a
 * singleton that carries string resource ids for a title and a description, plus an integer
 * status. Because the class is sealed, a when over it can be exhaustive, and the mapper returns
 * only these five objects.
 */
package com.taltelin.mobile.purchasehistory.model

import androidx.annotation.StringRes

/**
 * Silences the magic-number lint warning for the literal status values given to each state.
 */
@Suppress("MagicNumber")
sealed class OrderAheadState {
    /**
     * The get: use-site target puts StringRes on the getter, so lint can check that callers use
     * title and description as string resource ids.
     */
    @get:StringRes
    abstract val title: Int
    @get:StringRes
    abstract val description: Int
    /**
     * Plain integer with no resource meaning, and its values are not unique across the states.
     */
    abstract val status: Int

    object New : OrderAheadState() {
        @StringRes
        override val title: Int = R.string.order_ahead_state_new_title
        @StringRes
        override val description: Int = R.string.order_ahead_state_new
        override val status: Int = 33
    }

    object Acknowledged : OrderAheadState() {
        @StringRes
        override val title: Int = R.string.order_ahead_state_acknowledge_title

        @StringRes
        override val description: Int = R.string.order_ahead_state_acknowledge
        override val status: Int = 66
    }

    object Completed : OrderAheadState() {
        @StringRes
        override val title: Int = R.string.order_ahead_state_completed_title
        @StringRes
        override val description: Int = R.string.order_ahead_state_completed
        override val status: Int = 100
    }

    object Cancelled : OrderAheadState() {
        @StringRes
        override val title: Int = R.string.order_ahead_state_cancelled_title
        @StringRes
        override val description: Int = R.string.order_ahead_state_cancelled
        override val status: Int = 0
    }

    object Other : OrderAheadState() {
        @StringRes
        override val title: Int = R.string.order_ahead_state_other_title
        @StringRes
        override val description: Int = R.string.order_ahead_state_other
        /**
         * Shares 100 with Completed, so status alone cannot tell Completed and Other apart.
         */
        override val status: Int = 100
    }
}
