/*
 * Binds LocationConsentViewModelImpl into the Dagger ViewModel map under the abstract
 * LocationConsentViewModel class key, so a factory reading that map builds the implementation when
 * the abstract type is requested.
 */
package com.taltelin.mobile.locationconsent.wiring.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.locationconsent.impl.LocationConsentViewModelImpl
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface LocationConsentModule {

    @Binds
    @IntoMap
    @ViewModelKey(LocationConsentViewModel::class)
    fun bindLocationConsentViewModel(viewModel: LocationConsentViewModelImpl): ViewModel
}
