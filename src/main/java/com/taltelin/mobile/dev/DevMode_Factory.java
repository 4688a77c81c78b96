/*
 * Dependency-free Dagger factory for DevMode; get constructs a new DevMode per call.
 */
package com.taltelin.mobile.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevMode_Factory implements Factory<DevMode> {
  @Override
  public DevMode get() {
    return newInstance();
  }

  public static DevMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevMode newInstance() {
    return new DevMode();
  }

  /**
   * Created lazily on the first create call; class initialization guarantees one shared factory.
   */
  private static final class InstanceHolder {
    private static final DevMode_Factory INSTANCE = new DevMode_Factory();
  }
}
