/*
 * Builds BannerAmpRegistrar for Dagger from a TaltelinPreferencesManager provider and a
 * ViewModelProvider.Factory provider. The constructor only stores the two providers. Each get
 * resolves both and passes them to newInstance, which calls the BannerAmpRegistrar constructor, so
 * every get returns a new registrar. The binding is unscoped, and this factory does not cache.
 */
package com.taltelin.mobile.amp;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.preferences.TaltelinPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerAmpRegistrar_Factory implements Factory<BannerAmpRegistrar> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  // Provides the ViewModelProvider.Factory passed to the registrar.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BannerAmpRegistrar_Factory(Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Resolves both providers on each call, in constructor parameter order.
  @Override
  public BannerAmpRegistrar get() {
    return newInstance(preferencesManagerProvider.get(), viewModelFactoryProvider.get());
  }

  // Static entry point for component wiring; it does the same as calling the constructor.
  public static BannerAmpRegistrar_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BannerAmpRegistrar_Factory(preferencesManagerProvider, viewModelFactoryProvider);
  }

  // Builds a registrar directly from the two dependencies without providers.
  public static BannerAmpRegistrar newInstance(TaltelinPreferencesManager preferencesManager,
      ViewModelProvider.Factory viewModelFactory) {
    return new BannerAmpRegistrar(preferencesManager, viewModelFactory);
  }
}
