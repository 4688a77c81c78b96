/*
 * Registers AboutViewModel in Dagger's multibound ViewModel map under its class key, so the map
 * injects it wherever it is requested.
 */
package com.taltelin.mobile.menu.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.menu.about.AboutViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AboutViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(AboutViewModel::class)
    fun bindsAboutViewModel(
        viewModel: AboutViewModel
    ): ViewModel
}
