/*
 * Supplies PaymentFragmentProviderImpl objects to Dagger through a stateless factory: create
 * returns one shared factory, and each get call builds a new object with the no-argument
 * constructor.
 */
package com.taltelin.mobile.payments.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentFragmentProviderImpl_Factory implements Factory<PaymentFragmentProviderImpl> {
  @Override
  public PaymentFragmentProviderImpl get() {
    return newInstance();
  }

  public static PaymentFragmentProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentFragmentProviderImpl newInstance() {
    return new PaymentFragmentProviderImpl();
  }

  /**
   * Holder class, so the shared factory is built the first time create is called, with JVM class
   * initialization guarding that single construction.
   */
  private static final class InstanceHolder {
    private static final PaymentFragmentProviderImpl_Factory INSTANCE = new PaymentFragmentProviderImpl_Factory();
  }
}
