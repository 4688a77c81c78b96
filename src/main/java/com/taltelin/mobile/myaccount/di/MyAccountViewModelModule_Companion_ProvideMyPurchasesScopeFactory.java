/*
 * Supplies PurchaseHistoryScope by calling the companion's provider method each time get() runs,
 * with no caching. create() returns one shared instance of this stateless factory, and the static
 * method lets callers obtain the value without a factory.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.purchasehistory.PurchaseHistoryScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyAccountViewModelModule_Companion_ProvideMyPurchasesScopeFactory implements Factory<PurchaseHistoryScope> {
  @Override
  public PurchaseHistoryScope get() {
    return provideMyPurchasesScope();
  }

  public static MyAccountViewModelModule_Companion_ProvideMyPurchasesScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseHistoryScope provideMyPurchasesScope() {
    // Throws NullPointerException if the companion method returns null, so a null never enters the
    // graph.
    return Preconditions.checkNotNullFromProvides(MyAccountViewModelModule.Companion.provideMyPurchasesScope());
  }

  private static final class InstanceHolder {
    private static final MyAccountViewModelModule_Companion_ProvideMyPurchasesScopeFactory INSTANCE = new MyAccountViewModelModule_Companion_ProvideMyPurchasesScopeFactory();
  }
}
