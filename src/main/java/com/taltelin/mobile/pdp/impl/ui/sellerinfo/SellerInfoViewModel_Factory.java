/*
 * Creates SellerInfoViewModel objects from a data manager and a product-details analytics manager.
 * get() resolves both providers at call time and passes the results, data manager first, to
 * newInstance, which calls the view model constructor. Nothing is cached between calls.
 */
package com.taltelin.mobile.pdp.impl.ui.sellerinfo;

import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager;
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager;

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
public final class SellerInfoViewModel_Factory implements Factory<SellerInfoViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  private final Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider;

  // Only stores the references; a provider that would fail is not touched until get() runs.
  public SellerInfoViewModel_Factory(Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.pdpAnalyticsProvider = pdpAnalyticsProvider;
  }

  @Override
  public SellerInfoViewModel get() {
    return newInstance(dataManagerProvider.get(), pdpAnalyticsProvider.get());
  }

  public static SellerInfoViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    return new SellerInfoViewModel_Factory(dataManagerProvider, pdpAnalyticsProvider);
  }

  public static SellerInfoViewModel newInstance(ProductDetailsDataManager dataManager,
      ProductDetailsAnalyticsManager pdpAnalytics) {
    return new SellerInfoViewModel(dataManager, pdpAnalytics);
  }
}
