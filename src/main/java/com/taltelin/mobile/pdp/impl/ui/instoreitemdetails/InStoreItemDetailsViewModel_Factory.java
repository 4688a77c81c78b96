/*
 * Produces InStoreItemDetailsViewModel instances from a ProductDetailsDataManager, a
 * ProductCartAndShoppingListUtil and a ProductDetailsAnalyticsManager. The constructor, which
 * create wraps, stores the three providers. get() draws one value from each and sends them to
 * newInstance. newInstance is the only member that calls the view model constructor, so both paths
 * build it the same way.
 */
package com.taltelin.mobile.pdp.impl.ui.instoreitemdetails;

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
public final class InStoreItemDetailsViewModel_Factory implements Factory<InStoreItemDetailsViewModel> {
  // Provides the data manager that get() passes as the first constructor argument; like the other
  // provider fields, it is final and never reassigned.
  private final Provider<ProductDetailsDataManager> dataMangerProvider;

  private final Provider<ProductCartAndShoppingListUtil> shoppingListHelperProvider;

  private final Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider;

  public InStoreItemDetailsViewModel_Factory(
      Provider<ProductDetailsDataManager> dataMangerProvider,
      Provider<ProductCartAndShoppingListUtil> shoppingListHelperProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    this.dataMangerProvider = dataMangerProvider;
    this.shoppingListHelperProvider = shoppingListHelperProvider;
    this.pdpAnalyticsProvider = pdpAnalyticsProvider;
  }

  @Override
  public InStoreItemDetailsViewModel get() {
    // Resolves the data manager, then the shopping-list utility, then analytics. Each call returns
    // a fresh view model, while the dependencies may be shared, depending on how each provider is
    // bound.
    return newInstance(dataMangerProvider.get(), shoppingListHelperProvider.get(), pdpAnalyticsProvider.get());
  }

  public static InStoreItemDetailsViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataMangerProvider,
      Provider<ProductCartAndShoppingListUtil> shoppingListHelperProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    return new InStoreItemDetailsViewModel_Factory(dataMangerProvider, shoppingListHelperProvider, pdpAnalyticsProvider);
  }

  public static InStoreItemDetailsViewModel newInstance(ProductDetailsDataManager dataManger,
      ProductCartAndShoppingListUtil shoppingListHelper,
      ProductDetailsAnalyticsManager pdpAnalytics) {
    return new InStoreItemDetailsViewModel(dataManger, shoppingListHelper, pdpAnalytics);
  }
}
