/*
 * Adds CustomerServiceViewModel to the ViewModel multibound map, keyed by its class.
 */
package com.taltelin.mobile.customerfeedback.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.customerfeedback.impl.viewmodel.CustomerServiceViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface CustomerServiceViewModelModule {
    /**
     * Dagger must be able to construct CustomerServiceViewModel itself for this Binds to compile.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CustomerServiceViewModel::class)
    fun bindsCustomerServiceViewModel(viewModel: CustomerServiceViewModel): ViewModel
}
