/*
 * Produces ShoppingListItemDAO instances for Dagger from an Android Context that is resolved on
 * each get() call. Every call constructs a new DAO.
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
public final class ShoppingListItemDAO_Factory implements Factory<ShoppingListItemDAO> {
  private final Provider<Context> contextProvider;

  public ShoppingListItemDAO_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShoppingListItemDAO get() {
    // The Context provider is not read until here, so creating the factory needs no Context yet.
    return newInstance(contextProvider.get());
  }

  public static ShoppingListItemDAO_Factory create(Provider<Context> contextProvider) {
    return new ShoppingListItemDAO_Factory(contextProvider);
  }

  /**
   * Constructs an item DAO directly from a Context the caller already holds.
   */
  public static ShoppingListItemDAO newInstance(Context context) {
    return new ShoppingListItemDAO(context);
  }
}
