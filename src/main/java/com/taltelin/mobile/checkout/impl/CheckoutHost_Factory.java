/*
 * Supplies CheckoutHost instances. The class has no dependencies, so create() returns one shared
 * factory held lazily in InstanceHolder.
 */
package com.taltelin.mobile.checkout.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.taltelin.mobile.dagger.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class CheckoutHost_Factory implements Factory<CheckoutHost> {
  @Override
  public CheckoutHost get() {
    return newInstance();
  }

  public static CheckoutHost_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Constructs a new CheckoutHost on every call. The activity-scope metadata is only recorded
   * here, and this factory caches nothing itself.
   */
  public static CheckoutHost newInstance() {
    return new CheckoutHost();
  }

  private static final class InstanceHolder {
    private static final CheckoutHost_Factory INSTANCE = new CheckoutHost_Factory();
  }
}
