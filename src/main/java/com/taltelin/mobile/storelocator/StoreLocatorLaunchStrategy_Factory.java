/*
 * Builds StoreLocatorLaunchStrategy objects for Dagger from a Context and a StoreLocatorNavigator,
 * with the same shape as the launcher factory: create holds the two providers, get resolves them,
 * and newInstance calls the constructor.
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
public final class StoreLocatorLaunchStrategy_Factory implements Factory<StoreLocatorLaunchStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider;

  public StoreLocatorLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.storeLocatorNavigatorProvider = storeLocatorNavigatorProvider;
  }

  @Override
  public StoreLocatorLaunchStrategy get() {
    return newInstance(contextProvider.get(), storeLocatorNavigatorProvider.get());
  }

  // Only keeps references to the providers without calling them, so no Context or navigator is
  // resolved until get runs, and each get call builds a new strategy.
  public static StoreLocatorLaunchStrategy_Factory create(Provider<Context> contextProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider) {
    return new StoreLocatorLaunchStrategy_Factory(contextProvider, storeLocatorNavigatorProvider);
  }

  public static StoreLocatorLaunchStrategy newInstance(Context context,
      StoreLocatorNavigator storeLocatorNavigator) {
    return new StoreLocatorLaunchStrategy(context, storeLocatorNavigator);
  }
}
