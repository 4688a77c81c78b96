/*
 * Creates ShoppingListEntryPointImpl for dependency injection; the class needs no dependencies, so
 * one stateless factory is shared. get still returns a new instance on every call.
 */
package com.taltelin.mobile.shoppinglist.impl.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListEntryPointImpl_Factory implements Factory<ShoppingListEntryPointImpl> {
  @Override
  public ShoppingListEntryPointImpl get() {
    return newInstance();
  }

  public static ShoppingListEntryPointImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShoppingListEntryPointImpl newInstance() {
    return new ShoppingListEntryPointImpl();
  }

  /**
   * Holder class defers creating the shared factory until create first touches it; JVM class
   * initialization runs this exactly once.
   */
  private static final class InstanceHolder {
    private static final ShoppingListEntryPointImpl_Factory INSTANCE = new ShoppingListEntryPointImpl_Factory();
  }
}
