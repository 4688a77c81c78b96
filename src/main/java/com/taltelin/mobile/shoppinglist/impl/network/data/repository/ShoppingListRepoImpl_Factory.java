/*
 * Creates ShoppingListRepoImpl objects for Dagger from a ShoppingListDao provider and an Executor
 * provider; get resolves both and passes them to the constructor through newInstance.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository;

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.dao.ShoppingListDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListRepoImpl_Factory implements Factory<ShoppingListRepoImpl> {
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  /**
   * Whichever Executor the binding supplies is handed unchanged to the repository.
   */
  private final Provider<Executor> executorProvider;

  public ShoppingListRepoImpl_Factory(Provider<ShoppingListDao> shoppingListDaoProvider,
      Provider<Executor> executorProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Fetches the DAO before the executor on each call and constructs a new repository every time;
   * the factory caches nothing.
   */
  @Override
  public ShoppingListRepoImpl get() {
    return newInstance(shoppingListDaoProvider.get(), executorProvider.get());
  }

  public static ShoppingListRepoImpl_Factory create(
      Provider<ShoppingListDao> shoppingListDaoProvider, Provider<Executor> executorProvider) {
    return new ShoppingListRepoImpl_Factory(shoppingListDaoProvider, executorProvider);
  }

  /**
   * Lets callers supply the DAO and executor directly, in the constructor's argument order.
   */
  public static ShoppingListRepoImpl newInstance(ShoppingListDao shoppingListDao,
      Executor executor) {
    return new ShoppingListRepoImpl(shoppingListDao, executor);
  }
}
