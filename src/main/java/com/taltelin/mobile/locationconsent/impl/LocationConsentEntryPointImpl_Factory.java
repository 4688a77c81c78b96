/*
 * Creates LocationConsentEntryPointImpl objects with the no-argument constructor. create() always
 * returns the single factory held in InstanceHolder, while each get() returns a new entry point.
 */
package com.taltelin.mobile.locationconsent.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LocationConsentEntryPointImpl_Factory implements Factory<LocationConsentEntryPointImpl> {
  @Override
  public LocationConsentEntryPointImpl get() {
    return newInstance();
  }

  public static LocationConsentEntryPointImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationConsentEntryPointImpl newInstance() {
    return new LocationConsentEntryPointImpl();
  }

  /**
   * Lazily initialized holder: the JVM builds INSTANCE once, on first access from create().
   */
  private static final class InstanceHolder {
    private static final LocationConsentEntryPointImpl_Factory INSTANCE = new LocationConsentEntryPointImpl_Factory();
  }
}
