/*
 * Builds ShoppingListInteractor for dependency injection from four providers: a
 * ShoppingListRepository, a ShoppingListWebServiceInteractor, a ShoppingListRepo and Toggles. The
 * providers are stored at construction and only read in get, which asks each for a value and
 * forwards them to newInstance. newInstance calls the constructor directly, so code that already
 * holds the four objects can use it without providers. No scope is recorded, and get builds a new
 * interactor on every call.
 */
package com.taltelin.mobile.shoppinglist.impl.interactor;

import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListInteractor_Factory implements Factory<ShoppingListInteractor> {
  /**
   * ShoppingListRepository and ShoppingListRepo are distinct types with separate providers; each
   * provider's type fixes which constructor parameter it fills, so they are not interchangeable.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ShoppingListWebServiceInteractor> shoppingListWebServiceInteractorProvider;

  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<Toggles> togglesProvider;

  public ShoppingListInteractor_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListWebServiceInteractor> shoppingListWebServiceInteractorProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.shoppingListWebServiceInteractorProvider = shoppingListWebServiceInteractorProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.togglesProvider = togglesProvider;
  }

  @Override
  public ShoppingListInteractor get() {
    // Each provider is asked in parameter order; if any get throws, no interactor is created and
    // the exception reaches the caller.
    return newInstance(shoppingListRepositoryProvider.get(), shoppingListWebServiceInteractorProvider.get(), shoppingListRepoProvider.get(), togglesProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory each time, since this factory
   * holds per-instance providers and cannot be shared like the no-dependency factories.
   */
  public static ShoppingListInteractor_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListWebServiceInteractor> shoppingListWebServiceInteractorProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider) {
    return new ShoppingListInteractor_Factory(shoppingListRepositoryProvider, shoppingListWebServiceInteractorProvider, shoppingListRepoProvider, togglesProvider);
  }

  public static ShoppingListInteractor newInstance(
      ShoppingListRepository shoppingListRepository,
      ShoppingListWebServiceInteractor shoppingListWebServiceInteractor,
      ShoppingListRepo shoppingListRepo, Toggles toggles) {
    return new ShoppingListInteractor(shoppingListRepository, shoppingListWebServiceInteractor, shoppingListRepo, toggles);
  }
}
