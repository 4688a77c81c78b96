package com.taltelin.configuration_manager.editor.ui.viewmodel

/** The activity that hosts the configuration editor's screens and holds their view model. */
interface ConfigurationEditorViewModelProvider {
    val editorViewModel: ConfigurationEditorViewModel
}
