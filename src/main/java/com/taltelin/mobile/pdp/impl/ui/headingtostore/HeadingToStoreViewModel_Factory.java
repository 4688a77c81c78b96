/*
 * Creates HeadingToStoreViewModel objects from four dependencies: a product data manager,
 * LAFSelectors, a cart and shopping-list utility and an analytics manager. A provider for each is
 * captured once, through the constructor or create, and kept in a final field. Every get()
 * resolves the four providers and passes the results to newInstance, the single place that invokes
 * the view model constructor.
 */
package com.taltelin.mobile.pdp.impl.ui.headingtostore;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager;
import com.taltelin.mobile.pdp.impl.util.ProductCartAndShoppingListUtil;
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
public final class HeadingToStoreViewModel_Factory implements Factory<HeadingToStoreViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  // Supplies the ProductCartAndShoppingListUtil that newInstance receives as its
  // shoppingListHelper argument.
  private final Provider<ProductCartAndShoppingListUtil> shoppingListHelperProvider;

  private final Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider;

  public HeadingToStoreViewModel_Factory(Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductCartAndShoppingListUtil> shoppingListHelperProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.shoppingListHelperProvider = shoppingListHelperProvider;
    this.pdpAnalyticsProvider = pdpAnalyticsProvider;
  }

  @Override
  public HeadingToStoreViewModel get() {
    // Providers are queried left to right in declaration order; an exception from one stops the
    // rest, and no view model is returned. Nothing is cached, so two calls yield two view models.
    return newInstance(dataManagerProvider.get(), lafSelectorsProvider.get(), shoppingListHelperProvider.get(), pdpAnalyticsProvider.get());
  }

  public static HeadingToStoreViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ProductCartAndShoppingListUtil> shoppingListHelperProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    return new HeadingToStoreViewModel_Factory(dataManagerProvider, lafSelectorsProvider, shoppingListHelperProvider, pdpAnalyticsProvider);
  }

  // Can be used without providers, for example with directly built objects, since it only forwards
  // its four arguments.
  public static HeadingToStoreViewModel newInstance(ProductDetailsDataManager dataManager,
      LAFSelectors lafSelectors, ProductCartAndShoppingListUtil shoppingListHelper,
      ProductDetailsAnalyticsManager pdpAnalytics) {
    return new HeadingToStoreViewModel(dataManager, lafSelectors, shoppingListHelper, pdpAnalytics);
  }
}
