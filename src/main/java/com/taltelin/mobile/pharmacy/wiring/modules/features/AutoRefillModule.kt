/*
 * Puts the auto-refill activity, list and enrollment ViewModels into the multibound ViewModel map
 * under their own classes, and includes AutoRefillApiModule in the same subcomponent.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.AutoRefillViewModel
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment.AutoRefillEnrollmentViewModel
import com.taltelin.mobile.pharmacy.impl.autorefill.ui.prescriptionlist.AutoRefillsListViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.AutoRefillApiModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * AutoRefillModule
 */
@Module(includes = [AutoRefillApiModule::class])
internal interface AutoRefillModule {
    /**
     * The activity ViewModel sits in the same map as the fragment ones, each under its own class
     * key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AutoRefillViewModel::class)
    fun bindAutoRefillViewModel(viewModel: AutoRefillViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AutoRefillsListViewModel::class)
    fun bindAutoRefillsListViewModel(autoRefillsListViewModel: AutoRefillsListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AutoRefillEnrollmentViewModel::class)
    fun bindAutoRefillEnrollmentViewModel(autoRefillEnrollmentViewModel: AutoRefillEnrollmentViewModel): ViewModel
}
