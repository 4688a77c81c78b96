package com.taltelin.mobile.amp

import com.taltelin.amp.providers.AmpAssetProvider
import com.taltelin.amp.providers.EnrichedAssetProvider
import com.taltelin.amp.registry.AmpConfiguration
import com.taltelin.amp.registry.AssetRegistrar
import com.taltelin.amp.registry.common.ViewBuildingContext

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * We provide all dependencies required by the AMP library.
 */
@Module
class AmpModule {

    /**
     * Singleton means one EnrichedAssetProvider, wrapping the injected AssetALayerProvider, is
     * shared for the component's lifetime.
     */
    @Provides
    @Singleton
    fun provideAmpAssetProvider(provider: AssetALayerProvider): AmpAssetProvider =
        EnrichedAssetProvider(provider)

    /**
     * The remaining providers are unscoped, so each request returns whatever the implementation's
     * own binding yields, under the library's interface type.
     */
    @Provides
    fun provideBannerRegistrar(registrar: BannerAmpRegistrar): AssetRegistrar = registrar

    @Provides
    fun provideAmpConfiguration(ampConfigurationImpl: AmpConfigurationImpl): AmpConfiguration =
        ampConfigurationImpl

    @Provides
    fun provideViewBuildingContext(viewBuildingContextImpl: ViewBuildingContextImpl): ViewBuildingContext =
        viewBuildingContextImpl
}
