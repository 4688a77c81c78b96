/*
 * Builds PharmacyMenuViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving all five only when get() is called. A component gets the factory
 * through create(), passing the providers in the view model's constructor order, and then calls
 * get() for each instance it needs. newInstance() is the shared construction path that get() and
 * direct callers both use. The factory keeps no state besides the five providers and caches
 * nothing, so every get() call yields a new view model.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.menu.util.PharmacyMenuAnalytics;
import com.taltelin.mobile.pharmacy.impl.menu.util.PharmacyMenuHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty, recording no scope and no qualifier for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyMenuViewModel_Factory implements Factory<PharmacyMenuViewModel> {
  private final Provider<PharmacyMenuHelper> pharmacyMenuHelperProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<PharmacyMenuAnalytics> analyticsProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  public PharmacyMenuViewModel_Factory(Provider<PharmacyMenuHelper> pharmacyMenuHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<PharmacyMenuAnalytics> analyticsProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider) {
    this.pharmacyMenuHelperProvider = pharmacyMenuHelperProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.bannerProvider = bannerProvider;
    this.analyticsProvider = analyticsProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
  }

  @Override
  public PharmacyMenuViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order:
    // helper, configuration manager, banner, analytics, then utility. A provider that throws stops
    // the ones after it from being asked.
    return newInstance(pharmacyMenuHelperProvider.get(), configurationManagerProvider.get(), bannerProvider.get(), analyticsProvider.get(), pharmacyUtilProvider.get());
  }

  public static PharmacyMenuViewModel_Factory create(
      Provider<PharmacyMenuHelper> pharmacyMenuHelperProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<PharmacyMenuAnalytics> analyticsProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider) {
    return new PharmacyMenuViewModel_Factory(pharmacyMenuHelperProvider, configurationManagerProvider, bannerProvider, analyticsProvider, pharmacyUtilProvider);
  }

  public static PharmacyMenuViewModel newInstance(PharmacyMenuHelper pharmacyMenuHelper,
      ConfigurationManager configurationManager, TaltelinBanner banner,
      PharmacyMenuAnalytics analytics, PharmacyUtil pharmacyUtil) {
    return new PharmacyMenuViewModel(pharmacyMenuHelper, configurationManager, banner, analytics, pharmacyUtil);
  }
}
