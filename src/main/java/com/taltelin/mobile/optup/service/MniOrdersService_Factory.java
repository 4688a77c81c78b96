/*
 * Builds MniOrdersService objects for Dagger from an injected OptUPApi provider. Each get() call
 * asks the provider for an API object and constructs a new service, because this factory caches
 * nothing.
 */
package com.taltelin.mobile.optup.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MniOrdersService_Factory implements Factory<MniOrdersService> {
  private final Provider<OptUPApi> optUPApiProvider;

  public MniOrdersService_Factory(Provider<OptUPApi> optUPApiProvider) {
    this.optUPApiProvider = optUPApiProvider;
  }

  @Override
  public MniOrdersService get() {
    return newInstance(optUPApiProvider.get());
  }

  public static MniOrdersService_Factory create(Provider<OptUPApi> optUPApiProvider) {
    return new MniOrdersService_Factory(optUPApiProvider);
  }

  /**
   * Callers can also build a service directly from an OptUPApi they already hold, without going
   * through a provider.
   */
  public static MniOrdersService newInstance(OptUPApi optUPApi) {
    return new MniOrdersService(optUPApi);
  }
}
