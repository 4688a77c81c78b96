/*
 * Has Retrofit create the start-my-cart service interface. The binding is unscoped, so each
 * injection calls create again.
 */
package com.taltelin.mobile.startmycart.wiring

import com.taltelin.mobile.commons.service.ALayerStartMyCartApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class StartMyCartApiModule {
    @Provides
    fun provideALayerStartMyCartApi(retrofit: Retrofit): ALayerStartMyCartApi =
        retrofit.create(ALayerStartMyCartApi::class.java)
}
