/*
 * Builds RxTrackerManager objects for Dagger from two providers, an RxTrackerService and a
 * TaltelinBanner. create stores both providers. get resolves them in constructor order and passes
 * the values to newInstance, which calls the manager's constructor. Every get returns a new
 * manager, because this factory keeps no instance and declares no scope.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.impl.rxtracker.service.RxTrackerService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxTrackerManager_Factory implements Factory<RxTrackerManager> {
  private final Provider<RxTrackerService> rxTrackerServiceProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public RxTrackerManager_Factory(Provider<RxTrackerService> rxTrackerServiceProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.rxTrackerServiceProvider = rxTrackerServiceProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public RxTrackerManager get() {
    // The service is resolved before the banner; if the service provider fails, the banner is
    // never requested.
    return newInstance(rxTrackerServiceProvider.get(), bannerProvider.get());
  }

  public static RxTrackerManager_Factory create(
      Provider<RxTrackerService> rxTrackerServiceProvider, Provider<TaltelinBanner> bannerProvider) {
    return new RxTrackerManager_Factory(rxTrackerServiceProvider, bannerProvider);
  }

  /**
   * Builds a manager directly from resolved values. The argument order follows the constructor:
   * service first, banner second.
   */
  public static RxTrackerManager newInstance(RxTrackerService rxTrackerService,
      TaltelinBanner banner) {
    return new RxTrackerManager(rxTrackerService, banner);
  }
}
