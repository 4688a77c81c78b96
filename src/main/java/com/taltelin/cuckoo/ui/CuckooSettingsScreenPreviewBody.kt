package com.taltelin.cuckoo.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Preview content lambda; the given padding is ignored and only the view model is passed on.
 */
internal class CuckooSettingsScreenPreviewBody(
    private val viewModel: SettingsScreenViewModel
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        SettingsScreenBody(viewModel = viewModel)
    }
}
