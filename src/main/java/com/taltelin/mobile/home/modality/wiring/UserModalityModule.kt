package com.taltelin.mobile.home.modality.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.addressbook.wiring.AddressBookViewModelModule
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.home.modality.selector.viewmodels.BottomModalityViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view models of the modality selector: its own, and the address book's that the bottom sheet
 * shows for ship and delivery.
 */
@Module(includes = [AddressBookViewModelModule::class])
interface UserModalityModule {
    @Binds
    @IntoMap
    @ViewModelKey(BottomModalityViewModel::class)
    fun bindBottomModalityViewModel(viewModel: BottomModalityViewModel): ViewModel
}
