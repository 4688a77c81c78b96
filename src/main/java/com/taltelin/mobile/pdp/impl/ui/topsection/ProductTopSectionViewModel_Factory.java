/*
 * Builds ProductTopSectionViewModel objects on demand from a stored ProductDetailsDataManager
 * provider. get() resolves the provider and hands the result to newInstance, which calls the
 * constructor.
 */
package com.taltelin.mobile.pdp.impl.ui.topsection;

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
public final class ProductTopSectionViewModel_Factory implements Factory<ProductTopSectionViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  public ProductTopSectionViewModel_Factory(
      Provider<ProductDetailsDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductTopSectionViewModel get() {
    // The provider is asked again on every call. Whether several view models share one data
    // manager therefore depends on that provider, not on this factory, which stores nothing but
    // the provider.
    return newInstance(dataManagerProvider.get());
  }

  public static ProductTopSectionViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider) {
    return new ProductTopSectionViewModel_Factory(dataManagerProvider);
  }

  public static ProductTopSectionViewModel newInstance(ProductDetailsDataManager dataManager) {
    return new ProductTopSectionViewModel(dataManager);
  }
}
