/*
 * Supplies ProductCarouselViewModel through Dagger's Factory contract from five dependencies: LAF
 * selectors, the ProductCarouselHelper and CartAndListHelper built by the other factories in this
 * package group, the ProductCarouselAnalyticsManager and a ToaUseCase. Providers are only stored
 * at construction. get resolves each one and hands the values to newInstance, the one place the
 * view model's constructor is called. With no scope recorded, each get returns a new view model
 * and asks every helper provider again, so whether helpers are shared between view models depends
 * on how those bindings are scoped.
 */
package com.taltelin.mobile.productcarousel.builder.ui;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase;
import com.taltelin.mobile.productcarousel.builder.analytics.ProductCarouselAnalyticsManager;
import com.taltelin.mobile.productcarousel.builder.util.CartAndListHelper;
import com.taltelin.mobile.productcarousel.builder.util.ProductCarouselHelper;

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
public final class ProductCarouselViewModel_Factory implements Factory<ProductCarouselViewModel> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ProductCarouselHelper> productCarouselHelperProvider;

  private final Provider<CartAndListHelper> cartAndListHelperProvider;

  private final Provider<ProductCarouselAnalyticsManager> analyticsManagerProvider;

  private final Provider<ToaUseCase> toaUseCaseProvider;

  public ProductCarouselViewModel_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductCarouselHelper> productCarouselHelperProvider,
      Provider<CartAndListHelper> cartAndListHelperProvider,
      Provider<ProductCarouselAnalyticsManager> analyticsManagerProvider,
      Provider<ToaUseCase> toaUseCaseProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.productCarouselHelperProvider = productCarouselHelperProvider;
    this.cartAndListHelperProvider = cartAndListHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.toaUseCaseProvider = toaUseCaseProvider;
  }

  @Override
  public ProductCarouselViewModel get() {
    // Each of the five providers is called exactly once per get, in parameter order. Because
    // Factory extends Provider, the analytics manager's provider can be a
    // ProductCarouselAnalyticsManager_Factory.
    return newInstance(lafSelectorsProvider.get(), productCarouselHelperProvider.get(), cartAndListHelperProvider.get(), analyticsManagerProvider.get(), toaUseCaseProvider.get());
  }

  public static ProductCarouselViewModel_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductCarouselHelper> productCarouselHelperProvider,
      Provider<CartAndListHelper> cartAndListHelperProvider,
      Provider<ProductCarouselAnalyticsManager> analyticsManagerProvider,
      Provider<ToaUseCase> toaUseCaseProvider) {
    return new ProductCarouselViewModel_Factory(lafSelectorsProvider, productCarouselHelperProvider, cartAndListHelperProvider, analyticsManagerProvider, toaUseCaseProvider);
  }

  // Static, so callers that already hold instances can build the view model without wrapping them
  // in providers.
  public static ProductCarouselViewModel newInstance(LAFSelectors lafSelectors,
      ProductCarouselHelper productCarouselHelper, CartAndListHelper cartAndListHelper,
      ProductCarouselAnalyticsManager analyticsManager, ToaUseCase toaUseCase) {
    return new ProductCarouselViewModel(lafSelectors, productCarouselHelper, cartAndListHelper, analyticsManager, toaUseCase);
  }
}
