package com.taltelin.mobile.registration.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.registration.ui.RegistrationViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** The registration screens' view model, in the view model map where the app's factory finds it. */
@Module
interface RegistrationViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(RegistrationViewModel::class)
    fun bindRegistrationViewModel(viewModel: RegistrationViewModel): ViewModel
}
