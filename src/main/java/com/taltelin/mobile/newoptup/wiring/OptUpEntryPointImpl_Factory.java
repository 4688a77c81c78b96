/*
 * Gives Dagger a new OptUpEntryPointImpl from its no-argument constructor on each get(); the
 * factory carries no state, so create() always returns the same instance.
 */
package com.taltelin.mobile.newoptup.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptUpEntryPointImpl_Factory implements Factory<OptUpEntryPointImpl> {
  @Override
  public OptUpEntryPointImpl get() {
    return newInstance();
  }

  public static OptUpEntryPointImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptUpEntryPointImpl newInstance() {
    return new OptUpEntryPointImpl();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE on first access, exactly once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final OptUpEntryPointImpl_Factory INSTANCE = new OptUpEntryPointImpl_Factory();
  }
}
