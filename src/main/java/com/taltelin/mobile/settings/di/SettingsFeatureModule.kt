/*
 * Dagger bindings for settings: an Android injector for SettingsActivity, whose subcomponent puts
 * SettingsViewModel into the ViewModel map, so that the injected ViewModelProvider.Factory can
 * create it.
 */
package com.taltelin.mobile.settings.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.settings.ui.SettingsActivity
import com.taltelin.mobile.settings.viewModel.SettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The settings screen and its view model.
 */
@Module
interface SettingsFeatureModule {

    @ContributesAndroidInjector(modules = [SettingsViewModelModule::class])
    fun contributeSettingsActivity(): SettingsActivity

    @Module
    interface SettingsViewModelModule {
        /**
         * Needs no body; Dagger stores the injected SettingsViewModel as the map value under its
         * class key.
         */
        @Binds
        @IntoMap
        @ViewModelKey(SettingsViewModel::class)
        fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel
    }
}
