/*
 * Supplies PharmacyEntryPointImpl, which needs no dependencies. create always returns the same
 * shared factory, while get and newInstance build a new PharmacyEntryPointImpl on every call.
 */
package com.taltelin.mobile.pharmacy.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PharmacyEntryPointImpl_Factory implements Factory<PharmacyEntryPointImpl> {
  @Override
  public PharmacyEntryPointImpl get() {
    return newInstance();
  }

  public static PharmacyEntryPointImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PharmacyEntryPointImpl newInstance() {
    return new PharmacyEntryPointImpl();
  }

  /**
   * The holder class delays building the shared factory until create first reads INSTANCE, and JVM
   * class initialisation makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final PharmacyEntryPointImpl_Factory INSTANCE = new PharmacyEntryPointImpl_Factory();
  }
}
