/*
 * Builds GuestRefillManager objects from a GuestRefillService and a TaltelinBanner, each drawn
 * from a provider. The create method captures both providers. Then get asks each provider once and
 * passes the pair to newInstance, which calls the constructor directly and can be used on its own.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.util;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.GuestRefillService;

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
public final class GuestRefillManager_Factory implements Factory<GuestRefillManager> {
  private final Provider<GuestRefillService> serviceProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public GuestRefillManager_Factory(Provider<GuestRefillService> serviceProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.serviceProvider = serviceProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public GuestRefillManager get() {
    // The argument order must match the GuestRefillManager constructor (service first, then
    // banner), as both are passed by position.
    return newInstance(serviceProvider.get(), bannerProvider.get());
  }

  public static GuestRefillManager_Factory create(Provider<GuestRefillService> serviceProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new GuestRefillManager_Factory(serviceProvider, bannerProvider);
  }

  public static GuestRefillManager newInstance(GuestRefillService service, TaltelinBanner banner) {
    return new GuestRefillManager(service, banner);
  }
}
