/*
 * Binds SunsetViewModel into the multibound ViewModel map under its class key, and builds the
 * AppUpdateManager from the injected Context for code that injects it.
 */
package com.taltelin.mobile.sunset

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * Dagger module for the module that manages the in-app Play Store app update prompt.
 */
@Module
interface AppUpdateModule {
    @Binds
    @IntoMap
    @ViewModelKey(SunsetViewModel::class)
    fun bindSunsetViewModel(viewModel: SunsetViewModel): ViewModel

    companion object {
        /**
         * No scope annotation is present, so Dagger calls this method on every injection.
         */
        @Provides
        fun provideAppUpdateManager(context: Context): AppUpdateManager =
            AppUpdateManagerFactory.create(context)
    }
}
