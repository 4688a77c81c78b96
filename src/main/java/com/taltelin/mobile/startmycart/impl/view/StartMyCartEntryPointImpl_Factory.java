/*
 * Supplies StartMyCartEntryPointImpl objects through one shared factory. create() returns the
 * singleton held in InstanceHolder, while get() and newInstance() build a new object on every call
 * because the class takes no dependencies.
 */
package com.taltelin.mobile.startmycart.impl.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartMyCartEntryPointImpl_Factory implements Factory<StartMyCartEntryPointImpl> {
  @Override
  public StartMyCartEntryPointImpl get() {
    return newInstance();
  }

  public static StartMyCartEntryPointImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartMyCartEntryPointImpl newInstance() {
    return new StartMyCartEntryPointImpl();
  }

  /**
   * JVM class initialization builds INSTANCE once, on first use of create().
   */
  private static final class InstanceHolder {
    private static final StartMyCartEntryPointImpl_Factory INSTANCE = new StartMyCartEntryPointImpl_Factory();
  }
}
