/*
 * Contributes AddAllResultViewModel to Dagger's multibound map of ViewModel, keyed by its class
 * through ViewModelKey.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall.AddAllResultViewModel
import dagger.Binds
import dagger.multibindings.IntoMap

/**
 * Dagger @Module for binding [AddAllResultViewModel]
 */
@dagger.Module
internal interface AddAllViewModelModule {

    @ViewModelKey(AddAllResultViewModel::class)
    @Binds
    @IntoMap
    fun bindAddAllResultViewModel(viewModel: AddAllResultViewModel): ViewModel
}
