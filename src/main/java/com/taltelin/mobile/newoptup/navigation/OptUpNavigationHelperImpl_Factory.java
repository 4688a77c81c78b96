/*
 * Hands Dagger a new OptUpNavigationHelperImpl, built with its no-argument constructor, on each
 * get() call, while the factory itself keeps no state and so is shared as a single instance.
 */
package com.taltelin.mobile.newoptup.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptUpNavigationHelperImpl_Factory implements Factory<OptUpNavigationHelperImpl> {
  @Override
  public OptUpNavigationHelperImpl get() {
    return newInstance();
  }

  public static OptUpNavigationHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptUpNavigationHelperImpl newInstance() {
    return new OptUpNavigationHelperImpl();
  }

  /**
   * The JVM initializes this nested holder only when create() first reads INSTANCE, so the shared
   * factory is built lazily, once, and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final OptUpNavigationHelperImpl_Factory INSTANCE = new OptUpNavigationHelperImpl_Factory();
  }
}
