/*
 * Registers OptUpViewModel in Dagger's ViewModel multibinding map under its class key, and
 * includes OptUpApiModule so OptUpApi is in the same graph.
 */
package com.taltelin.mobile.newoptup.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.newoptup.impl.ui.OptUpViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [OptUpApiModule::class])
internal interface OptUpBindingModule {

    @Binds
    @IntoMap
    @ViewModelKey(OptUpViewModel::class)
    fun bindOptUpViewModel(optUpViewModel: OptUpViewModel): ViewModel
}
