/*
 * Supplies the AmpAssetProvider binding that AmpModule declares. get resolves an
 * AssetALayerProvider and passes it, with the stored module, to the static helper. The helper
 * calls the module's provideAmpAssetProvider and rejects a null result. The Singleton scope
 * metadata marks the binding as one instance per component, but this class itself never caches.
 */
package com.taltelin.mobile.amp;

import com.taltelin.amp.providers.AmpAssetProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the javax.inject.Singleton scope on the binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AmpModule_ProvideAmpAssetProviderFactory implements Factory<AmpAssetProvider> {
  // The module instance whose provide method produces the result.
  private final AmpModule module;

  private final Provider<AssetALayerProvider> providerProvider;

  public AmpModule_ProvideAmpAssetProviderFactory(AmpModule module,
      Provider<AssetALayerProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AmpAssetProvider get() {
    return provideAmpAssetProvider(module, providerProvider.get());
  }

  public static AmpModule_ProvideAmpAssetProviderFactory create(AmpModule module,
      Provider<AssetALayerProvider> providerProvider) {
    return new AmpModule_ProvideAmpAssetProviderFactory(module, providerProvider);
  }

  // checkNotNullFromProvides throws NullPointerException if the module method returns null,
  // because the binding is not nullable.
  public static AmpAssetProvider provideAmpAssetProvider(AmpModule instance,
      AssetALayerProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAmpAssetProvider(provider));
  }
}
