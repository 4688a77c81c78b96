/*
 * Creates AutoRefillViewModel objects for Dagger from a PharmacyUtil and an AutoRefillAnalytics.
 * The constructor or create() stores the two providers. get() resolves both on each call and hands
 * them to newInstance, which calls the view model constructor.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata marks the binding as unscoped, so no single view model is kept here and
 * each get() builds another one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoRefillViewModel_Factory implements Factory<AutoRefillViewModel> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<AutoRefillAnalytics> autoRefillAnalyticsProvider;

  public AutoRefillViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<AutoRefillAnalytics> autoRefillAnalyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.autoRefillAnalyticsProvider = autoRefillAnalyticsProvider;
  }

  @Override
  public AutoRefillViewModel get() {
    return newInstance(pharmacyUtilProvider.get(), autoRefillAnalyticsProvider.get());
  }

  public static AutoRefillViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<AutoRefillAnalytics> autoRefillAnalyticsProvider) {
    return new AutoRefillViewModel_Factory(pharmacyUtilProvider, autoRefillAnalyticsProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static AutoRefillViewModel newInstance(PharmacyUtil pharmacyUtil,
      AutoRefillAnalytics autoRefillAnalytics) {
    return new AutoRefillViewModel(pharmacyUtil, autoRefillAnalytics);
  }
}
