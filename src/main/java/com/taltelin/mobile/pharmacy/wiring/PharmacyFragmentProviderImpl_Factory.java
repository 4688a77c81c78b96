/*
 * Supplies PharmacyFragmentProviderImpl, which takes no constructor arguments. create hands out
 * one factory shared by all callers, but get and newInstance construct a new
 * PharmacyFragmentProviderImpl each time.
 */
package com.taltelin.mobile.pharmacy.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PharmacyFragmentProviderImpl_Factory implements Factory<PharmacyFragmentProviderImpl> {
  @Override
  public PharmacyFragmentProviderImpl get() {
    return newInstance();
  }

  public static PharmacyFragmentProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PharmacyFragmentProviderImpl newInstance() {
    return new PharmacyFragmentProviderImpl();
  }

  /**
   * Holder idiom: INSTANCE is created lazily on the first call to create, and class initialisation
   * guarantees this happens exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PharmacyFragmentProviderImpl_Factory INSTANCE = new PharmacyFragmentProviderImpl_Factory();
  }
}
