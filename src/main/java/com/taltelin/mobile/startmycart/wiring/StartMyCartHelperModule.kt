/*
 * Dagger module that binds StartMyCartHelperImpl as StartMyCartHelper, so anything that injects
 * the interface receives that class.
 */
package com.taltelin.mobile.startmycart.wiring

import com.taltelin.mobile.startmycart.impl.view.StartMyCartHelper
import dagger.Binds
import dagger.Module

@Module
interface StartMyCartHelperModule {

    /**
     * Implementation of [StartMyCartHelper] provider
     */
    @Binds
    fun bindStartMyCartHelperImpl(startMyCartHelperImpl: StartMyCartHelperImpl): StartMyCartHelper
}
