/*
 * Supplies RecentReceiptWidgetProviderImpl instances, which take no dependencies, so every get()
 * simply calls the no-argument constructor.
 */
package com.taltelin.mobile.purchasehistory.recentreceipt.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentReceiptWidgetProviderImpl_Factory implements Factory<RecentReceiptWidgetProviderImpl> {
  @Override
  public RecentReceiptWidgetProviderImpl get() {
    return newInstance();
  }

  public static RecentReceiptWidgetProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecentReceiptWidgetProviderImpl newInstance() {
    return new RecentReceiptWidgetProviderImpl();
  }

  /**
   * Holder idiom: JVM class initialization creates the shared factory lazily and thread-safely on
   * the first create() call, and every later call returns that same stateless factory.
   */
  private static final class InstanceHolder {
    private static final RecentReceiptWidgetProviderImpl_Factory INSTANCE = new RecentReceiptWidgetProviderImpl_Factory();
  }
}
