package com.taltelin.mobile.instore.service

import com.taltelin.mobile.instore.InStoreModeStarterImpl
import com.taltelin.mobile.modality.InStoreModeStarter
import dagger.Binds
import dagger.Module

/**
 * Binds the [InStoreModeStarter] implementation.
 */
@Module
abstract class InStoreProviderModule {

    /**
     * Dagger supplies InStoreModeStarterImpl wherever InStoreModeStarter is injected.
     */
    @Binds
    abstract fun bindInStoreModeStarter(
        inStoreModeStarter: InStoreModeStarterImpl
    ): InStoreModeStarter
}
