/*
 * Builds BasicInfoViewModel instances for Dagger's Factory contract. The constructor keeps a
 * Provider of ProductDetailsDataManager. Each get() call asks that provider for a manager and
 * passes it to newInstance, which calls the view model constructor directly.
 */
package com.taltelin.mobile.pdp.impl.ui.basic;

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
public final class BasicInfoViewModel_Factory implements Factory<BasicInfoViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  public BasicInfoViewModel_Factory(Provider<ProductDetailsDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BasicInfoViewModel get() {
    // A new view model is built on every call; whether the manager is shared between view models
    // depends on how the provider is bound.
    return newInstance(dataManagerProvider.get());
  }

  public static BasicInfoViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider) {
    return new BasicInfoViewModel_Factory(dataManagerProvider);
  }

  public static BasicInfoViewModel newInstance(ProductDetailsDataManager dataManager) {
    return new BasicInfoViewModel(dataManager);
  }
}
