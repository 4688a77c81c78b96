/*
 * Registers FeatureAlertFragment for Dagger Android injection in its own fragment-scoped
 * subcomponent. It also adds FeatureAlertViewModel to the ViewModel map, keyed by its class, so it
 * can be looked up there.
 */
package com.taltelin.mobile.alerts.wiring

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.alerts.feature.view.FeatureAlertFragment
import com.taltelin.mobile.alerts.feature.viewmodel.FeatureAlertViewModel
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.dagger.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
interface FeatureAlertModule {
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeFeatureAlertFragment(): FeatureAlertFragment

    /**
     * Binds maps the concrete view model to ViewModel without a method body. A second binding with
     * the same class key in one component fails at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FeatureAlertViewModel::class)
    fun bindFeatureAlertViewModel(viewModel: FeatureAlertViewModel): ViewModel
}
