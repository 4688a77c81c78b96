/*
 * Creates NewPharmacyMenuViewModel instances from five dependencies: a PharmacyMenuHelper,
 * PharmacyUtil, ConfigurationManager, TaltelinBanner and PharmacyMenuAnalytics. Providers are
 * captured by create or the constructor and are not touched until get(). get() resolves all five
 * and passes them to newInstance in the view model's constructor order. newInstance bypasses the
 * providers entirely, so a view model can be built straight from concrete objects.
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewPharmacyMenuViewModel_Factory implements Factory<NewPharmacyMenuViewModel> {
  private final Provider<PharmacyMenuHelper> helperProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<PharmacyMenuAnalytics> analyticsProvider;

  /**
   * Only stores the five providers and resolves nothing, so building the factory cannot fail
   * because a dependency is unavailable.
   */
  public NewPharmacyMenuViewModel_Factory(Provider<PharmacyMenuHelper> helperProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<PharmacyMenuAnalytics> analyticsProvider) {
    this.helperProvider = helperProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.bannerProvider = bannerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NewPharmacyMenuViewModel get() {
    // Providers are resolved left to right, helper first and analytics last. Each call builds a
    // fresh view model from freshly resolved arguments.
    return newInstance(helperProvider.get(), pharmacyUtilProvider.get(), configurationManagerProvider.get(), bannerProvider.get(), analyticsProvider.get());
  }

  public static NewPharmacyMenuViewModel_Factory create(
      Provider<PharmacyMenuHelper> helperProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<PharmacyMenuAnalytics> analyticsProvider) {
    return new NewPharmacyMenuViewModel_Factory(helperProvider, pharmacyUtilProvider, configurationManagerProvider, bannerProvider, analyticsProvider);
  }

  /**
   * Performs no checks; whatever values are passed go straight to the constructor.
   */
  public static NewPharmacyMenuViewModel newInstance(PharmacyMenuHelper helper,
      PharmacyUtil pharmacyUtil, ConfigurationManager configurationManager, TaltelinBanner banner,
      PharmacyMenuAnalytics analytics) {
    return new NewPharmacyMenuViewModel(helper, pharmacyUtil, configurationManager, banner, analytics);
  }
}
