/*
 * Builds GuestRefillDataManager objects, which take no constructor arguments. All callers share
 * one factory instance through create.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.util;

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
public final class GuestRefillDataManager_Factory implements Factory<GuestRefillDataManager> {
  @Override
  public GuestRefillDataManager get() {
    // get never caches: the activity scope recorded in ScopeMetadata is not applied in this class.
    return newInstance();
  }

  public static GuestRefillDataManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuestRefillDataManager newInstance() {
    return new GuestRefillDataManager();
  }

  // The JVM builds INSTANCE once, on first use of this holder class, even under concurrent first
  // calls.
  private static final class InstanceHolder {
    private static final GuestRefillDataManager_Factory INSTANCE = new GuestRefillDataManager_Factory();
  }
}
