/*
 * Supplies ProductDetailsDataManager objects built from LAFSelectors and a
 * CustomerProfileRepository. This is the type that the view model factories take through their
 * data manager providers. get() resolves both stored providers and forwards the results to
 * newInstance.
 */
package com.taltelin.mobile.pdp.impl.util;

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records ActivityScope for this binding. The factory itself holds no instance, so a direct get()
 * always builds a new manager.
 */
@ScopeMetadata("com.taltelin.mobile.dagger.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductDetailsDataManager_Factory implements Factory<ProductDetailsDataManager> {
  private final Provider<LAFSelectors> lafSelectorProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public ProductDetailsDataManager_Factory(Provider<LAFSelectors> lafSelectorProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.lafSelectorProvider = lafSelectorProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public ProductDetailsDataManager get() {
    // LAFSelectors is resolved before the customer profile repository. An exception from either
    // leaves no manager built, and the repository provider is skipped if the first one fails.
    return newInstance(lafSelectorProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static ProductDetailsDataManager_Factory create(
      Provider<LAFSelectors> lafSelectorProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new ProductDetailsDataManager_Factory(lafSelectorProvider, customerProfileRepositoryProvider);
  }

  public static ProductDetailsDataManager newInstance(LAFSelectors lafSelector,
      CustomerProfileRepository customerProfileRepository) {
    return new ProductDetailsDataManager(lafSelector, customerProfileRepository);
  }
}
