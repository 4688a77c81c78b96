/*
 * Contributes only a view model binding: ImportantAlertViewModel enters the ViewModel map under
 * its own class key, and no Android injector is declared here.
 */
package com.taltelin.mobile.alerts.wiring

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.alerts.global.viewmodel.ImportantAlertViewModel
import com.taltelin.mobile.dagger.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ImportantAlertModule {
    @Binds
    @IntoMap
    @ViewModelKey(ImportantAlertViewModel::class)
    fun bindImportantAlertViewModel(viewModel: ImportantAlertViewModel): ViewModel
}
