/*
 * Builds RefillsServiceManager objects for Dagger from a Provider of RefillsApi; get resolves the
 * provider and passes the result to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.pharmacy.impl.refills.service;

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
public final class RefillsServiceManager_Factory implements Factory<RefillsServiceManager> {
  private final Provider<RefillsApi> apiProvider;

  public RefillsServiceManager_Factory(Provider<RefillsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RefillsServiceManager get() {
    // The provider is asked on every get call rather than when the factory is built, so whether
    // managers share one RefillsApi depends on that binding's scope.
    return newInstance(apiProvider.get());
  }

  public static RefillsServiceManager_Factory create(Provider<RefillsApi> apiProvider) {
    return new RefillsServiceManager_Factory(apiProvider);
  }

  public static RefillsServiceManager newInstance(RefillsApi api) {
    return new RefillsServiceManager(api);
  }
}
