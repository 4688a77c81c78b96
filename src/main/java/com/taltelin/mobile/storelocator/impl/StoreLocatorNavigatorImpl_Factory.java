/*
 * Supplies StoreLocatorNavigatorImpl objects, which need no dependencies, so every caller of
 * create shares one factory while get still builds a new navigator each time.
 */
package com.taltelin.mobile.storelocator.impl;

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
    "KotlinInternalInJava"
})
public final class StoreLocatorNavigatorImpl_Factory implements Factory<StoreLocatorNavigatorImpl> {
  @Override
  public StoreLocatorNavigatorImpl get() {
    return newInstance();
  }

  public static StoreLocatorNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreLocatorNavigatorImpl newInstance() {
    return new StoreLocatorNavigatorImpl();
  }

  // The holder class is initialized, and INSTANCE created, only on the first create call, and JVM
  // class initialization makes that one-time creation thread-safe.
  private static final class InstanceHolder {
    private static final StoreLocatorNavigatorImpl_Factory INSTANCE = new StoreLocatorNavigatorImpl_Factory();
  }
}
