/*
 * Supplies ProductDetailsAnalyticsManager instances to Dagger from four dependency providers. The
 * providers are captured once, either in the constructor or through create. Each call to get then
 * asks every provider for a value and passes the four results to newInstance, which calls the
 * manager's constructor. Nothing here caches a result, so each get builds a new manager.
 */
package com.taltelin.mobile.pdp.impl.analytics;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager;
import com.taltelin.telemetry.Telemeter;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
})
public final class ProductDetailsAnalyticsManager_Factory implements Factory<ProductDetailsAnalyticsManager> {
  // Providers are queried on each get rather than at construction, so dependencies are resolved
  // only when a manager is requested.
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public ProductDetailsAnalyticsManager_Factory(Provider<Telemeter> telemeterProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<CartHelper> cartHelperProvider) {
    this.telemeterProvider = telemeterProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  @Override
  public ProductDetailsAnalyticsManager get() {
    // The argument order must match newInstance and the manager's constructor: telemeter,
    // selectors, data manager, then cart helper.
    return newInstance(telemeterProvider.get(), lafSelectorsProvider.get(), dataManagerProvider.get(), cartHelperProvider.get());
  }

  public static ProductDetailsAnalyticsManager_Factory create(
      Provider<Telemeter> telemeterProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<CartHelper> cartHelperProvider) {
    return new ProductDetailsAnalyticsManager_Factory(telemeterProvider, lafSelectorsProvider, dataManagerProvider, cartHelperProvider);
  }

  // Builds the manager directly from ready values without going through the providers; get
  // delegates here.
  public static ProductDetailsAnalyticsManager newInstance(Telemeter telemeter,
      LAFSelectors lafSelectors, ProductDetailsDataManager dataManager, CartHelper cartHelper) {
    return new ProductDetailsAnalyticsManager(telemeter, lafSelectors, dataManager, cartHelper);
  }
}
