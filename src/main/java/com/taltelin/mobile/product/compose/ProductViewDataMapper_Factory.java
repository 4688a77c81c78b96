/*
 * Supplies ProductViewDataMapper instances to Dagger. The factory keeps a provider of
 * LAFSelectors, and each get pulls a value from that provider and builds a fresh mapper through
 * newInstance. create wraps a provider in a new factory, while newInstance builds a mapper
 * directly from a LAFSelectors the caller already has.
 */
package com.taltelin.mobile.product.compose;

import com.taltelin.mobile.modality.data.LAFSelectors;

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
public final class ProductViewDataMapper_Factory implements Factory<ProductViewDataMapper> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public ProductViewDataMapper_Factory(Provider<LAFSelectors> lafSelectorsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public ProductViewDataMapper get() {
    return newInstance(lafSelectorsProvider.get());
  }

  public static ProductViewDataMapper_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new ProductViewDataMapper_Factory(lafSelectorsProvider);
  }

  public static ProductViewDataMapper newInstance(LAFSelectors lafSelectors) {
    return new ProductViewDataMapper(lafSelectors);
  }
}
