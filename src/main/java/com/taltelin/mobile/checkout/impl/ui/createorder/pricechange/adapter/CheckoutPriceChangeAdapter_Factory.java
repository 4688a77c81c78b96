/*
 * Creates CheckoutPriceChangeAdapter objects from LAFSelectors and a CheckoutProductCardBuilder,
 * both reached through providers. get() reads the two providers in constructor order and passes
 * their values to newInstance, which builds a new adapter on every call. The card builder comes
 * from a provider, so whether each adapter gets its own builder depends on that provider, not on
 * this factory.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.adapter;

import com.taltelin.mobile.checkout.impl.ui.global.CheckoutProductCardBuilder;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPriceChangeAdapter_Factory implements Factory<CheckoutPriceChangeAdapter> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider;

  public CheckoutPriceChangeAdapter_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.checkoutProductCardBuilderProvider = checkoutProductCardBuilderProvider;
  }

  @Override
  public CheckoutPriceChangeAdapter get() {
    return newInstance(lafSelectorsProvider.get(), checkoutProductCardBuilderProvider.get());
  }

  public static CheckoutPriceChangeAdapter_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider) {
    return new CheckoutPriceChangeAdapter_Factory(lafSelectorsProvider, checkoutProductCardBuilderProvider);
  }

  /**
   * Takes ready values, so an adapter can be built without any providers.
   */
  public static CheckoutPriceChangeAdapter newInstance(LAFSelectors lafSelectors,
      CheckoutProductCardBuilder checkoutProductCardBuilder) {
    return new CheckoutPriceChangeAdapter(lafSelectors, checkoutProductCardBuilder);
  }
}
