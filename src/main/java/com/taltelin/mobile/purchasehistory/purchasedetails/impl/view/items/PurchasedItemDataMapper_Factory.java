/*
 * Builds PurchasedItemDataMapper instances for injection, taking a ProductViewDataMapper from the
 * held provider on each get() call and passing it to the mapper's constructor.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items;

import com.taltelin.mobile.product.compose.ProductViewDataMapper;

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
public final class PurchasedItemDataMapper_Factory implements Factory<PurchasedItemDataMapper> {
  // Queried once per get(), so whether one ProductViewDataMapper is shared across mappers depends
  // on how the supplied provider is scoped.
  private final Provider<ProductViewDataMapper> productViewDataMapperProvider;

  public PurchasedItemDataMapper_Factory(
      Provider<ProductViewDataMapper> productViewDataMapperProvider) {
    this.productViewDataMapperProvider = productViewDataMapperProvider;
  }

  @Override
  public PurchasedItemDataMapper get() {
    return newInstance(productViewDataMapperProvider.get());
  }

  public static PurchasedItemDataMapper_Factory create(
      Provider<ProductViewDataMapper> productViewDataMapperProvider) {
    return new PurchasedItemDataMapper_Factory(productViewDataMapperProvider);
  }

  // Builds the mapper straight from a dependency the caller already holds, without any provider;
  // get() also routes through it.
  public static PurchasedItemDataMapper newInstance(
      ProductViewDataMapper productViewDataMapper) {
    return new PurchasedItemDataMapper(productViewDataMapper);
  }
}
