/*
 * Supplies ShoppingListItemsCacheInteractor instances to Dagger, wiring a ShoppingListItemDAO,
 * both shopping list repository types, Toggles and StoreModeSorting into its constructor.
 * Providers are stored at construction and asked for values only inside get(), which hands them to
 * newInstance. Each get() call builds a new interactor, while the DAO and the other dependencies
 * are whatever their providers return.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data;

import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao.ShoppingListItemDAO;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository;
import com.taltelin.mobile.shoppinglist.impl.network.util.StoreModeSorting;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListItemsCacheInteractor_Factory implements Factory<ShoppingListItemsCacheInteractor> {
  /**
   * The DAO provider feeds the local SQL layer; like the others, it is not touched until get()
   * runs.
   */
  private final Provider<ShoppingListItemDAO> daoProvider;

  private final Provider<ShoppingListRepository> repositoryProvider;

  private final Provider<ShoppingListRepo> repoProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<StoreModeSorting> storeModeSortingProvider;

  public ShoppingListItemsCacheInteractor_Factory(Provider<ShoppingListItemDAO> daoProvider,
      Provider<ShoppingListRepository> repositoryProvider,
      Provider<ShoppingListRepo> repoProvider, Provider<Toggles> togglesProvider,
      Provider<StoreModeSorting> storeModeSortingProvider) {
    this.daoProvider = daoProvider;
    this.repositoryProvider = repositoryProvider;
    this.repoProvider = repoProvider;
    this.togglesProvider = togglesProvider;
    this.storeModeSortingProvider = storeModeSortingProvider;
  }

  @Override
  public ShoppingListItemsCacheInteractor get() {
    // Providers are called left to right, DAO first and StoreModeSorting last. If one throws, the
    // later providers are not called and no interactor is built.
    return newInstance(daoProvider.get(), repositoryProvider.get(), repoProvider.get(), togglesProvider.get(), storeModeSortingProvider.get());
  }

  public static ShoppingListItemsCacheInteractor_Factory create(
      Provider<ShoppingListItemDAO> daoProvider,
      Provider<ShoppingListRepository> repositoryProvider,
      Provider<ShoppingListRepo> repoProvider, Provider<Toggles> togglesProvider,
      Provider<StoreModeSorting> storeModeSortingProvider) {
    return new ShoppingListItemsCacheInteractor_Factory(daoProvider, repositoryProvider, repoProvider, togglesProvider, storeModeSortingProvider);
  }

  /**
   * Direct construction path for callers that already hold the five resolved values; no null
   * checks are done here, and the order must match the interactor constructor.
   */
  public static ShoppingListItemsCacheInteractor newInstance(ShoppingListItemDAO dao,
      ShoppingListRepository repository, ShoppingListRepo repo, Toggles toggles,
      StoreModeSorting storeModeSorting) {
    return new ShoppingListItemsCacheInteractor(dao, repository, repo, toggles, storeModeSorting);
  }
}
