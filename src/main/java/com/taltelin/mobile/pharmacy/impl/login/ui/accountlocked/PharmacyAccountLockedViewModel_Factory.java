/*
 * Creates PharmacyAccountLockedViewModel objects for Dagger from a banner provider and a login
 * analytics provider. get resolves both providers on each call and hands the results to
 * newInstance, which calls the view model constructor with the banner first and the analytics
 * second. create only wraps the factory's constructor.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.accountlocked;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyAccountLockedViewModel_Factory implements Factory<PharmacyAccountLockedViewModel> {
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<PharmacyLoginAnalytics> loginAnalyticsProvider;

  public PharmacyAccountLockedViewModel_Factory(Provider<TaltelinBanner> bannerProvider,
      Provider<PharmacyLoginAnalytics> loginAnalyticsProvider) {
    this.bannerProvider = bannerProvider;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
  }

  @Override
  public PharmacyAccountLockedViewModel get() {
    // A fresh pair is requested on each call, so any sharing of the banner or analytics object
    // comes from how the providers are scoped.
    return newInstance(bannerProvider.get(), loginAnalyticsProvider.get());
  }

  public static PharmacyAccountLockedViewModel_Factory create(
      Provider<TaltelinBanner> bannerProvider,
      Provider<PharmacyLoginAnalytics> loginAnalyticsProvider) {
    return new PharmacyAccountLockedViewModel_Factory(bannerProvider, loginAnalyticsProvider);
  }

  public static PharmacyAccountLockedViewModel newInstance(TaltelinBanner banner,
      PharmacyLoginAnalytics loginAnalytics) {
    return new PharmacyAccountLockedViewModel(banner, loginAnalytics);
  }
}
