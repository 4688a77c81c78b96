/*
 * Supplies ShoppingListUtil instances through the Dagger Factory interface. The factory needs no
 * dependencies, so create always returns one shared factory, while get still builds a new
 * ShoppingListUtil on every call.
 */
package com.taltelin.mobile.shoppinglist.impl.network.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShoppingListUtil_Factory implements Factory<ShoppingListUtil> {
  @Override
  public ShoppingListUtil get() {
    return newInstance();
  }

  public static ShoppingListUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShoppingListUtil newInstance() {
    return new ShoppingListUtil();
  }

  // Holder class that delays creating the shared factory until create first reads INSTANCE,
  // relying on class initialization to run it only once.
  private static final class InstanceHolder {
    private static final ShoppingListUtil_Factory INSTANCE = new ShoppingListUtil_Factory();
  }
}
