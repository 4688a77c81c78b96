/*
 * Provides AutoRefillServiceManager objects, each wrapping an AutoRefillApi taken from the stored
 * provider when get() is called.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoRefillServiceManager_Factory implements Factory<AutoRefillServiceManager> {
  private final Provider<AutoRefillApi> apiProvider;

  public AutoRefillServiceManager_Factory(Provider<AutoRefillApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AutoRefillServiceManager get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Returns a new factory on each call. Because the factory holds the given provider, it cannot
   * share one instance the way a no-argument factory can.
   */
  public static AutoRefillServiceManager_Factory create(Provider<AutoRefillApi> apiProvider) {
    return new AutoRefillServiceManager_Factory(apiProvider);
  }

  public static AutoRefillServiceManager newInstance(AutoRefillApi api) {
    return new AutoRefillServiceManager(api);
  }
}
