/*
 * Builds ProductFilterUtil objects for dependency injection from a ConfigurationComponent provider
 * and a StoreUtil provider. create() only stores the two providers. Each get() asks both providers
 * for a value at that moment and passes them to newInstance(), so dependencies are resolved lazily
 * and not when the factory is made.
 */
package com.taltelin.mobile.utils;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductFilterUtil_Factory implements Factory<ProductFilterUtil> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<StoreUtil> storeUtilProvider;

  public ProductFilterUtil_Factory(Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<StoreUtil> storeUtilProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
    this.storeUtilProvider = storeUtilProvider;
  }

  @Override
  public ProductFilterUtil get() {
    // Nothing is cached here, so two calls yield two distinct ProductFilterUtil objects.
    return newInstance(configurationComponentProvider.get(), storeUtilProvider.get());
  }

  public static ProductFilterUtil_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<StoreUtil> storeUtilProvider) {
    return new ProductFilterUtil_Factory(configurationComponentProvider, storeUtilProvider);
  }

  /**
   * The argument order matches the constructor: configuration first, then the store utility.
   */
  public static ProductFilterUtil newInstance(ConfigurationComponent configurationComponent,
      StoreUtil storeUtil) {
    return new ProductFilterUtil(configurationComponent, storeUtil);
  }
}
