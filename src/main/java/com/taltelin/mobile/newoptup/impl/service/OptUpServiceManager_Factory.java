/*
 * Supplies OptUpServiceManager instances. get() pulls an OptUpApi from the held provider and
 * passes it to the constructor through newInstance, so each get() call builds a new manager.
 */
package com.taltelin.mobile.newoptup.impl.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptUpServiceManager_Factory implements Factory<OptUpServiceManager> {
  private final Provider<OptUpApi> apiProvider;

  public OptUpServiceManager_Factory(Provider<OptUpApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OptUpServiceManager get() {
    return newInstance(apiProvider.get());
  }

  public static OptUpServiceManager_Factory create(Provider<OptUpApi> apiProvider) {
    return new OptUpServiceManager_Factory(apiProvider);
  }

  /**
   * Builds a manager directly from an api the caller already holds, without going through any
   * provider.
   */
  public static OptUpServiceManager newInstance(OptUpApi api) {
    return new OptUpServiceManager(api);
  }
}
