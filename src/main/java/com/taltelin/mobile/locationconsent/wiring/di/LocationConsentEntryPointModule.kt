package com.taltelin.mobile.locationconsent.wiring.di

import com.taltelin.mobile.locationconsent.impl.LocationConsentEntryPointImpl
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentEntryPoint
import dagger.Binds
import dagger.Module

/**
 * LocationConsent feature's entry point module; binds the Entry Point Implementation.
 */
@Module
interface LocationConsentEntryPointModule {

    /**
     * Anyone injecting LocationConsentEntryPoint receives LocationConsentEntryPointImpl, so Dagger
     * must be able to construct that class.
     */
    @Binds
    fun bindLocationConsentEntryPoint(entryPoint: LocationConsentEntryPointImpl): LocationConsentEntryPoint
}
