/*
 * Builds AmpPreviewViewModel instances from an AssetRegistry and an AmpAssetProvider. get() takes
 * one value from each provider and passes them, in that order, to newInstance, which calls the
 * view model's constructor. The factory caches nothing, so every get() returns a new view model.
 */
package com.taltelin.mobile.amp.preview;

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
public final class AmpPreviewViewModel_Factory implements Factory<AmpPreviewViewModel> {
  private final Provider<AssetRegistry> assetRegistryProvider;

  private final Provider<AmpAssetProvider> assetProvider;

  public AmpPreviewViewModel_Factory(Provider<AssetRegistry> assetRegistryProvider,
      Provider<AmpAssetProvider> assetProvider) {
    this.assetRegistryProvider = assetRegistryProvider;
    this.assetProvider = assetProvider;
  }

  @Override
  public AmpPreviewViewModel get() {
    return newInstance(assetRegistryProvider.get(), assetProvider.get());
  }

  /**
   * Only stores the two providers; neither is called until get() runs.
   */
  public static AmpPreviewViewModel_Factory create(
      Provider<AssetRegistry> assetRegistryProvider, Provider<AmpAssetProvider> assetProvider) {
    return new AmpPreviewViewModel_Factory(assetRegistryProvider, assetProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the view model without
   * providers; the argument order follows the constructor call below.
   */
  public static AmpPreviewViewModel newInstance(AssetRegistry assetRegistry,
      AmpAssetProvider assetProvider) {
    return new AmpPreviewViewModel(assetRegistry, assetProvider);
  }
}
