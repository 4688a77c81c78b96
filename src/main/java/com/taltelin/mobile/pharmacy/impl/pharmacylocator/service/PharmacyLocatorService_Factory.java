/*
 * Dagger factory for PharmacyLocatorService, which is built from a TaltelinBanner and a
 * PharmacyLocatorAPI. Each get() reads both from their providers and constructs a new service,
 * with the banner passed first.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service;

import com.taltelin.mobile.banner.TaltelinBanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyLocatorService_Factory implements Factory<PharmacyLocatorService> {
  /**
   * Both providers are stored unresolved, so creating the factory does not create a banner or an
   * API instance.
   */
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<PharmacyLocatorAPI> apiProvider;

  public PharmacyLocatorService_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<PharmacyLocatorAPI> apiProvider) {
    this.bannerProvider = bannerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PharmacyLocatorService get() {
    // The banner is requested before the API, so if both providers would throw, the banner's
    // failure surfaces first.
    return newInstance(bannerProvider.get(), apiProvider.get());
  }

  public static PharmacyLocatorService_Factory create(Provider<TaltelinBanner> bannerProvider,
      Provider<PharmacyLocatorAPI> apiProvider) {
    return new PharmacyLocatorService_Factory(bannerProvider, apiProvider);
  }

  /**
   * Used by get() and also callable without providers; the argument order mirrors the
   * PharmacyLocatorService constructor.
   */
  public static PharmacyLocatorService newInstance(TaltelinBanner banner, PharmacyLocatorAPI api) {
    return new PharmacyLocatorService(banner, api);
  }
}
