package com.taltelin.configuration_manager.editor.adapter

import com.taltelin.configuration_manager.editor.data.ConfigRow

/** The screen that a configuration list hands its clicked row to. */
interface ConfigurationListAdapterHost {
    fun onConfigurationSelected(selectedConfiguration: ConfigRow.Item)
}
