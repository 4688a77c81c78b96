/*
 * Builds SelectPaymentBottomSheetViewModel objects for Dagger from a WalletServiceManager
 * provider. get reads the provider on every call and passes the result to newInstance, so each
 * call yields a new view model. The static create and newInstance methods let a component either
 * wrap a provider or build the view model directly from a manager it already holds.
 */
package com.taltelin.mobile.payments.impl.ui;

import com.taltelin.mobile.walletservice.manager.WalletServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectPaymentBottomSheetViewModel_Factory implements Factory<SelectPaymentBottomSheetViewModel> {
  /**
   * Read on every get call rather than once, so whether view models share a manager depends on how
   * this provider is scoped.
   */
  private final Provider<WalletServiceManager> walletServiceManagerProvider;

  public SelectPaymentBottomSheetViewModel_Factory(
      Provider<WalletServiceManager> walletServiceManagerProvider) {
    this.walletServiceManagerProvider = walletServiceManagerProvider;
  }

  @Override
  public SelectPaymentBottomSheetViewModel get() {
    return newInstance(walletServiceManagerProvider.get());
  }

  public static SelectPaymentBottomSheetViewModel_Factory create(
      Provider<WalletServiceManager> walletServiceManagerProvider) {
    return new SelectPaymentBottomSheetViewModel_Factory(walletServiceManagerProvider);
  }

  /**
   * Builds the view model from a manager the caller already has, with no provider lookup.
   */
  public static SelectPaymentBottomSheetViewModel newInstance(WalletServiceManager walletServiceManager) {
    return new SelectPaymentBottomSheetViewModel(walletServiceManager);
  }
}
