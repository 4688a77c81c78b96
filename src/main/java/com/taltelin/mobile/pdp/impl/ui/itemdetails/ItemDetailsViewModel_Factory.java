/*
 * Builds ItemDetailsViewModel objects from a ProductDetailsDataManager and a
 * ProductDetailsAnalyticsManager. The constructor, or create, stores a provider for each. get()
 * asks both providers for a value and forwards them to newInstance, which calls the view model
 * constructor.
 */
package com.taltelin.mobile.pdp.impl.ui.itemdetails;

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
public final class ItemDetailsViewModel_Factory implements Factory<ItemDetailsViewModel> {
  private final Provider<ProductDetailsDataManager> dataMangerProvider;

  private final Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider;

  public ItemDetailsViewModel_Factory(Provider<ProductDetailsDataManager> dataMangerProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    this.dataMangerProvider = dataMangerProvider;
    this.pdpAnalyticsProvider = pdpAnalyticsProvider;
  }

  @Override
  public ItemDetailsViewModel get() {
    // The data manager is requested before the analytics manager; if either provider is null or
    // throws, get() fails without building a view model.
    return newInstance(dataMangerProvider.get(), pdpAnalyticsProvider.get());
  }

  public static ItemDetailsViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataMangerProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    return new ItemDetailsViewModel_Factory(dataMangerProvider, pdpAnalyticsProvider);
  }

  // Takes dependencies that are already resolved, so a caller that holds the objects can skip the
  // factory's providers.
  public static ItemDetailsViewModel newInstance(ProductDetailsDataManager dataManger,
      ProductDetailsAnalyticsManager pdpAnalytics) {
    return new ItemDetailsViewModel(dataManger, pdpAnalytics);
  }
}
