/*
 * Adapts the settings view model into a composable taking PaddingValues, so it fits a content slot
 * of that type. Invoking it renders SettingsScreenBody and ignores the padding it receives.
 */
package com.taltelin.cuckoo.ui

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

internal class CuckooSettingsScreenPreviewBody(
    private val viewModel: SettingsScreenViewModel
) : @Composable (PaddingValues) -> Unit {
    @OptIn(ExperimentalAnimationApi::class, ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        SettingsScreenBody(model = viewModel)
    }
}
