/*
 * A SearchBarInterface whose callbacks all do nothing, so the bar can render without real
 * handlers.
 */
package com.taltelin.mobile.storelocator.impl.appbar

object SearchBarInterfaceStub : SearchBarInterface {
    override fun backButtonClicked() = Unit

    override fun filterIconClicked() = Unit

    override fun locationIconClicked() = Unit

    override fun onSearch(query: String) = Unit
}
