/*
 * Builds PurchaseHistoryPreferencesManager... wait
 */
package com.taltelin.mobile.purchasehistory.pendingorder.impl.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PendingOrderWidgetProviderImpl_Factory implements Factory<PendingOrderWidgetProviderImpl> {
  @Override
  public PendingOrderWidgetProviderImpl get() {
    // Each call constructs a fresh instance, and nothing here caches the result.
    return newInstance();
  }

  public static PendingOrderWidgetProviderImpl_Factory create() {
    // The holder class is initialised on first access, so the single factory is created lazily and
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static PendingOrderWidgetProviderImpl newInstance() {
    return new PendingOrderWidgetProviderImpl();
  }

  private static final class InstanceHolder {
    private static final PendingOrderWidgetProviderImpl_Factory INSTANCE = new PendingOrderWidgetProviderImpl_Factory();
  }
}
