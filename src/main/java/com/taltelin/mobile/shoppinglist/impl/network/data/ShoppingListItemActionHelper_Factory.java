/*
 * Builds ShoppingListItemActionHelper objects for Dagger from five dependencies: LAFSelectors, an
 * Executor, the two shopping list repository types and Toggles. The constructor only stores
 * Provider handles. Each get() call resolves all five providers at that moment and passes the
 * results to newInstance, which calls the helper's constructor. Because newInstance always uses
 * new, every get() returns a distinct helper; whether the dependencies themselves are shared
 * depends on how their providers are bound.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListItemActionHelper_Factory implements Factory<ShoppingListItemActionHelper> {
  /**
   * Providers are held instead of resolved values, so building this factory creates no dependency;
   * resolution waits until get() runs.
   */
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<Toggles> togglesProvider;

  public ShoppingListItemActionHelper_Factory(Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Executor> executorProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.executorProvider = executorProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.togglesProvider = togglesProvider;
  }

  @Override
  public ShoppingListItemActionHelper get() {
    // Arguments are evaluated left to right, so providers are queried in the order LAFSelectors,
    // Executor, ShoppingListRepository, ShoppingListRepo, Toggles. An exception from any provider
    // ends get() before the helper is built.
    return newInstance(lafSelectorsProvider.get(), executorProvider.get(), shoppingListRepositoryProvider.get(), shoppingListRepoProvider.get(), togglesProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, with no checks added and the same
   * parameter order.
   */
  public static ShoppingListItemActionHelper_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Executor> executorProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider) {
    return new ShoppingListItemActionHelper_Factory(lafSelectorsProvider, executorProvider, shoppingListRepositoryProvider, shoppingListRepoProvider, togglesProvider);
  }

  /**
   * Builds a helper from values already resolved, skipping the providers. The argument order must
   * match the helper constructor; ShoppingListRepository and ShoppingListRepo are distinct types,
   * so swapping them would not compile.
   */
  public static ShoppingListItemActionHelper newInstance(LAFSelectors lafSelectors,
      Executor executor, ShoppingListRepository shoppingListRepository,
      ShoppingListRepo shoppingListRepo, Toggles toggles) {
    return new ShoppingListItemActionHelper(lafSelectors, executor, shoppingListRepository, shoppingListRepo, toggles);
  }
}
