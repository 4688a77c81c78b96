/*
 * Maps the guest-refill entry, submit and navigation ViewModels into the multibound ViewModel map
 * by class. It includes GuestRefillApiModule so that module's bindings are installed in the
 * activity subcomponent.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.GuestRefillNavigationViewModel
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.entry.GuestRefillEntryViewModel
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.submit.GuestRefillSubmitViewModel
import com.taltelin.mobile.pharmacy.wiring.modules.api.GuestRefillApiModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * GuestRefillModule
 */
@Module(includes = [GuestRefillApiModule::class])
internal interface GuestRefillModule {
    /**
     * Entries are keyed by the class given to ViewModelKey, so the key and the parameter type must
     * name the same class for a lookup to return the expected instance.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GuestRefillEntryViewModel::class)
    fun bindGuestRefillEntryViewModel(guestRefillEntryViewModel: GuestRefillEntryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GuestRefillSubmitViewModel::class)
    fun bindGuestRefillSubmitViewModel(guestRefillSubmitViewModel: GuestRefillSubmitViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GuestRefillNavigationViewModel::class)
    fun bindGuestRefillNavigationViewModel(guestRefillNavigationViewModel: GuestRefillNavigationViewModel): ViewModel
}
