/*
 * Adds ProfileCompletionViewModel to Dagger's ViewModel multibinding map under its class key. It
 * also includes CustomerProfileModule, so that module's bindings join the same graph.
 */
package com.taltelin.mobile.profilecompletion.wiring.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [CustomerProfileModule::class])
public interface ProfileCompletionModule {

    @Binds
    @IntoMap
    @ViewModelKey(ProfileCompletionViewModel::class)
    public fun bindProfileCompletionViewModel(
        viewModel: ProfileCompletionViewModel
    ): ViewModel
}
