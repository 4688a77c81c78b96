/*
 * Hosts the settings screen in a single ComposeView that serves as the binding root of the
 * navigation activity. onCreate picks the night mode choices for the Android version, then
 * composes SettingsScreen from the view model's state flow, recomposing on each new state. Every
 * action goes to the view model; the support log button also opens SupportLogActivity first.
 */
package com.taltelin.mobile.settings.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.settings.NightModeSelection
import com.taltelin.mobile.settings.viewModel.SettingsViewModel
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import javax.inject.Inject

/**
 * The app settings screen: shows [SettingsScreen] with the state of [SettingsViewModel]; its support
 * log button opens the support log ([SupportLogActivity]).
 */
class SettingsActivity : ViewBindingNavigationActivity<ViewBinding>({ inflater ->
    ComposeView(inflater.context).let { view -> ViewBinding { view } }
}) {

    // Injected before onCreate runs, which the viewModels lookup needs.
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: SettingsViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Devices on API 28 (P) and up get a different list of night mode choices.
        val nightModes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            NightModeSelection.listAboveVersionP
        } else {
            NightModeSelection.listBelowVersionP
        }
        (binding.root as ComposeView).setContent {
            KdsTheme {
                val state by viewModel.viewState.collectAsState()
                SettingsScreen(state = state, listOfButtons = nightModes) { action ->
                    if (action == SettingsViewModel.SettingsUserAction.DumpLogButtonSelected) {
                        // Opened here, because the view model does nothing for this action.
                        startActivity(SupportLogActivity.buildIntent(this))
                    }
                    viewModel.onAction(action)
                }
            }
        }
    }
}
