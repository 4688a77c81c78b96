/*
 * Settings view states: undefined, loading, or loaded with the SettingsData to show.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

sealed class SettingsViewState {
    object Undefined : SettingsViewState()

    object DataLoading : SettingsViewState()

    data class DataLoaded(val settingsData: SettingsData) : SettingsViewState()
}
