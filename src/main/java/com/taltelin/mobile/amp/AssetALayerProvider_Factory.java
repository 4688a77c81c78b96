/*
 * Builds AssetALayerProvider for Dagger from an AmpServiceManager and a CoroutineDispatcher. The
 * qualifier metadata shows the dispatcher dependency is qualified with IoDispatcher, so it comes
 * from that qualified binding. get resolves both providers and passes them to newInstance, which
 * calls the constructor. There is no caching here, so each get returns a new AssetALayerProvider.
 */
package com.taltelin.mobile.amp;

import com.taltelin.mobile.amp.service.AmpServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssetALayerProvider_Factory implements Factory<AssetALayerProvider> {
  private final Provider<AmpServiceManager> ampServiceMangerProvider;

  // Supplies the IoDispatcher-qualified dispatcher.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AssetALayerProvider_Factory(Provider<AmpServiceManager> ampServiceMangerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.ampServiceMangerProvider = ampServiceMangerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Resolves both providers on every call, in constructor order.
  @Override
  public AssetALayerProvider get() {
    return newInstance(ampServiceMangerProvider.get(), dispatcherProvider.get());
  }

  public static AssetALayerProvider_Factory create(
      Provider<AmpServiceManager> ampServiceMangerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AssetALayerProvider_Factory(ampServiceMangerProvider, dispatcherProvider);
  }

  // Builds the provider directly from dependencies the caller already holds.
  public static AssetALayerProvider newInstance(AmpServiceManager ampServiceManger,
      CoroutineDispatcher dispatcher) {
    return new AssetALayerProvider(ampServiceManger, dispatcher);
  }
}
