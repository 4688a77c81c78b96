/*
 * Creates WelcomeNavHelperImpl objects for Dagger with no dependencies: create() always hands back
 * one shared factory, while each get() builds a new helper.
 */
package com.taltelin.mobile.welcome.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelcomeNavHelperImpl_Factory implements Factory<WelcomeNavHelperImpl> {
  @Override
  public WelcomeNavHelperImpl get() {
    return newInstance();
  }

  public static WelcomeNavHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WelcomeNavHelperImpl newInstance() {
    return new WelcomeNavHelperImpl();
  }

  /**
   * The JVM initializes this nested class, and so INSTANCE, only on the first call to create(),
   * and class initialization runs once even if several threads race to it.
   */
  private static final class InstanceHolder {
    private static final WelcomeNavHelperImpl_Factory INSTANCE = new WelcomeNavHelperImpl_Factory();
  }
}
