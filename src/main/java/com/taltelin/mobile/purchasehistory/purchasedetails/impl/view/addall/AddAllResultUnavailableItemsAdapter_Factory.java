/*
 * Builds AddAllResultUnavailableItemsAdapter objects, each from a ProductCardBuilder pulled from
 * its provider when get() is called. No adapter is kept, so each call returns a new one.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall;

import com.taltelin.mobile.product.view.ProductCardBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and its single dependency is
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddAllResultUnavailableItemsAdapter_Factory implements Factory<AddAllResultUnavailableItemsAdapter> {
  private final Provider<ProductCardBuilder> productCardBuilderProvider;

  public AddAllResultUnavailableItemsAdapter_Factory(
      Provider<ProductCardBuilder> productCardBuilderProvider) {
    this.productCardBuilderProvider = productCardBuilderProvider;
  }

  @Override
  public AddAllResultUnavailableItemsAdapter get() {
    return newInstance(productCardBuilderProvider.get());
  }

  public static AddAllResultUnavailableItemsAdapter_Factory create(
      Provider<ProductCardBuilder> productCardBuilderProvider) {
    return new AddAllResultUnavailableItemsAdapter_Factory(productCardBuilderProvider);
  }

  /**
   * This is the construction path get() uses. A caller holding a ProductCardBuilder can call it
   * without any provider.
   */
  public static AddAllResultUnavailableItemsAdapter newInstance(
      ProductCardBuilder productCardBuilder) {
    return new AddAllResultUnavailableItemsAdapter(productCardBuilder);
  }
}
