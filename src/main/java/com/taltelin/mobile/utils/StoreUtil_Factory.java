/*
 * Builds StoreUtil objects for dependency injection from a ConfigurationComponent provider and a
 * StoreManagerComponent provider. create() stores the providers, and get() pulls one value from
 * each on every call and hands them to newInstance(), which calls the constructor directly.
 * Factory extends Provider, so an instance of this class can be passed wherever a
 * Provider<StoreUtil> is expected, such as ProductFilterUtil_Factory.create.
 */
package com.taltelin.mobile.utils;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.store.StoreManagerComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreUtil_Factory implements Factory<StoreUtil> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<StoreManagerComponent> storeManagerProvider;

  public StoreUtil_Factory(Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<StoreManagerComponent> storeManagerProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public StoreUtil get() {
    // Each call builds a fresh StoreUtil and keeps no reference to it.
    return newInstance(configurationComponentProvider.get(), storeManagerProvider.get());
  }

  public static StoreUtil_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<StoreManagerComponent> storeManagerProvider) {
    return new StoreUtil_Factory(configurationComponentProvider, storeManagerProvider);
  }

  public static StoreUtil newInstance(ConfigurationComponent configurationComponent,
      StoreManagerComponent storeManager) {
    return new StoreUtil(configurationComponent, storeManager);
  }
}
