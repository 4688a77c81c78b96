/*
 * Supplies PurchaseHistoryEntryPointImpl instances through its no-argument constructor, returning
 * a new object from every get() call.
 */
package com.taltelin.mobile.purchasehistory.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseHistoryEntryPointImpl_Factory implements Factory<PurchaseHistoryEntryPointImpl> {
  @Override
  public PurchaseHistoryEntryPointImpl get() {
    return newInstance();
  }

  /**
   * Returns one shared factory held in a lazily initialized holder class; the factory has no
   * state, so one copy serves every caller.
   */
  public static PurchaseHistoryEntryPointImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PurchaseHistoryEntryPointImpl newInstance() {
    return new PurchaseHistoryEntryPointImpl();
  }

  private static final class InstanceHolder {
    private static final PurchaseHistoryEntryPointImpl_Factory INSTANCE = new PurchaseHistoryEntryPointImpl_Factory();
  }
}
