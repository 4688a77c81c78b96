/*
 * Builds HomePharmacyViewModel objects from four dependencies: analytics, helper, banner and a
 * PharmacyUtil, each from its own provider. The create method stores the four providers. Each get
 * call asks every provider once and hands the results to newInstance, which calls the constructor
 * in a fixed argument order. No object is cached, so each get returns a new view model.
 */
package com.taltelin.mobile.pharmacy.impl.home.widget.ui;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.home.widget.util.HomePharmacyAnalytics;
import com.taltelin.mobile.pharmacy.impl.home.widget.util.HomePharmacyHelper;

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
public final class HomePharmacyViewModel_Factory implements Factory<HomePharmacyViewModel> {
  private final Provider<HomePharmacyAnalytics> analyticsProvider;

  private final Provider<HomePharmacyHelper> helperProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  public HomePharmacyViewModel_Factory(Provider<HomePharmacyAnalytics> analyticsProvider,
      Provider<HomePharmacyHelper> helperProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.helperProvider = helperProvider;
    this.bannerProvider = bannerProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
  }

  @Override
  public HomePharmacyViewModel get() {
    // Each provider is asked on every call, so two view models may share a helper or get separate
    // ones, depending on how each dependency is bound.
    return newInstance(analyticsProvider.get(), helperProvider.get(), bannerProvider.get(), pharmacyUtilProvider.get());
  }

  public static HomePharmacyViewModel_Factory create(
      Provider<HomePharmacyAnalytics> analyticsProvider,
      Provider<HomePharmacyHelper> helperProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider) {
    return new HomePharmacyViewModel_Factory(analyticsProvider, helperProvider, bannerProvider, pharmacyUtilProvider);
  }

  // The order here (analytics, helper, banner, pharmacyUtil) must match the HomePharmacyViewModel
  // constructor, because the arguments are passed by position.
  public static HomePharmacyViewModel newInstance(HomePharmacyAnalytics analytics,
      HomePharmacyHelper helper, TaltelinBanner banner, PharmacyUtil pharmacyUtil) {
    return new HomePharmacyViewModel(analytics, helper, banner, pharmacyUtil);
  }
}
