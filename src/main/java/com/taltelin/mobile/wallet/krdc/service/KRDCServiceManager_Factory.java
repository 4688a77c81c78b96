/*
 * Creates KRDCServiceManager instances by passing a KRDCService, taken from its provider, into the
 * manager's constructor. Each get() builds a new manager, and no scoping is applied here.
 */
package com.taltelin.mobile.wallet.krdc.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * KRDC Service Manager Factory
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KRDCServiceManager_Factory implements Factory<KRDCServiceManager> {
  private final Provider<KRDCService> krdcServiceProvider;

  public KRDCServiceManager_Factory(Provider<KRDCService> krdcServiceProvider) {
    this.krdcServiceProvider = krdcServiceProvider;
  }

  @Override
  public KRDCServiceManager get() {
    return newInstance(krdcServiceProvider.get());
  }

  public static KRDCServiceManager_Factory create(Provider<KRDCService> krdcServiceProvider) {
    return new KRDCServiceManager_Factory(krdcServiceProvider);
  }

  /**
   * Static path that builds a manager from an already-resolved service. get() uses it after
   * reading the provider.
   */
  public static KRDCServiceManager newInstance(KRDCService krdcService) {
    return new KRDCServiceManager(krdcService);
  }
}
