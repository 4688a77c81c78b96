/*
 * Dagger factory for DevLifecycleCallbacks with no dependencies: create always hands back one
 * shared factory, while get builds a new DevLifecycleCallbacks each time.
 */
package com.taltelin.mobile.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevLifecycleCallbacks_Factory implements Factory<DevLifecycleCallbacks> {
  @Override
  public DevLifecycleCallbacks get() {
    return newInstance();
  }

  public static DevLifecycleCallbacks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevLifecycleCallbacks newInstance() {
    return new DevLifecycleCallbacks();
  }

  /**
   * The holder class is initialized on first use of create, and JVM class initialization makes
   * INSTANCE a single object across threads.
   */
  private static final class InstanceHolder {
    private static final DevLifecycleCallbacks_Factory INSTANCE = new DevLifecycleCallbacks_Factory();
  }
}
