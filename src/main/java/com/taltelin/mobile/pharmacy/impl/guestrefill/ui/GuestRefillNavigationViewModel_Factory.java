/*
 * Supplies GuestRefillNavigationViewModel instances. The factory keeps a GuestRefillAnalytics
 * provider; get asks it for an analytics object on each call and hands that object to newInstance,
 * which runs the view model constructor.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui;

import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuestRefillNavigationViewModel_Factory implements Factory<GuestRefillNavigationViewModel> {
  private final Provider<GuestRefillAnalytics> analyticsProvider;

  public GuestRefillNavigationViewModel_Factory(Provider<GuestRefillAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GuestRefillNavigationViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static GuestRefillNavigationViewModel_Factory create(
      Provider<GuestRefillAnalytics> analyticsProvider) {
    return new GuestRefillNavigationViewModel_Factory(analyticsProvider);
  }

  /**
   * Static entry point for code that already has an analytics object and needs no provider.
   */
  public static GuestRefillNavigationViewModel newInstance(GuestRefillAnalytics analytics) {
    return new GuestRefillNavigationViewModel(analytics);
  }
}
