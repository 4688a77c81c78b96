package com.taltelin.mobile.configurationeditor

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Lets the app component inject the configuration editor.
 */
@Module
abstract class ConfigurationFeatureModule {
    @ContributesAndroidInjector
    abstract fun contributeConfigurationEditorActivity(): ConfigurationEditorActivity
}
