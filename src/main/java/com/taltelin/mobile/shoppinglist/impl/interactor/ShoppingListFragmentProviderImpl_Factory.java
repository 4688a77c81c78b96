/*
 * Supplies ShoppingListFragmentProviderImpl instances to dependency injection; having no
 * dependencies, one shared factory serves every caller while get still builds a fresh object each
 * time.
 */
package com.taltelin.mobile.shoppinglist.impl.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListFragmentProviderImpl_Factory implements Factory<ShoppingListFragmentProviderImpl> {
  @Override
  public ShoppingListFragmentProviderImpl get() {
    return newInstance();
  }

  /**
   * Returns the same holder instance on each call instead of allocating a new factory.
   */
  public static ShoppingListFragmentProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShoppingListFragmentProviderImpl newInstance() {
    return new ShoppingListFragmentProviderImpl();
  }

  /**
   * Lazy holder: INSTANCE is built when this class is first initialized, which the JVM does once
   * and thread-safely.
   */
  private static final class InstanceHolder {
    private static final ShoppingListFragmentProviderImpl_Factory INSTANCE = new ShoppingListFragmentProviderImpl_Factory();
  }
}
