/*
 * Supplies AssetRegistry instances built from an AssetRegistrar, an AmpConfiguration and a
 * ViewBuildingContext, each taken from its provider only when get() is called. get() resolves the
 * three values and delegates to newInstance, which runs the AssetRegistry constructor. create()
 * wraps the factory constructor.
 */
package com.taltelin.amp.registry;

import com.taltelin.amp.registry.common.ViewBuildingContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AssetRegistry_Factory implements Factory<AssetRegistry> {
  private final Provider<AssetRegistrar> assetRegistrarProvider;

  private final Provider<AmpConfiguration> ampConfigurationProvider;

  private final Provider<ViewBuildingContext> viewBuildingContextProvider;

  public AssetRegistry_Factory(Provider<AssetRegistrar> assetRegistrarProvider,
      Provider<AmpConfiguration> ampConfigurationProvider,
      Provider<ViewBuildingContext> viewBuildingContextProvider) {
    this.assetRegistrarProvider = assetRegistrarProvider;
    this.ampConfigurationProvider = ampConfigurationProvider;
    this.viewBuildingContextProvider = viewBuildingContextProvider;
  }

  @Override
  public AssetRegistry get() {
    // Every call constructs a new AssetRegistry. Whether the registrar, configuration or context
    // are shared between registries depends only on what the providers return.
    return newInstance(assetRegistrarProvider.get(), ampConfigurationProvider.get(), viewBuildingContextProvider.get());
  }

  public static AssetRegistry_Factory create(Provider<AssetRegistrar> assetRegistrarProvider,
      Provider<AmpConfiguration> ampConfigurationProvider,
      Provider<ViewBuildingContext> viewBuildingContextProvider) {
    return new AssetRegistry_Factory(assetRegistrarProvider, ampConfigurationProvider, viewBuildingContextProvider);
  }

  public static AssetRegistry newInstance(AssetRegistrar assetRegistrar,
      AmpConfiguration ampConfiguration, ViewBuildingContext viewBuildingContext) {
    return new AssetRegistry(assetRegistrar, ampConfiguration, viewBuildingContext);
  }
}
