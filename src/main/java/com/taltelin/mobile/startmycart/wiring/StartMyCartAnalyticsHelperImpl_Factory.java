/*
 * Creates StartMyCartAnalyticsHelperImpl from a product carousel interactor and an espot analytics
 * wrapper. get() resolves both providers and passes them to newInstance, the one place that calls
 * the constructor. The scope metadata is empty, so a new helper is made on every get().
 */
package com.taltelin.mobile.startmycart.wiring;

import com.taltelin.mobile.components.carousel.ProductCarouselInteractor;
import com.taltelin.mobile.espot.analytics.EspotAnalyticsWrapper;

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
public final class StartMyCartAnalyticsHelperImpl_Factory implements Factory<StartMyCartAnalyticsHelperImpl> {
  // Providers are held rather than instances, so both dependencies are looked up anew on each
  // get().
  private final Provider<ProductCarouselInteractor> productCarouselInteractorProvider;

  private final Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider;

  public StartMyCartAnalyticsHelperImpl_Factory(
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider) {
    this.productCarouselInteractorProvider = productCarouselInteractorProvider;
    this.espotAnalyticsWrapperProvider = espotAnalyticsWrapperProvider;
  }

  @Override
  public StartMyCartAnalyticsHelperImpl get() {
    // The carousel interactor is resolved first; if it throws, the analytics wrapper provider is
    // never called.
    return newInstance(productCarouselInteractorProvider.get(), espotAnalyticsWrapperProvider.get());
  }

  public static StartMyCartAnalyticsHelperImpl_Factory create(
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider) {
    return new StartMyCartAnalyticsHelperImpl_Factory(productCarouselInteractorProvider, espotAnalyticsWrapperProvider);
  }

  // Makes no null check, so arguments pass straight to the constructor.
  public static StartMyCartAnalyticsHelperImpl newInstance(
      ProductCarouselInteractor productCarouselInteractor,
      EspotAnalyticsWrapper espotAnalyticsWrapper) {
    return new StartMyCartAnalyticsHelperImpl(productCarouselInteractor, espotAnalyticsWrapper);
  }
}
