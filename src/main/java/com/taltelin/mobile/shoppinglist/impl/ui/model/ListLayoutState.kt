package com.taltelin.mobile.shoppinglist.impl.ui.model

/**
 * Whether the list layout is expanded or can be collapsed
 */
sealed class ListLayoutState {
    /**
     * Neither state holds data, so one instance of each is shared.
     */
    object Expanded : ListLayoutState()

    object Collapsable : ListLayoutState()
}
