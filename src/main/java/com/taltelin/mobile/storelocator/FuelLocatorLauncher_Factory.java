/*
 * Builds FuelLocatorLauncher objects for Dagger from a Context and a StoreLocatorNavigator, each
 * held in its own Provider. create wraps the two providers in a factory, get reads one value from
 * each and hands both to newInstance, and newInstance calls the constructor directly.
 */
package com.taltelin.mobile.storelocator;

import android.content.Context;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FuelLocatorLauncher_Factory implements Factory<FuelLocatorLauncher> {
  private final Provider<Context> contextProvider;

  private final Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider;

  public FuelLocatorLauncher_Factory(Provider<Context> contextProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.storeLocatorNavigatorProvider = storeLocatorNavigatorProvider;
  }

  // Each call reads both providers in argument order, context first, and always returns a new
  // launcher; whether the Context and navigator are themselves new depends on how their providers
  // are bound.
  @Override
  public FuelLocatorLauncher get() {
    return newInstance(contextProvider.get(), storeLocatorNavigatorProvider.get());
  }

  public static FuelLocatorLauncher_Factory create(Provider<Context> contextProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider) {
    return new FuelLocatorLauncher_Factory(contextProvider, storeLocatorNavigatorProvider);
  }

  public static FuelLocatorLauncher newInstance(Context context,
      StoreLocatorNavigator storeLocatorNavigator) {
    return new FuelLocatorLauncher(context, storeLocatorNavigator);
  }
}
