/*
 * Supplies PaymentsEntryPointImpl objects to Dagger: create returns one shared, stateless factory,
 * and each get call returns a newly constructed object rather than a cached one.
 */
package com.taltelin.mobile.payments.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentsEntryPointImpl_Factory implements Factory<PaymentsEntryPointImpl> {
  @Override
  public PaymentsEntryPointImpl get() {
    return newInstance();
  }

  public static PaymentsEntryPointImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentsEntryPointImpl newInstance() {
    return new PaymentsEntryPointImpl();
  }

  /**
   * Holder class, so the shared factory is built lazily on the first create call, with JVM class
   * initialization ensuring one instance.
   */
  private static final class InstanceHolder {
    private static final PaymentsEntryPointImpl_Factory INSTANCE = new PaymentsEntryPointImpl_Factory();
  }
}
