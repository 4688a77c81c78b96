package com.taltelin.cuckoo.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltelin.cuckoo.CuckooRepository

/** Makes the settings screen's view model over the given repository. */
internal class SettingsScreenViewModelFactory(
    private val cuckooRepository: CuckooRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingsScreenViewModel(cuckooRepository) as T
}
