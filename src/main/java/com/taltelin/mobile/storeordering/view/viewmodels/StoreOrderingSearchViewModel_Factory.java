/*
 * Creates StoreOrderingSearchViewModel for Dagger from a StoreOrderCheckout and a
 * StoreOrderingProductManager. get() resolves both providers on every call and passes them to
 * newInstance, which invokes the constructor with the checkout first and the product manager
 * second. Neither dependency carries a qualifier, and the factory keeps no instance of its own.
 * Any sharing of the checkout or manager across view models therefore comes only from the
 * providers' scoping.
 */
package com.taltelin.mobile.storeordering.view.viewmodels;

import com.taltelin.mobile.storeordering.model.StoreOrderCheckout;
import com.taltelin.mobile.storeordering.view.common.StoreOrderingProductManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreOrderingSearchViewModel_Factory implements Factory<StoreOrderingSearchViewModel> {
  private final Provider<StoreOrderCheckout> orderCheckoutProvider;

  private final Provider<StoreOrderingProductManager> storeOrderingProductManagerProvider;

  public StoreOrderingSearchViewModel_Factory(Provider<StoreOrderCheckout> orderCheckoutProvider,
      Provider<StoreOrderingProductManager> storeOrderingProductManagerProvider) {
    this.orderCheckoutProvider = orderCheckoutProvider;
    this.storeOrderingProductManagerProvider = storeOrderingProductManagerProvider;
  }

  @Override
  public StoreOrderingSearchViewModel get() {
    return newInstance(orderCheckoutProvider.get(), storeOrderingProductManagerProvider.get());
  }

  public static StoreOrderingSearchViewModel_Factory create(
      Provider<StoreOrderCheckout> orderCheckoutProvider,
      Provider<StoreOrderingProductManager> storeOrderingProductManagerProvider) {
    return new StoreOrderingSearchViewModel_Factory(orderCheckoutProvider, storeOrderingProductManagerProvider);
  }

  /**
   * get() uses this static constructor shortcut, and any caller that already holds both
   * dependencies can use it too.
   */
  public static StoreOrderingSearchViewModel newInstance(StoreOrderCheckout orderCheckout,
      StoreOrderingProductManager storeOrderingProductManager) {
    return new StoreOrderingSearchViewModel(orderCheckout, storeOrderingProductManager);
  }
}
