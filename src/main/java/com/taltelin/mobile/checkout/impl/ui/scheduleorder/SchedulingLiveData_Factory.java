/*
 * Creates SchedulingLiveData, which has no dependencies. One factory instance is shared through
 * create(), and get() makes a new live data object per call. The ActivityScope in the metadata is
 * not applied here, so the enclosing component decides whether the object is reused within an
 * activity.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.taltelin.mobile.dagger.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchedulingLiveData_Factory implements Factory<SchedulingLiveData> {
  @Override
  public SchedulingLiveData get() {
    return newInstance();
  }

  public static SchedulingLiveData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulingLiveData newInstance() {
    return new SchedulingLiveData();
  }

  // Reading INSTANCE the first time triggers class initialization, which the JVM runs once. That
  // makes the shared factory lazy and thread-safe.
  private static final class InstanceHolder {
    private static final SchedulingLiveData_Factory INSTANCE = new SchedulingLiveData_Factory();
  }
}
