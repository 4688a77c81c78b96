/*
 * Builds an OptUpViewModel from three dependencies, each held as a provider: a product-details
 * data manager, a banner and a product-details analytics manager. The constructor and create only
 * store the providers, and nothing is resolved until get() runs. get() pulls one value from each
 * provider in that order and passes them to newInstance, so every call to get() constructs a fresh
 * view model.
 */
package com.taltelin.mobile.pdp.impl.ui.optup;

import com.taltelin.mobile.banner.TaltelinBanner;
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
public final class OptUpViewModel_Factory implements Factory<OptUpViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider;

  public OptUpViewModel_Factory(Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.bannerProvider = bannerProvider;
    this.pdpAnalyticsProvider = pdpAnalyticsProvider;
  }

  // Each provider is asked for a value at call time, so a provider that hands out new objects
  // gives each view model its own copies.
  @Override
  public OptUpViewModel get() {
    return newInstance(dataManagerProvider.get(), bannerProvider.get(), pdpAnalyticsProvider.get());
  }

  public static OptUpViewModel_Factory create(Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    return new OptUpViewModel_Factory(dataManagerProvider, bannerProvider, pdpAnalyticsProvider);
  }

  // Arguments reach the OptUpViewModel constructor in the same positional order, so callers that
  // already hold all three objects can skip the providers.
  public static OptUpViewModel newInstance(ProductDetailsDataManager dataManager,
      TaltelinBanner banner, ProductDetailsAnalyticsManager pdpAnalytics) {
    return new OptUpViewModel(dataManager, banner, pdpAnalytics);
  }
}
