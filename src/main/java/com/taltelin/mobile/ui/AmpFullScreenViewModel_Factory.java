/*
 * Builds AmpFullScreenViewModel instances for Dagger from an asset registry and an asset provider.
 * get pulls one value from each provider on every call and passes them to newInstance. newInstance
 * calls the constructor directly, so each call yields a new view model, and code that already
 * holds both dependencies can use it without a factory.
 */
package com.taltelin.mobile.ui;

import com.taltelin.amp.providers.AmpAssetProvider;
import com.taltelin.amp.registry.AssetRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmpFullScreenViewModel_Factory implements Factory<AmpFullScreenViewModel> {
  private final Provider<AssetRegistry> assetRegistryProvider;

  private final Provider<AmpAssetProvider> assetProvider;

  public AmpFullScreenViewModel_Factory(Provider<AssetRegistry> assetRegistryProvider,
      Provider<AmpAssetProvider> assetProvider) {
    this.assetRegistryProvider = assetRegistryProvider;
    this.assetProvider = assetProvider;
  }

  @Override
  public AmpFullScreenViewModel get() {
    // The registry goes first and the asset provider second, matching the constructor's parameter
    // order. Swapping the two would not compile, because their types differ.
    return newInstance(assetRegistryProvider.get(), assetProvider.get());
  }

  public static AmpFullScreenViewModel_Factory create(
      Provider<AssetRegistry> assetRegistryProvider, Provider<AmpAssetProvider> assetProvider) {
    return new AmpFullScreenViewModel_Factory(assetRegistryProvider, assetProvider);
  }

  public static AmpFullScreenViewModel newInstance(AssetRegistry assetRegistry,
      AmpAssetProvider assetProvider) {
    return new AmpFullScreenViewModel(assetRegistry, assetProvider);
  }
}
