/*
 * Supplies PharmacyUtil objects for injection; get() delegates to newInstance(), which calls the
 * no-argument constructor, and create() returns one shared factory.
 */
package com.taltelin.mobile.pharmacy.core.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope here is recorded metadata only; get() itself builds a new object on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyUtil_Factory implements Factory<PharmacyUtil> {
  @Override
  public PharmacyUtil get() {
    return newInstance();
  }

  public static PharmacyUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PharmacyUtil newInstance() {
    return new PharmacyUtil();
  }

  private static final class InstanceHolder {
    private static final PharmacyUtil_Factory INSTANCE = new PharmacyUtil_Factory();
  }
}
