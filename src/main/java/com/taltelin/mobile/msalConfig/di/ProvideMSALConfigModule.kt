package com.taltelin.mobile.msalConfig.di

import com.taltelin.mobile.msalConfig.ProvideMSALConfigImp
import com.taltelin.provide_msal_config.ProvideMSALConfig
import dagger.Binds
import dagger.Module

/**
 * Dagger module for the MSAL configuration.
 */
@Module
interface ProvideMSALConfigModule {


    /**
     * Provide the [ProvideMSALConfigImp] implementation to the
     * [ProvideMSALConfig] dependency.
     */
    @Binds
    fun provideProvideMSALConfigAction(provideMSALConfigImp: ProvideMSALConfigImp):
            ProvideMSALConfig
}
