/*
 * Supplies CouponActionExecutor objects for Dagger: get() and newInstance() both call the
 * no-argument constructor, so every get() yields a new executor, while create() hands out one
 * shared factory object.
 */
package com.taltelin.mobile.shoppinglist.impl.action;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CouponActionExecutor_Factory implements Factory<CouponActionExecutor> {
  @Override
  public CouponActionExecutor get() {
    return newInstance();
  }

  public static CouponActionExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CouponActionExecutor newInstance() {
    return new CouponActionExecutor();
  }

  // The JVM initialises this holder only when create() first reads INSTANCE, so the shared factory
  // is built lazily and once, without locking.
  private static final class InstanceHolder {
    private static final CouponActionExecutor_Factory INSTANCE = new CouponActionExecutor_Factory();
  }
}
