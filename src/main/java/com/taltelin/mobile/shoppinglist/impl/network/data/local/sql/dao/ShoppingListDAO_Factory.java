/*
 * Produces ShoppingListDAO instances for Dagger from an Android Context. The Context provider is
 * stored at construction and read only when get() runs, and each call builds a new DAO.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListDAO_Factory implements Factory<ShoppingListDAO> {
  private final Provider<Context> contextProvider;

  public ShoppingListDAO_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShoppingListDAO get() {
    // The Context is obtained on each call, so each DAO receives whatever Context the provider
    // yields at that point.
    return newInstance(contextProvider.get());
  }

  public static ShoppingListDAO_Factory create(Provider<Context> contextProvider) {
    return new ShoppingListDAO_Factory(contextProvider);
  }

  /**
   * Constructs a DAO from a Context already in hand.
   */
  public static ShoppingListDAO newInstance(Context context) {
    return new ShoppingListDAO(context);
  }
}
