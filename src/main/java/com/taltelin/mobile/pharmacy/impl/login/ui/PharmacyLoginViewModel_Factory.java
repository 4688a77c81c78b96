/*
 * Creates PharmacyLoginViewModel objects for Dagger from five providers: pharmacy utilities, a
 * login helper, login analytics, a biometric manager and a banner. get resolves every provider and
 * passes the results, in constructor order, to newInstance. newInstance can also be used on its
 * own when the dependencies are already at hand. create is a static wrapper around the
 * constructor, which only stores the providers.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.biometric.TaltelinBiometricManager;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginAnalytics;
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyLoginViewModel_Factory implements Factory<PharmacyLoginViewModel> {
  /**
   * The provider fields are final and kept for the factory's lifetime. They are queried only
   * inside get.
   */
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<PharmacyLoginHelper> helperProvider;

  private final Provider<PharmacyLoginAnalytics> loginAnalyticsProvider;

  private final Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public PharmacyLoginViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<PharmacyLoginHelper> helperProvider,
      Provider<PharmacyLoginAnalytics> loginAnalyticsProvider,
      Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.helperProvider = helperProvider;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
    this.taltelinBiometricManagerProvider = taltelinBiometricManagerProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public PharmacyLoginViewModel get() {
    // The providers are read left to right in the order of the view model constructor's
    // parameters. All five types differ, so passing them in the wrong order would fail to compile
    // rather than silently swap dependencies.
    return newInstance(pharmacyUtilProvider.get(), helperProvider.get(), loginAnalyticsProvider.get(), taltelinBiometricManagerProvider.get(), bannerProvider.get());
  }

  public static PharmacyLoginViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<PharmacyLoginHelper> helperProvider,
      Provider<PharmacyLoginAnalytics> loginAnalyticsProvider,
      Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new PharmacyLoginViewModel_Factory(pharmacyUtilProvider, helperProvider, loginAnalyticsProvider, taltelinBiometricManagerProvider, bannerProvider);
  }

  /**
   * Keep this parameter list aligned with the view model constructor. This method is the only
   * place in the file that calls that constructor, and both get and outside callers go through it.
   */
  public static PharmacyLoginViewModel newInstance(PharmacyUtil pharmacyUtil,
      PharmacyLoginHelper helper, PharmacyLoginAnalytics loginAnalytics,
      TaltelinBiometricManager taltelinBiometricManager, TaltelinBanner banner) {
    return new PharmacyLoginViewModel(pharmacyUtil, helper, loginAnalytics, taltelinBiometricManager, banner);
  }
}
