/*
 * Supplies PharmacyMoshiAdaptersSetImpl objects for injection through its no-argument constructor;
 * unlike PharmacyUtil_Factory no scope is recorded, and get() returns a new object per call.
 */
package com.taltelin.mobile.pharmacy.impl;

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
public final class PharmacyMoshiAdaptersSetImpl_Factory implements Factory<PharmacyMoshiAdaptersSetImpl> {
  @Override
  public PharmacyMoshiAdaptersSetImpl get() {
    return newInstance();
  }

  public static PharmacyMoshiAdaptersSetImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PharmacyMoshiAdaptersSetImpl newInstance() {
    return new PharmacyMoshiAdaptersSetImpl();
  }

  // The JVM loads this holder on the first create() call, so the one shared factory is built
  // lazily and only once, without explicit locking.
  private static final class InstanceHolder {
    private static final PharmacyMoshiAdaptersSetImpl_Factory INSTANCE = new PharmacyMoshiAdaptersSetImpl_Factory();
  }
}
