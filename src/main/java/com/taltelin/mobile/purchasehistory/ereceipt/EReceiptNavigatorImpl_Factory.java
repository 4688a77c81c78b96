/*
 * Creates EReceiptNavigatorImpl objects that take no dependencies: create returns one shared
 * factory, and each get or newInstance call builds a new navigator.
 */
package com.taltelin.mobile.purchasehistory.ereceipt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EReceiptNavigatorImpl_Factory implements Factory<EReceiptNavigatorImpl> {
  @Override
  public EReceiptNavigatorImpl get() {
    return newInstance();
  }

  public static EReceiptNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EReceiptNavigatorImpl newInstance() {
    return new EReceiptNavigatorImpl();
  }

  /**
   * Holds the shared factory, created on first use of create through class initialization.
   */
  private static final class InstanceHolder {
    private static final EReceiptNavigatorImpl_Factory INSTANCE = new EReceiptNavigatorImpl_Factory();
  }
}
