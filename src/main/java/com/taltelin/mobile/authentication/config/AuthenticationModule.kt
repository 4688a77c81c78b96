/*
 * Puts AuthenticationViewModel into the multibound ViewModel map under its class key, so a factory
 * reading that map can create it.
 */
package com.taltelin.mobile.authentication.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.authentication.viewmodel.AuthenticationViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** The sign-in pages' shared view model. */
@Module
interface AuthenticationModule {
    @Binds
    @IntoMap
    @ViewModelKey(AuthenticationViewModel::class)
    fun bindAuthenticationViewModel(viewModel: AuthenticationViewModel): ViewModel
}
