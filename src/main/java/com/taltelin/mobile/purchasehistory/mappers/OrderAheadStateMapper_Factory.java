/*
 * Supplies OrderAheadStateMapper objects, which need no dependencies. create always returns the
 * one shared factory, while each get goes through newInstance and builds a new mapper.
 */
package com.taltelin.mobile.purchasehistory.mappers;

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
public final class OrderAheadStateMapper_Factory implements Factory<OrderAheadStateMapper> {
  @Override
  public OrderAheadStateMapper get() {
    return newInstance();
  }

  public static OrderAheadStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderAheadStateMapper newInstance() {
    return new OrderAheadStateMapper();
  }

  // The holder class is initialised on first access, which is the first create call; JVM class
  // initialisation makes this one-time setup thread-safe without locking.
  private static final class InstanceHolder {
    private static final OrderAheadStateMapper_Factory INSTANCE = new OrderAheadStateMapper_Factory();
  }
}
