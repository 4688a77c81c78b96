/*
 * Builds QuoteItemsViewModel instances for Dagger, each from a CartHelper taken from a stored
 * provider. get() resolves the provider and delegates to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes;

import com.taltelin.mobile.cart.repository.CartHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class QuoteItemsViewModel_Factory implements Factory<QuoteItemsViewModel> {
  private final Provider<CartHelper> cartHelperProvider;

  public QuoteItemsViewModel_Factory(Provider<CartHelper> cartHelperProvider) {
    this.cartHelperProvider = cartHelperProvider;
  }

  /**
   * A new view model is built on every call; whether they share one CartHelper depends on how its
   * provider is bound.
   */
  @Override
  public QuoteItemsViewModel get() {
    return newInstance(cartHelperProvider.get());
  }

  public static QuoteItemsViewModel_Factory create(Provider<CartHelper> cartHelperProvider) {
    return new QuoteItemsViewModel_Factory(cartHelperProvider);
  }

  public static QuoteItemsViewModel newInstance(CartHelper cartHelper) {
    return new QuoteItemsViewModel(cartHelper);
  }
}
