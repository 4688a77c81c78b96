/*
 * Registers the location services dialog view model in the multibound view model map, keyed by its
 * class.
 */
package com.taltelin.mobile.onboarding.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.onboarding.impl.location.LocationServicesDialogViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface LocationServicesModule {

    /**
     * Visible only inside the location services dialog fragment's subcomponent.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LocationServicesDialogViewModel::class)
    fun bindLocationServicesDialogViewModel(viewModel: LocationServicesDialogViewModel): ViewModel
}
