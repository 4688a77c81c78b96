/*
 * Supplies the PurchaseHistoryScope that the carousel view model module's companion object
 * provides, through one shared factory instance whose get just calls the static provide method.
 */
package com.taltelin.mobile.purchasehistory.carousel.wiring;

import com.taltelin.mobile.purchasehistory.PurchaseHistoryScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PurchaseHistoryCarouselViewModelModule_Companion_ProvideMyPurchasesScopeFactory implements Factory<PurchaseHistoryScope> {
  @Override
  public PurchaseHistoryScope get() {
    return provideMyPurchasesScope();
  }

  public static PurchaseHistoryCarouselViewModelModule_Companion_ProvideMyPurchasesScopeFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseHistoryScope provideMyPurchasesScope() {
    // Throws a NullPointerException if the module method returns null, so this factory never hands
    // out null.
    return Preconditions.checkNotNullFromProvides(PurchaseHistoryCarouselViewModelModule.Companion.provideMyPurchasesScope());
  }

  /**
   * Defers creating the shared instance until create first runs, relying on JVM class
   * initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final PurchaseHistoryCarouselViewModelModule_Companion_ProvideMyPurchasesScopeFactory INSTANCE = new PurchaseHistoryCarouselViewModelModule_Companion_ProvideMyPurchasesScopeFactory();
  }
}
