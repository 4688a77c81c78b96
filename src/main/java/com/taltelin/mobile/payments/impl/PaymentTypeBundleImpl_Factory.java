/*
 * Supplies PaymentTypeBundleImpl objects to Dagger: create returns a single shared factory, and
 * each get call builds a new object with the no-argument constructor, so no instance is cached
 * here.
 */
package com.taltelin.mobile.payments.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentTypeBundleImpl_Factory implements Factory<PaymentTypeBundleImpl> {
  @Override
  public PaymentTypeBundleImpl get() {
    return newInstance();
  }

  public static PaymentTypeBundleImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentTypeBundleImpl newInstance() {
    return new PaymentTypeBundleImpl();
  }

  /**
   * Holder class, so the shared factory is built the first time create runs, with JVM class
   * initialization making that happen once.
   */
  private static final class InstanceHolder {
    private static final PaymentTypeBundleImpl_Factory INSTANCE = new PaymentTypeBundleImpl_Factory();
  }
}
