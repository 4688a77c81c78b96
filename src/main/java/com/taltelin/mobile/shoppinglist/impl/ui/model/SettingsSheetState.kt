/*
 * Three states for a settings sheet: loading, open for a named list, or closed.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

sealed class SettingsSheetState {

    object Loading : SettingsSheetState()

    data class OpenLibrarySettings(val currentList: String) : SettingsSheetState()

    object CloseLibrarySettings : SettingsSheetState()
}
