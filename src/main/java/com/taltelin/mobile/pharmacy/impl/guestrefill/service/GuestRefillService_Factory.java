/*
 * Builds GuestRefillService objects for the dependency graph. create wraps a GuestRefillAPI
 * provider in a factory, and each get call pulls an API from that provider and passes it to
 * newInstance, which runs the service constructor.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuestRefillService_Factory implements Factory<GuestRefillService> {
  private final Provider<GuestRefillAPI> apiProvider;

  public GuestRefillService_Factory(Provider<GuestRefillAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GuestRefillService get() {
    return newInstance(apiProvider.get());
  }

  public static GuestRefillService_Factory create(Provider<GuestRefillAPI> apiProvider) {
    return new GuestRefillService_Factory(apiProvider);
  }

  /**
   * Lets code that already holds an API build the service without going through a provider.
   */
  public static GuestRefillService newInstance(GuestRefillAPI api) {
    return new GuestRefillService(api);
  }
}
