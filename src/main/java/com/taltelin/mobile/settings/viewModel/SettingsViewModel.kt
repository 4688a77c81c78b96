/*
 * Holds the settings screen state in one MutableStateFlow built at construction from the sign-in
 * status, the stored vibration flag, the stored night mode and the dump log configuration.
 * onAction stores each change in preferences before updating the flow, so the screen shows what
 * was saved. isAuthed and isDumpLogEnabled are read only at construction and never updated.
 */
package com.taltelin.mobile.settings.viewModel

import androidx.lifecycle.ViewModel
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.dumplog.DumpLogConfiguration
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.settings.NightModeSelection
import com.taltelin.mobile.settings.util.DarkModeUtil
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * State of the settings screen: the vibration switch (signed-in users only), the night mode, and the
 * support log's section while the support log toggle is on.
 */
class SettingsViewModel @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    userManagerComponent: TaltelinUserManagerComponent,
    configurationManager: ConfigurationManager
) : ViewModel() {

    data class ViewState(
        val isAuthed: Boolean,
        val switchState: Boolean,
        val nightModeSelection: NightModeSelection,
        val isDumpLogEnabled: Boolean = false
    )

    /**
     * The actions the settings screen sends to onAction.
     */
    sealed class SettingsUserAction {
        data class SwitchChanged(val checked: Boolean) : SettingsUserAction()
        data class RadioButtonChanged(val selection: NightModeSelection) : SettingsUserAction()
        object DumpLogButtonSelected : SettingsUserAction()
    }

    /**
     * Read once, so changes to sign-in or configuration show up only in a new view model.
     */
    private val _viewState = MutableStateFlow(
        ViewState(
            isAuthed = userManagerComponent.isAuthenticated(),
            switchState = preferencesManager.getBoolean(VIBRATION_PREFERENCE),
            nightModeSelection = NightModeSelection.fromInt(DarkModeUtil.getPreferenceNightMode(preferencesManager)),
            isDumpLogEnabled = configurationManager.getConfiguration(DumpLogConfiguration.DumpLog).isEnabled
        )
    )

    /**
     * A read-only view of the state; only onAction changes it.
     */
    val viewState: StateFlow<ViewState> = _viewState

    fun onAction(action: SettingsUserAction) {
        when (action) {
            is SettingsUserAction.SwitchChanged -> {
                // Stored before the state is updated, so the stored value and the switch agree.
                preferencesManager.setBoolean(VIBRATION_PREFERENCE, action.checked)
                // copy keeps the other fields as they are.
                _viewState.update { it.copy(switchState = action.checked) }
            }
            is SettingsUserAction.RadioButtonChanged -> {
                // Stores the mode and also applies it app-wide through
                // AppCompatDelegate.setDefaultNightMode.
                DarkModeUtil.setPreferenceNightMode(preferencesManager, action.selection.modeInt)
                _viewState.update { it.copy(nightModeSelection = action.selection) }
            }
            // The screen's host opens the support log.
            SettingsUserAction.DumpLogButtonSelected -> Unit
        }
    }

    companion object {
        /**
         * Preference key for the vibration switch.
         */
        const val VIBRATION_PREFERENCE: String = "settings_vibration_enabled"
    }
}
