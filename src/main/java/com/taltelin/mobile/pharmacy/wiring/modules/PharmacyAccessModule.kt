/*
 * Tells Dagger which implementation to inject for three pharmacy interfaces, so code that depends
 * on an interface receives the concrete class.
 */
package com.taltelin.mobile.pharmacy.wiring.modules

import com.taltelin.mobile.pharmacy.PharmacyEntryPoint
import com.taltelin.mobile.pharmacy.PharmacyFragmentProvider
import com.taltelin.mobile.pharmacy.impl.PharmacyMoshiAdaptersSetImpl
import com.taltelin.mobile.pharmacy.networking.adapters.PharmacyMoshiAdaptersSet
import com.taltelin.mobile.pharmacy.wiring.PharmacyEntryPointImpl
import com.taltelin.mobile.pharmacy.wiring.PharmacyFragmentProviderImpl
import dagger.Binds
import dagger.Module

@Module
interface PharmacyAccessModule {

    @Binds
    fun bindPharmacyEntryPoint(pharmacyEntryPointImpl: PharmacyEntryPointImpl): PharmacyEntryPoint

    @Binds
    fun bindPharmacyFragmentProvider(
        pharmacyFragmentProvider: PharmacyFragmentProviderImpl
    ): PharmacyFragmentProvider

    @Binds
    fun bindMoshiAdapters(pharmacyMoshiAdaptersSet: PharmacyMoshiAdaptersSetImpl): PharmacyMoshiAdaptersSet
}
