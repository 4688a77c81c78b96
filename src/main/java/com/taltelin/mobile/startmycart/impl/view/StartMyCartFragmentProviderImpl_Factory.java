/*
 * Supplies StartMyCartFragmentProviderImpl objects. create() always returns the single factory in
 * InstanceHolder, but get() calls newInstance(), so each request yields a separate,
 * dependency-free StartMyCartFragmentProviderImpl.
 */
package com.taltelin.mobile.startmycart.impl.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartMyCartFragmentProviderImpl_Factory implements Factory<StartMyCartFragmentProviderImpl> {
  @Override
  public StartMyCartFragmentProviderImpl get() {
    return newInstance();
  }

  public static StartMyCartFragmentProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartMyCartFragmentProviderImpl newInstance() {
    return new StartMyCartFragmentProviderImpl();
  }

  /**
   * Lazily initialized by the JVM when create() first reads INSTANCE, at most once per class
   * loader.
   */
  private static final class InstanceHolder {
    private static final StartMyCartFragmentProviderImpl_Factory INSTANCE = new StartMyCartFragmentProviderImpl_Factory();
  }
}
