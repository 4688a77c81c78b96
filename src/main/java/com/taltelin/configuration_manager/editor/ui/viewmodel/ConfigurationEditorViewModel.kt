/*
 * Keeps the editor's state in three streams: the current screen, the selected row and the full row
 * list. The row list is built at construction by asking the ConfigurationManager for each
 * configuration's current answer. It is rebuilt after every override or clearing of overrides, so
 * both the list and the selected row show the new answers. Selecting a row opens the sample-values
 * screen, and updateConfiguration writes an override for that selected row.
 */
package com.taltelin.configuration_manager.editor.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.configuration_manager.editor.data.ConfigRow
import com.taltelin.configuration_manager.manager.ConfigurationManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The configuration editor's state: the rows of every registered configuration, the one being
 * edited and the screen shown. Edits become overrides in the configuration manager.
 */
class ConfigurationEditorViewModel(
    private val configurationManager: ConfigurationManager
) : ViewModel() {

    enum class Screen { LIST, SETTINGS, SAMPLE_VALUES }

    private val _screenFlow = MutableStateFlow(Screen.LIST)
    val screenFlow: StateFlow<Screen> = _screenFlow

    private val _selectedConfigurationFlow = MutableStateFlow<ConfigRow?>(null)
    val selectedConfigurationFlow: StateFlow<ConfigRow?> = _selectedConfigurationFlow

    /**
     * Built eagerly, so observers get a full list on their first observation; hydrate only needs
     * configurationManager, which is already set at this point.
     */
    private val _hydratedConfigurationLiveData = MutableLiveData(hydrate())
    val hydratedConfigurationLiveData: LiveData<List<ConfigRow>> = _hydratedConfigurationLiveData

    /**
     * A snapshot for callers that read rather than observe; orEmpty gives an empty list instead of
     * null.
     */
    val hydratedConfigurations: List<ConfigRow>
        get() = _hydratedConfigurationLiveData.value.orEmpty()

    /** One header per group, followed by that group's configurations. */
    private fun hydrate(): List<ConfigRow> =
        configurationManager.configurations.groupBy { it.group.name }.flatMap { (group, configurations) ->
            listOf(ConfigRow.Header(group)) + configurations.map {
                // For group Alpha with keys a and b and group Beta with key c, the rows are
                // Header(Alpha), Item(a), Item(b), Header(Beta), Item(c). The manager already
                // sorts by group then key, and groupBy keeps that order. Each item holds the
                // answer as of this call.
                val answer = configurationManager.getConfiguration(it)
                ConfigRow.Item(it, answer.isEnabled, answer.rawValue, answer.providerId)
            }
        }

    private fun refresh() {
        val rows = hydrate()
        _hydratedConfigurationLiveData.value = rows
        // Nothing to re-select when there is no selection or the selection is a header.
        val selected = _selectedConfigurationFlow.value as? ConfigRow.Item ?: return
        // The old selection is swapped for the freshly built row with the same key, so its new
        // value and provider show; it becomes null if that key is no longer listed.
        _selectedConfigurationFlow.value = rows
            .filterIsInstance<ConfigRow.Item>()
            .firstOrNull { it.configuration.key == selected.configuration.key }
    }

    fun selectConfiguration(configuration: ConfigRow.Item) {
        _selectedConfigurationFlow.value = configuration
        // The selection is set before the screen changes, so a collector that reacts to the screen
        // change already finds the row.
        _screenFlow.value = Screen.SAMPLE_VALUES
    }

    fun navigateToListScreen() {
        _screenFlow.value = Screen.LIST
    }

    fun navigateToSettingsScreen() {
        _screenFlow.value = Screen.SETTINGS
    }

    /** Overrides the selected configuration's raw value, keeping whether it is enabled. */
    fun updateConfiguration(newValue: String?) {
        val selected = _selectedConfigurationFlow.value as? ConfigRow.Item ?: return
        // isEnabled is taken from the selected row's current answer, which may have come from a
        // provider or the environment rather than from an earlier override.
        configurationManager.setOverride(selected.configuration, selected.isEnabled, newValue)
        // Without this step the list and the selection would keep showing the value from before
        // the override.
        refresh()
    }

    fun clearAllOverrides() {
        configurationManager.clearAllOverrides()
        // Every row then falls back to its provider's or environment's answer.
        refresh()
    }
}
