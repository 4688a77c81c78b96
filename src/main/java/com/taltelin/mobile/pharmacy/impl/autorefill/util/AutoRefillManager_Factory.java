/*
 * Creates AutoRefillManager on demand: create wraps the two providers, and get resolves the
 * service manager, then the banner, and forwards both to newInstance, which calls the constructor
 * directly.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.util;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.impl.autorefill.service.AutoRefillServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies AutoRefillManager from the service manager and a TaltelinBanner; no qualifier applies to
 * either dependency.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoRefillManager_Factory implements Factory<AutoRefillManager> {
  private final Provider<AutoRefillServiceManager> serviceProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public AutoRefillManager_Factory(Provider<AutoRefillServiceManager> serviceProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.serviceProvider = serviceProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public AutoRefillManager get() {
    // Each call yields a new manager, because nothing is stored in this class; sharing one
    // instance depends on the scope of the binding that uses this factory.
    return newInstance(serviceProvider.get(), bannerProvider.get());
  }

  public static AutoRefillManager_Factory create(
      Provider<AutoRefillServiceManager> serviceProvider, Provider<TaltelinBanner> bannerProvider) {
    return new AutoRefillManager_Factory(serviceProvider, bannerProvider);
  }

  /**
   * Lets a caller that already holds both collaborators build the manager without providers.
   */
  public static AutoRefillManager newInstance(AutoRefillServiceManager service,
      TaltelinBanner banner) {
    return new AutoRefillManager(service, banner);
  }
}
