package com.taltelin.mobile.savings.common.view.viewholder

/**
 * The savings center's error state. Its carousels draw it themselves; what they share is the
 * listener that hears the shopper ask to refresh.
 */
class SavingsErrorViewHolder private constructor() {
    /** Hears a refresh asked for in the error state of the drawer [errorDrawerId]. */
    interface SavingsErrorActionListener {
        fun onRefreshClicked(errorDrawerId: Int) {}
    }
}
