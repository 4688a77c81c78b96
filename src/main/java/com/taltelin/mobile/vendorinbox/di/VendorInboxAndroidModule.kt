/*
 * This module registers the seller inbox screen with dagger-android and puts its view model in the
 * map that the app's ViewModel factory reads. It also includes the module that provides the
 * messaging API.
 */
package com.taltelin.mobile.vendorinbox.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.vendorinbox.ui.VendorInboxActivity
import com.taltelin.mobile.vendorinbox.viewmodel.VendorInboxViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/** The seller inbox: its activity and view model, on the marketplace messaging service. */
@Module(includes = [VendorInboxModule::class])
interface VendorInboxAndroidModule {
    /**
     * Generates a subcomponent scoped to the activity, which injects the activity's fields such as
     * its view model factory.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeVendorInboxActivity(): VendorInboxActivity

    /**
     * Maps VendorInboxViewModel's class to its injected instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VendorInboxViewModel::class)
    fun bindVendorInboxViewModel(viewModel: VendorInboxViewModel): ViewModel
}
