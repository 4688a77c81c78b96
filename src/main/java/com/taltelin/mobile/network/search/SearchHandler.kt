package com.taltelin.mobile.network.search

/**
 * Only onQueryChanged must be implemented; open and close default to no-ops, and its query may be
 * null.
 */
interface SearchHandler {
    /**
     * Called when the search view is opened.
     */
    fun onSearchOpened() {
        // Default implementation does nothing
    }

    /**
     * Called when the search view is collapsed.
     */
    fun onSearchClosed() {
        // Default implementation does nothing
    }

    /**
     * This method is called every time a handler needs to be notified that a search has changed
     *
     * @param query the current search query, may be null.
     */
    fun onQueryChanged(query: String?)
}
