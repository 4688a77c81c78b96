/*
 * Makes RxTrackerStatusDataManager objects, which need no dependencies. One shared factory object
 * is held in a lazily loaded holder class, and create returns it. The ActivityScope recorded in
 * the metadata is not enforced here. get still builds a new data manager on every call, so any
 * per-activity sharing relies on whatever wraps this factory.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.taltelin.mobile.dagger.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class RxTrackerStatusDataManager_Factory implements Factory<RxTrackerStatusDataManager> {
  @Override
  public RxTrackerStatusDataManager get() {
    return newInstance();
  }

  public static RxTrackerStatusDataManager_Factory create() {
    // Loading InstanceHolder on first access gives one factory object, with thread-safe
    // initialisation guaranteed by JVM class loading.
    return InstanceHolder.INSTANCE;
  }

  public static RxTrackerStatusDataManager newInstance() {
    return new RxTrackerStatusDataManager();
  }

  private static final class InstanceHolder {
    private static final RxTrackerStatusDataManager_Factory INSTANCE = new RxTrackerStatusDataManager_Factory();
  }
}
