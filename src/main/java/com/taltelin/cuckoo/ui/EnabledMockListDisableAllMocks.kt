/*
 * Disables all mocks through the view model, then collapses the list by setting the shared
 * expanded state to false.
 */
package com.taltelin.cuckoo.ui

import androidx.compose.runtime.MutableState

internal class EnabledMockListDisableAllMocks(
    private val viewModel: SettingsScreenViewModel,
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.disableAllMocks()
        isExpanded.value = false
    }
}
