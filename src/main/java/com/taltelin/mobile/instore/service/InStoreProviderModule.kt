package com.taltelin.mobile.instore.service

import com.taltelin.mobile.instore.InStoreModeStarterImpl
import com.taltelin.mobile.instore.utils.InStoreModeFlag
import com.taltelin.mobile.modality.InStoreModeStarter
import com.taltelin.mobile.modality.LAFChangedAction
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Binds the [InStoreModeStarter] implementation and the in-store flag's modality change action.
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

    /** Keeps the in-store flag in step with each change of the active modality. */
    @Binds
    @IntoSet
    abstract fun bindInStoreModeFlag(inStoreModeFlag: InStoreModeFlag): LAFChangedAction
}
