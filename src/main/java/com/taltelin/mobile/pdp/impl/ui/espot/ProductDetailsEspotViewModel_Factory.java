/*
 * Supplies ProductDetailsEspotViewModel instances through Dagger's Factory interface, combining a
 * ProductDetailsDataManager and an EspotUtil. get() pulls one value from each stored provider and
 * hands construction to newInstance, while create is a static shorthand for the constructor.
 */
package com.taltelin.mobile.pdp.impl.ui.espot;

import com.taltelin.mobile.espot.util.EspotUtil;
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
public final class ProductDetailsEspotViewModel_Factory implements Factory<ProductDetailsEspotViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  private final Provider<EspotUtil> espotUtilProvider;

  public ProductDetailsEspotViewModel_Factory(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<EspotUtil> espotUtilProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.espotUtilProvider = espotUtilProvider;
  }

  @Override
  public ProductDetailsEspotViewModel get() {
    // Each call returns a separate view model; the data manager is requested before the espot
    // utility because Java evaluates arguments left to right.
    return newInstance(dataManagerProvider.get(), espotUtilProvider.get());
  }

  public static ProductDetailsEspotViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<EspotUtil> espotUtilProvider) {
    // Behaves exactly like calling the constructor, and nothing is cached here.
    return new ProductDetailsEspotViewModel_Factory(dataManagerProvider, espotUtilProvider);
  }

  public static ProductDetailsEspotViewModel newInstance(ProductDetailsDataManager dataManager,
      EspotUtil espotUtil) {
    return new ProductDetailsEspotViewModel(dataManager, espotUtil);
  }
}
