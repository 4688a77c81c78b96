/*
 * Adds view model implementations into a Dagger multibound map of ViewModel, keyed by the class
 * named in each ViewModelKey.
 */
package com.taltelin.mobile.addressbook.wiring

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.addressbook.AddressBookViewModel
import com.taltelin.mobile.addressbook.impl.AddressBookViewModelImpl
import com.taltelin.mobile.addressbook.impl.ui.LegacyAddressBookViewModel
import com.taltelin.mobile.dagger.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AddressBookViewModelModule {

    /**
     * A lookup by the AddressBookViewModel interface key yields an AddressBookViewModelImpl.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddressBookViewModel::class)
    fun bindAddressBookViewModel(viewModel: AddressBookViewModelImpl): ViewModel

    /**
     * Here the key and the bound class are the same type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LegacyAddressBookViewModel::class)
    fun bindLegacyAddressBookViewModel(viewModel: LegacyAddressBookViewModel): ViewModel
}
