/*
 * Constructs SimilarItemsViewModel objects from five dependencies: a data manager, a
 * SimilarItemsManager, a cart and shopping list helper, a product carousel helper and a
 * product-details analytics manager. The manager arrives through a provider like the others, so
 * the view model receives whatever instance that binding yields when get() runs. get() pulls from
 * the five providers in field order and feeds newInstance, which calls the view model constructor.
 * No state is kept besides the providers.
 */
package com.taltelin.mobile.pdp.impl.ui.similaritems;

import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager;
import com.taltelin.mobile.pdp.impl.util.ProductCartAndShoppingListUtil;
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager;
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
    "rawtypes"
})
public final class SimilarItemsViewModel_Factory implements Factory<SimilarItemsViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  // Resolved on every get(). If the binding behind it builds a new manager per request, each view
  // model owns a separate manager along with that manager's own dependencies.
  private final Provider<SimilarItemsManager> similarItemsManagerProvider;

  private final Provider<ProductCartAndShoppingListUtil> cartAndShoppingListHelperProvider;

  // The carousel helper is also a dependency of the manager. The view model and its manager
  // receive the same helper only if the helper's binding returns a shared instance, because this
  // provider is read in a separate get() call from the one that feeds the manager.
  private final Provider<ProductCarouselHelper> productCarouselHelperProvider;

  private final Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider;

  public SimilarItemsViewModel_Factory(Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<SimilarItemsManager> similarItemsManagerProvider,
      Provider<ProductCartAndShoppingListUtil> cartAndShoppingListHelperProvider,
      Provider<ProductCarouselHelper> productCarouselHelperProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.similarItemsManagerProvider = similarItemsManagerProvider;
    this.cartAndShoppingListHelperProvider = cartAndShoppingListHelperProvider;
    this.productCarouselHelperProvider = productCarouselHelperProvider;
    this.pdpAnalyticsProvider = pdpAnalyticsProvider;
  }

  @Override
  public SimilarItemsViewModel get() {
    return newInstance(dataManagerProvider.get(), similarItemsManagerProvider.get(), cartAndShoppingListHelperProvider.get(), productCarouselHelperProvider.get(), pdpAnalyticsProvider.get());
  }

  public static SimilarItemsViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<SimilarItemsManager> similarItemsManagerProvider,
      Provider<ProductCartAndShoppingListUtil> cartAndShoppingListHelperProvider,
      Provider<ProductCarouselHelper> productCarouselHelperProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    return new SimilarItemsViewModel_Factory(dataManagerProvider, similarItemsManagerProvider, cartAndShoppingListHelperProvider, productCarouselHelperProvider, pdpAnalyticsProvider);
  }

  // Static entry point that skips the providers, for callers that already hold all five objects.
  // Arguments pass through in the order the constructor declares.
  public static SimilarItemsViewModel newInstance(ProductDetailsDataManager dataManager,
      SimilarItemsManager similarItemsManager,
      ProductCartAndShoppingListUtil cartAndShoppingListHelper,
      ProductCarouselHelper productCarouselHelper, ProductDetailsAnalyticsManager pdpAnalytics) {
    return new SimilarItemsViewModel(dataManager, similarItemsManager, cartAndShoppingListHelper, productCarouselHelper, pdpAnalytics);
  }
}
