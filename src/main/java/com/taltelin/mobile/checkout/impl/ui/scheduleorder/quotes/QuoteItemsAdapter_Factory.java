/*
 * Builds QuoteItemsAdapter instances for Dagger from a single CheckoutProductCardBuilder provider.
 * get() resolves the provider and passes the result to newInstance, which calls the adapter's
 * constructor, while create() wraps a new factory around the given provider.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes;

import com.taltelin.mobile.checkout.impl.ui.global.CheckoutProductCardBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class QuoteItemsAdapter_Factory implements Factory<QuoteItemsAdapter> {
  private final Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider;

  public QuoteItemsAdapter_Factory(
      Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider) {
    this.checkoutProductCardBuilderProvider = checkoutProductCardBuilderProvider;
  }

  /**
   * Every call builds a new adapter and asks the provider again for its card builder.
   */
  @Override
  public QuoteItemsAdapter get() {
    return newInstance(checkoutProductCardBuilderProvider.get());
  }

  public static QuoteItemsAdapter_Factory create(
      Provider<CheckoutProductCardBuilder> checkoutProductCardBuilderProvider) {
    return new QuoteItemsAdapter_Factory(checkoutProductCardBuilderProvider);
  }

  /**
   * Lets a caller that already holds a card builder build an adapter without going through a
   * provider.
   */
  public static QuoteItemsAdapter newInstance(CheckoutProductCardBuilder checkoutProductCardBuilder) {
    return new QuoteItemsAdapter(checkoutProductCardBuilder);
  }
}
