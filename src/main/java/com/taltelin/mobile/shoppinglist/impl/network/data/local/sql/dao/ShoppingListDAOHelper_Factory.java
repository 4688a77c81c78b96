/*
 * Produces ShoppingListDAOHelper instances for Dagger by wrapping a ShoppingListDAO taken from a
 * provider at each get() call, and each call constructs a new helper.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListDAOHelper_Factory implements Factory<ShoppingListDAOHelper> {
  private final Provider<ShoppingListDAO> shoppingListDAOProvider;

  public ShoppingListDAOHelper_Factory(Provider<ShoppingListDAO> shoppingListDAOProvider) {
    this.shoppingListDAOProvider = shoppingListDAOProvider;
  }

  @Override
  public ShoppingListDAOHelper get() {
    // The DAO is fetched here rather than in the constructor, so the factory can exist before any
    // DAO does.
    return newInstance(shoppingListDAOProvider.get());
  }

  public static ShoppingListDAOHelper_Factory create(
      Provider<ShoppingListDAO> shoppingListDAOProvider) {
    return new ShoppingListDAOHelper_Factory(shoppingListDAOProvider);
  }

  /**
   * Builds a helper straight from a given DAO, with no provider involved.
   */
  public static ShoppingListDAOHelper newInstance(ShoppingListDAO shoppingListDAO) {
    return new ShoppingListDAOHelper(shoppingListDAO);
  }
}
