/*
 * Supplies WalletNavigationHelperImpl objects through the Factory interface. The helper takes no
 * dependencies, so one shared factory serves every caller, and each get() builds a new helper
 * through newInstance.
 */
package com.taltelin.mobile.krogerpay.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class WalletNavigationHelperImpl_Factory implements Factory<WalletNavigationHelperImpl> {
  @Override
  public WalletNavigationHelperImpl get() {
    return newInstance();
  }

  public static WalletNavigationHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletNavigationHelperImpl newInstance() {
    return new WalletNavigationHelperImpl();
  }

  /**
   * Holder class: the JVM creates INSTANCE once, when create() first touches this class, not when
   * the outer class loads.
   */
  private static final class InstanceHolder {
    private static final WalletNavigationHelperImpl_Factory INSTANCE = new WalletNavigationHelperImpl_Factory();
  }
}
