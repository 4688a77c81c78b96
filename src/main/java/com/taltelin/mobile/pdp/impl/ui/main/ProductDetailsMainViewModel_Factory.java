/*
 * Builds ProductDetailsMainViewModel instances for Dagger from four providers: a manager, a data
 * manager, an analytics manager and a Build object. The providers are stored at construction.
 * get() resolves all four and forwards them to newInstance, which calls the view model's
 * constructor, so each get() returns a new view model.
 */
package com.taltelin.mobile.pdp.impl.ui.main;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager;
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager;
import com.taltelin.mobile.pdp.impl.util.ProductDetailsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ProductDetailsMainViewModel_Factory implements Factory<ProductDetailsMainViewModel> {
  private final Provider<ProductDetailsManager> managerProvider;

  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  private final Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider;

  private final Provider<Build> buildProvider;

  public ProductDetailsMainViewModel_Factory(Provider<ProductDetailsManager> managerProvider,
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider,
      Provider<Build> buildProvider) {
    this.managerProvider = managerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pdpAnalyticsProvider = pdpAnalyticsProvider;
    this.buildProvider = buildProvider;
  }

  @Override
  public ProductDetailsMainViewModel get() {
    // Every provider is read again on each call, so whether two view models share a dependency
    // depends on how that dependency is bound, not on this factory.
    return newInstance(managerProvider.get(), dataManagerProvider.get(), pdpAnalyticsProvider.get(), buildProvider.get());
  }

  /**
   * Works the same as the constructor and adds no caching, so two create calls give two
   * independent factories.
   */
  public static ProductDetailsMainViewModel_Factory create(
      Provider<ProductDetailsManager> managerProvider,
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider,
      Provider<Build> buildProvider) {
    return new ProductDetailsMainViewModel_Factory(managerProvider, dataManagerProvider, pdpAnalyticsProvider, buildProvider);
  }

  /**
   * Bypasses the providers, so a caller can build the view model from dependencies it already
   * holds, with arguments in constructor order.
   */
  public static ProductDetailsMainViewModel newInstance(ProductDetailsManager manager,
      ProductDetailsDataManager dataManager, ProductDetailsAnalyticsManager pdpAnalytics,
      Build build) {
    return new ProductDetailsMainViewModel(manager, dataManager, pdpAnalytics, build);
  }
}
