/*
 * Supplies OrderViewDataMapper objects, which need no dependencies; MyPurchasesProvider_Factory
 * asks for this type. create always returns one shared factory, and each get builds a new mapper.
 */
package com.taltelin.mobile.purchasehistory.network;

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
public final class OrderViewDataMapper_Factory implements Factory<OrderViewDataMapper> {
  @Override
  public OrderViewDataMapper get() {
    return newInstance();
  }

  public static OrderViewDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderViewDataMapper newInstance() {
    return new OrderViewDataMapper();
  }

  // The holder defers creating INSTANCE until the first create call, and class initialisation
  // makes that thread-safe.
  private static final class InstanceHolder {
    private static final OrderViewDataMapper_Factory INSTANCE = new OrderViewDataMapper_Factory();
  }
}
