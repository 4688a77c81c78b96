/*
 * Builds RefillsReviewViewModel instances from six providers, one per constructor argument.
 * Callers obtain the factory through create and then call get, which resolves every provider at
 * that moment and hands the results to newInstance. newInstance calls the constructor directly and
 * needs no providers. Each get call constructs a new view model, so whether the helpers are shared
 * between view models depends only on what the providers return.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.review;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsAnalytics;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager;
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsManager;
import com.taltelin.mobile.pharmacy.impl.wallet.util.PharmacyWalletHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefillsReviewViewModel_Factory implements Factory<RefillsReviewViewModel> {
  /**
   * The six provider fields are stored without checks, so a null provider shows up only as a
   * NullPointerException when get runs.
   */
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<RefillsManager> managerProvider;

  private final Provider<RefillsDataManager> dataManagerProvider;

  private final Provider<PharmacyWalletHelper> walletHelperProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<RefillsAnalytics> refillsAnalyticsProvider;

  public RefillsReviewViewModel_Factory(Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<RefillsManager> managerProvider, Provider<RefillsDataManager> dataManagerProvider,
      Provider<PharmacyWalletHelper> walletHelperProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.managerProvider = managerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.walletHelperProvider = walletHelperProvider;
    this.bannerProvider = bannerProvider;
    this.refillsAnalyticsProvider = refillsAnalyticsProvider;
  }

  @Override
  public RefillsReviewViewModel get() {
    // Providers are resolved left to right in constructor order, so pharmacyUtilProvider.get()
    // runs before managerProvider.get() and so on, and a failure in an earlier provider stops the
    // later ones from being asked.
    return newInstance(pharmacyUtilProvider.get(), managerProvider.get(), dataManagerProvider.get(), walletHelperProvider.get(), bannerProvider.get(), refillsAnalyticsProvider.get());
  }

  public static RefillsReviewViewModel_Factory create(
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<RefillsManager> managerProvider,
      Provider<RefillsDataManager> dataManagerProvider,
      Provider<PharmacyWalletHelper> walletHelperProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<RefillsAnalytics> refillsAnalyticsProvider) {
    return new RefillsReviewViewModel_Factory(pharmacyUtilProvider, managerProvider, dataManagerProvider, walletHelperProvider, bannerProvider, refillsAnalyticsProvider);
  }

  public static RefillsReviewViewModel newInstance(PharmacyUtil pharmacyUtil,
      RefillsManager manager, RefillsDataManager dataManager, PharmacyWalletHelper walletHelper,
      TaltelinBanner banner, RefillsAnalytics refillsAnalytics) {
    // The argument order here must match the parameter order of the RefillsReviewViewModel
    // constructor.
    return new RefillsReviewViewModel(pharmacyUtil, manager, dataManager, walletHelper, banner, refillsAnalytics);
  }
}
