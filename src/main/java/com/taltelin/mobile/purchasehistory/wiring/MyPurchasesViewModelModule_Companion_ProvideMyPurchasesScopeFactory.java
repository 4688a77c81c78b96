/*
 * Supplies the PurchaseHistoryScope value by calling the companion provider of
 * MyPurchasesViewModelModule. The factory has no state, so create hands out one shared instance;
 * its get and the static method both re-run the module call on every request.
 */
package com.taltelin.mobile.purchasehistory.wiring;

import com.taltelin.mobile.purchasehistory.PurchaseHistoryScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPurchasesViewModelModule_Companion_ProvideMyPurchasesScopeFactory implements Factory<PurchaseHistoryScope> {
  @Override
  public PurchaseHistoryScope get() {
    return provideMyPurchasesScope();
  }

  public static MyPurchasesViewModelModule_Companion_ProvideMyPurchasesScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module method makes checkNotNullFromProvides throw a NullPointerException
   * instead of injecting null.
   */
  public static PurchaseHistoryScope provideMyPurchasesScope() {
    return Preconditions.checkNotNullFromProvides(MyPurchasesViewModelModule.Companion.provideMyPurchasesScope());
  }

  /**
   * The holder class is only loaded on first use of create, so the shared instance is built lazily
   * without locking.
   */
  private static final class InstanceHolder {
    private static final MyPurchasesViewModelModule_Companion_ProvideMyPurchasesScopeFactory INSTANCE = new MyPurchasesViewModelModule_Companion_ProvideMyPurchasesScopeFactory();
  }
}
