/*
 * Declares the injection setup for ImportantAlertDetailsActivity and binds
 * ImportantAlertDetailViewModel into the class-keyed ViewModel map.
 */
package com.taltelin.mobile.alerts.wiring

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.alerts.global.view.ImportantAlertDetailsActivity
import com.taltelin.mobile.alerts.global.viewmodel.ImportantAlertDetailViewModel
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
interface ImportantAlertDetailsModule {

    /**
     * Dagger generates a subcomponent for this activity, and bindings marked ActivityScope get one
     * instance for each such subcomponent.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeAmpAlertDetailsActivity(): ImportantAlertDetailsActivity

    /**
     * IntoMap with ViewModelKey puts the view model in the map under
     * ImportantAlertDetailViewModel's class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ImportantAlertDetailViewModel::class)
    fun bindImportantAlertDetailViewModel(viewModel: ImportantAlertDetailViewModel): ViewModel
}
