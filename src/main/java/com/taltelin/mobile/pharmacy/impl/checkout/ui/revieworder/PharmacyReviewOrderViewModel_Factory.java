/*
 * Produces PharmacyReviewOrderViewModel instances from five providers: checkout data manager,
 * checkout helper, wallet helper, PharmacyUtil and checkout analytics. The constructor and
 * create() only keep the providers, and get() resolves all five at call time. The values go to
 * newInstance, which invokes the view model constructor. Because newInstance is static and takes
 * ready objects, a view model can also be built without any providers.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutAnalytics;
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutDataManager;
import com.taltelin.mobile.pharmacy.impl.checkout.util.PharmacyCheckoutHelper;
import com.taltelin.mobile.pharmacy.impl.wallet.util.PharmacyWalletHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PharmacyReviewOrderViewModel_Factory implements Factory<PharmacyReviewOrderViewModel> {
  /**
   * The provider is kept instead of its value so that resolution waits until get(). The binding
   * behind it then decides on each call whether a shared object or a new one comes back.
   */
  private final Provider<PharmacyCheckoutDataManager> dataManagerProvider;

  private final Provider<PharmacyCheckoutHelper> checkoutHelperProvider;

  private final Provider<PharmacyWalletHelper> walletHelperProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<PharmacyCheckoutAnalytics> analyticsProvider;

  public PharmacyReviewOrderViewModel_Factory(Provider<PharmacyCheckoutDataManager> dataManagerProvider,
      Provider<PharmacyCheckoutHelper> checkoutHelperProvider,
      Provider<PharmacyWalletHelper> walletHelperProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<PharmacyCheckoutAnalytics> analyticsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.checkoutHelperProvider = checkoutHelperProvider;
    this.walletHelperProvider = walletHelperProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PharmacyReviewOrderViewModel get() {
    // Providers are resolved left to right in constructor order, and each call constructs a new
    // view model. If any provider throws, no view model is built and the providers after it are
    // not asked.
    return newInstance(dataManagerProvider.get(), checkoutHelperProvider.get(), walletHelperProvider.get(), pharmacyUtilProvider.get(), analyticsProvider.get());
  }

  /**
   * Takes the same five providers, in the same order, as the constructor. All five types differ,
   * so an argument in the wrong place fails to compile.
   */
  public static PharmacyReviewOrderViewModel_Factory create(
      Provider<PharmacyCheckoutDataManager> dataManagerProvider,
      Provider<PharmacyCheckoutHelper> checkoutHelperProvider,
      Provider<PharmacyWalletHelper> walletHelperProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<PharmacyCheckoutAnalytics> analyticsProvider) {
    return new PharmacyReviewOrderViewModel_Factory(dataManagerProvider, checkoutHelperProvider, walletHelperProvider, pharmacyUtilProvider, analyticsProvider);
  }

  /**
   * The parameter order mirrors the PharmacyReviewOrderViewModel constructor: data manager,
   * checkout helper, wallet helper, PharmacyUtil, analytics.
   */
  public static PharmacyReviewOrderViewModel newInstance(PharmacyCheckoutDataManager dataManager,
      PharmacyCheckoutHelper checkoutHelper, PharmacyWalletHelper walletHelper,
      PharmacyUtil pharmacyUtil, PharmacyCheckoutAnalytics analytics) {
    return new PharmacyReviewOrderViewModel(dataManager, checkoutHelper, walletHelper, pharmacyUtil, analytics);
  }
}
