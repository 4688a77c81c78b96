package com.taltelin.mobile.purchasehistory.view.mypurchases.model

import com.taltelin.mobile.purchasehistory.R
import com.taltelin.mobile.purchasehistory.model.MyPurchasesErrorMessage

/**
 * A sealed interface that represents the state of the my purchases screen.
 */
sealed interface MyPurchasesState {
    /**
     * Represents the Loading state and the data is being loaded the first time upon loading the
     * screen.
     */
    object Loading : MyPurchasesState

    /**
     * Represents the Refresh state and the data is being refreshed.
     */
    object Refreshing : MyPurchasesState

    /**
     * Represents the Empty state when there are no past orders to display.
     */
    object Empty : MyPurchasesState

    /**
     * Represents the Error state when the fetching of data fails.
     */
    object Failed : MyPurchasesState

    /**
     * Represents the Success state and data successfully returned.
     */
    data class Success(val adapterItems: List<MyPurchasesAdapterItem>, val firstPage: Boolean) :
        MyPurchasesState

    /**
     * Whether the loading spinner view should be visible based on the current value.
     * True if the current state is [Loading], else false.
     */
    val spinnerVisible: Boolean
        get() = this == Loading

    /**
     * Whether the list should be visible based on the current value.
     * True if the current state is [Success] or [Refreshing], else false.
     */
    val listVisible: Boolean
        get() = this == Refreshing || this is Success

    /**
     * The resource id corresponding to the message to display for the current state.
     * A string resource id if a message should be displayed, else 0.
     */
    val headerMessageResource: Int
        get() = when (this) {
            // Empty and Failed are the only states with a header. Loading, Refreshing and Success
            // fall through to 0, which is never a valid Android resource id, so 0 means no text.
            Empty -> R.string.my_purchases_empty_header
            // Failed takes its resource id from the shared generic error message rather than a
            // screen-specific string, so the text shown here follows whatever that message maps
            // to.
            Failed -> MyPurchasesErrorMessage.Generic.message
            else -> 0
        }

    /**
     * The resource id corresponding to the sub header text to display for the current state.
     * A string resource id if the state is [Empty], else 0.
     */
    val subHeaderMessageResource: Int
        get() = when (this) {
            // Only Empty has a subheader. Failed shows a header with no subheader.
            Empty -> R.string.my_purchases_empty_subheader
            else -> 0
        }

    /**
     * Whether the empty state icon should be shown for the current value.
     * True if the current state is [Empty], else false.
     */
    val iconVisible: Boolean
        get() = this == Empty

    /**
     * Whether the pull-to-refresh layout should be refreshing based on the current value.
     * True if the current state is [Refreshing], else false.
     */
    val isRefreshing: Boolean
        get() = this == Refreshing
}
