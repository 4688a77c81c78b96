/*
 * Supplies ModifyEntryPointImpl objects, which need no dependencies; create() hands out one shared
 * factory kept in a lazily loaded holder class, while each get() still builds a new entry point.
 */
package com.taltelin.mobile.modifyorder.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModifyEntryPointImpl_Factory implements Factory<ModifyEntryPointImpl> {
  @Override
  public ModifyEntryPointImpl get() {
    return newInstance();
  }

  public static ModifyEntryPointImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModifyEntryPointImpl newInstance() {
    return new ModifyEntryPointImpl();
  }

  /**
   * The JVM initialises INSTANCE only when create() first touches this class, once per class
   * loader.
   */
  private static final class InstanceHolder {
    private static final ModifyEntryPointImpl_Factory INSTANCE = new ModifyEntryPointImpl_Factory();
  }
}
