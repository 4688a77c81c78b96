/*
 * Declares callbacks for back, search with a query, location and filter actions.
 */
package com.taltelin.mobile.storelocator.impl.appbar

interface SearchBarInterface {
    fun backButtonClicked()
    fun onSearch(query: String)
    fun locationIconClicked()
    fun filterIconClicked()
}
