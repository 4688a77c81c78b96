/*
 * Builds ReturnsEntryPointImpl with no dependencies. create hands out one shared factory, while
 * get returns a new instance on each call, because the class carries no scope.
 */
package com.taltelin.mobile.returns.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnsEntryPointImpl_Factory implements Factory<ReturnsEntryPointImpl> {
  @Override
  public ReturnsEntryPointImpl get() {
    return newInstance();
  }

  public static ReturnsEntryPointImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Calls the no-argument constructor; a new object is created on every call.
  public static ReturnsEntryPointImpl newInstance() {
    return new ReturnsEntryPointImpl();
  }

  // The JVM initializes INSTANCE on first access to this holder, which gives lazy, thread-safe
  // creation.
  private static final class InstanceHolder {
    private static final ReturnsEntryPointImpl_Factory INSTANCE = new ReturnsEntryPointImpl_Factory();
  }
}
