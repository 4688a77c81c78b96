/*
 * Supplies ClickListCheckout objects for Dagger through the no-argument constructor. The factory
 * holds no state, so create() always returns one shared factory, while get() and newInstance()
 * build a new object on each call.
 */
package com.taltelin.mobile.checkout.impl.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.taltelin.mobile.dagger.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClickListCheckout_Factory implements Factory<ClickListCheckout> {
  @Override
  public ClickListCheckout get() {
    return newInstance();
  }

  public static ClickListCheckout_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClickListCheckout newInstance() {
    return new ClickListCheckout();
  }

  // The JVM initializes this holder on first access from create(), which gives lazy, thread-safe
  // creation of the single factory.
  private static final class InstanceHolder {
    private static final ClickListCheckout_Factory INSTANCE = new ClickListCheckout_Factory();
  }
}
