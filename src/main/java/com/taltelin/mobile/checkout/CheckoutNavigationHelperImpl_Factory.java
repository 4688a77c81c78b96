/*
 * Builds CheckoutNavigationHelperImpl for Dagger. get() pulls a PurchaseHistoryEntryPoint from the
 * stored provider and passes it to the constructor through newInstance, so each get() call
 * constructs a new helper.
 */
package com.taltelin.mobile.checkout;

import com.taltelin.mobile.purchasehistory.PurchaseHistoryEntryPoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutNavigationHelperImpl_Factory implements Factory<CheckoutNavigationHelperImpl> {
  private final Provider<PurchaseHistoryEntryPoint> purchaseHistoryEntryPointProvider;

  public CheckoutNavigationHelperImpl_Factory(
      Provider<PurchaseHistoryEntryPoint> purchaseHistoryEntryPointProvider) {
    this.purchaseHistoryEntryPointProvider = purchaseHistoryEntryPointProvider;
  }

  @Override
  public CheckoutNavigationHelperImpl get() {
    // The provider is read on each call, not when the factory is built, so the dependency is
    // resolved only when a helper is requested.
    return newInstance(purchaseHistoryEntryPointProvider.get());
  }

  public static CheckoutNavigationHelperImpl_Factory create(
      Provider<PurchaseHistoryEntryPoint> purchaseHistoryEntryPointProvider) {
    return new CheckoutNavigationHelperImpl_Factory(purchaseHistoryEntryPointProvider);
  }

  /**
   * Direct constructor path that callers can use without any provider.
   */
  public static CheckoutNavigationHelperImpl newInstance(
      PurchaseHistoryEntryPoint purchaseHistoryEntryPoint) {
    return new CheckoutNavigationHelperImpl(purchaseHistoryEntryPoint);
  }
}
