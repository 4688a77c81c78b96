/*
 * Supplies CouponMonetizationUtil objects to Dagger. Both get() and newInstance() call the
 * no-argument constructor, so each call yields a new object, while create() hands out one shared
 * factory.
 */
package com.taltelin.mobile.monetization.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponMonetizationUtil_Factory implements Factory<CouponMonetizationUtil> {
  @Override
  public CouponMonetizationUtil get() {
    return newInstance();
  }

  public static CouponMonetizationUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CouponMonetizationUtil newInstance() {
    return new CouponMonetizationUtil();
  }

  /**
   * The JVM builds INSTANCE only once, when create() first touches this holder class, so the
   * shared factory is made lazily.
   */
  private static final class InstanceHolder {
    private static final CouponMonetizationUtil_Factory INSTANCE = new CouponMonetizationUtil_Factory();
  }
}
