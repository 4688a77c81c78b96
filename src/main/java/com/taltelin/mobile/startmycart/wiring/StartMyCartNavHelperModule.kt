/*
 * Dagger module that binds StartMyCartNavHelperImpl as StartMyCartNavHelper, so injecting the
 * navigation interface yields that implementation.
 */
package com.taltelin.mobile.startmycart.wiring

import com.taltelin.mobile.startmycart.impl.view.StartMyCartNavHelper
import dagger.Binds
import dagger.Module

@Module
interface StartMyCartNavHelperModule {

    /**
     * Implementation of [StartMyCartNavHelper] provider
     */
    @Binds
    fun bindStartMyCartNavHelperImpl(startMyCartNavHelperImpl: StartMyCartNavHelperImpl): StartMyCartNavHelper
}
