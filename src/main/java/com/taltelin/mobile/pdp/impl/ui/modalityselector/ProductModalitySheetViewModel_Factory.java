/*
 * Produces ProductModalitySheetViewModel instances for Dagger from three providers: the data
 * manager, the cart and shopping list helper, and the analytics manager. The constructor stores
 * the providers. get() then resolves them and forwards the results to newInstance, which calls the
 * view model's constructor, so every get() builds a fresh view model.
 */
package com.taltelin.mobile.pdp.impl.ui.modalityselector;

import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager;
import com.taltelin.mobile.pdp.impl.util.ProductCartAndShoppingListUtil;
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ProductModalitySheetViewModel_Factory implements Factory<ProductModalitySheetViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  /**
   * This provider is what sets the sheet factory apart from the selector factory, which needs a
   * configuration manager instead.
   */
  private final Provider<ProductCartAndShoppingListUtil> cartAndShoppingListUtilProvider;

  private final Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider;

  public ProductModalitySheetViewModel_Factory(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<ProductCartAndShoppingListUtil> cartAndShoppingListUtilProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.cartAndShoppingListUtilProvider = cartAndShoppingListUtilProvider;
    this.pdpAnalyticsProvider = pdpAnalyticsProvider;
  }

  @Override
  public ProductModalitySheetViewModel get() {
    // All three providers are queried on each call, so any sharing of dependencies between view
    // models comes from their bindings.
    return newInstance(dataManagerProvider.get(), cartAndShoppingListUtilProvider.get(), pdpAnalyticsProvider.get());
  }

  /**
   * Delegates straight to the constructor. Two calls give two independent factories.
   */
  public static ProductModalitySheetViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<ProductCartAndShoppingListUtil> cartAndShoppingListUtilProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider) {
    return new ProductModalitySheetViewModel_Factory(dataManagerProvider, cartAndShoppingListUtilProvider, pdpAnalyticsProvider);
  }

  /**
   * Builds the view model from dependencies the caller already has, without touching any provider.
   * The argument order matches the constructor's.
   */
  public static ProductModalitySheetViewModel newInstance(ProductDetailsDataManager dataManager,
      ProductCartAndShoppingListUtil cartAndShoppingListUtil,
      ProductDetailsAnalyticsManager pdpAnalytics) {
    return new ProductModalitySheetViewModel(dataManager, cartAndShoppingListUtil, pdpAnalytics);
  }
}
