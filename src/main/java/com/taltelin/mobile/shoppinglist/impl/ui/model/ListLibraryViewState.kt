/*
 * Describes what the list library screen shows: loading, the built rows, a signal to open or close
 * settings, or an error with a title and message.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

sealed class ListLibraryViewState {
    object Loading : ListLibraryViewState()
    class LibraryState(val views: List<ListLibraryView>) : ListLibraryViewState()
    object OpenLibrarySettings : ListLibraryViewState()
    object CloseLibrarySettings : ListLibraryViewState()
    class Error(val errorTitle: String, val errorMessage: String) : ListLibraryViewState()
}
