/*
 * Builds ProductCarouselAnalyticsManager instances for Dagger's Factory contract from three
 * providers: a Telemeter, LAF selectors and the cart helper. The constructor and create only store
 * the providers, and nothing is resolved until get runs. get pulls one value from each provider
 * and passes them to newInstance, the single place that calls the manager's constructor. The empty
 * ScopeMetadata marks the binding unscoped, so every get call builds a fresh manager.
 */
package com.taltelin.mobile.productcarousel.builder.analytics;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;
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
    "KotlinInternalInJava"
})
public final class ProductCarouselAnalyticsManager_Factory implements Factory<ProductCarouselAnalyticsManager> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<CartHelper> cartHelperProvider;

  public ProductCarouselAnalyticsManager_Factory(Provider<Telemeter> telemeterProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<CartHelper> cartHelperProvider) {
    this.telemeterProvider = telemeterProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.cartHelperProvider = cartHelperProvider;
  }

  @Override
  public ProductCarouselAnalyticsManager get() {
    // Providers are read left to right in constructor-argument order, so a provider that throws
    // stops the build before later ones are touched.
    return newInstance(telemeterProvider.get(), lafSelectorsProvider.get(), cartHelperProvider.get());
  }

  public static ProductCarouselAnalyticsManager_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<CartHelper> cartHelperProvider) {
    return new ProductCarouselAnalyticsManager_Factory(telemeterProvider, lafSelectorsProvider, cartHelperProvider);
  }

  public static ProductCarouselAnalyticsManager newInstance(Telemeter telemeter,
      LAFSelectors lafSelectors, CartHelper cartHelper) {
    return new ProductCarouselAnalyticsManager(telemeter, lafSelectors, cartHelper);
  }
}
