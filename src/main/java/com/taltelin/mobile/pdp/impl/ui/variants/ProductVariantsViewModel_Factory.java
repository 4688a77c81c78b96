/*
 * Creates ProductVariantsViewModel objects. create() or the constructor captures a
 * ProductDetailsDataManager provider, and each get() resolves it and passes the manager to
 * newInstance.
 */
package com.taltelin.mobile.pdp.impl.ui.variants;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductVariantsViewModel_Factory implements Factory<ProductVariantsViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  public ProductVariantsViewModel_Factory(
      Provider<ProductDetailsDataManager> dataManagerProvider) {
    // Only the provider is stored here, so no manager is fetched until get().
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductVariantsViewModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static ProductVariantsViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider) {
    return new ProductVariantsViewModel_Factory(dataManagerProvider);
  }

  // Entry point for callers that already hold a data manager; it skips providers entirely and
  // returns a fresh view model on every call.
  public static ProductVariantsViewModel newInstance(ProductDetailsDataManager dataManager) {
    return new ProductVariantsViewModel(dataManager);
  }
}
