/*
 * Fills the injectable fields of a ShoppingListSyncService that already exists, using five
 * providers held by the injector. injectMembers fetches one value from each provider and hands it
 * to a static per-field method, which assigns the field directly. Those methods can also be called
 * alone to set a single field. Because injection happens after construction, the service's
 * constructor cannot rely on any of these fields.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote;

import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository;
import com.taltelin.mobile.toggle.Toggles;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Assigning the fields directly from this class requires them to be visible within the package, so
 * making any of them private would stop these methods from compiling.
 */
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListSyncService_MembersInjector implements MembersInjector<ShoppingListSyncService> {
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ShoppingListItemSyncService> shoppingListItemSyncServiceProvider;

  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<Toggles> togglesProvider;

  /**
   * Supplies the value stored into the service's field named shoppingListSyncService, whose type
   * is ShoppingListSyncMergeService rather than the service's own type.
   */
  private final Provider<ShoppingListSyncMergeService> shoppingListSyncServiceProvider;

  public ShoppingListSyncService_MembersInjector(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListItemSyncService> shoppingListItemSyncServiceProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider,
      Provider<ShoppingListSyncMergeService> shoppingListSyncServiceProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.shoppingListItemSyncServiceProvider = shoppingListItemSyncServiceProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.togglesProvider = togglesProvider;
    this.shoppingListSyncServiceProvider = shoppingListSyncServiceProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; the provider arguments are
   * stored, not called.
   */
  public static MembersInjector<ShoppingListSyncService> create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListItemSyncService> shoppingListItemSyncServiceProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider,
      Provider<ShoppingListSyncMergeService> shoppingListSyncServiceProvider) {
    return new ShoppingListSyncService_MembersInjector(shoppingListRepositoryProvider, shoppingListItemSyncServiceProvider, shoppingListRepoProvider, togglesProvider, shoppingListSyncServiceProvider);
  }

  /**
   * Sets the fields in a fixed order (repository, item sync service, repo, toggles, merge service)
   * and pulls a fresh value from each provider on every call; if a provider throws, the fields
   * assigned before it stay set.
   */
  @Override
  public void injectMembers(ShoppingListSyncService instance) {
    injectShoppingListRepository(instance, shoppingListRepositoryProvider.get());
    injectShoppingListItemSyncService(instance, shoppingListItemSyncServiceProvider.get());
    injectShoppingListRepo(instance, shoppingListRepoProvider.get());
    injectToggles(instance, togglesProvider.get());
    injectShoppingListSyncService(instance, shoppingListSyncServiceProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes; the assignment overwrites
   * any value already in that field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncService.shoppingListRepository")
  public static void injectShoppingListRepository(ShoppingListSyncService instance,
      ShoppingListRepository shoppingListRepository) {
    instance.shoppingListRepository = shoppingListRepository;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncService.shoppingListItemSyncService")
  public static void injectShoppingListItemSyncService(ShoppingListSyncService instance,
      ShoppingListItemSyncService shoppingListItemSyncService) {
    instance.shoppingListItemSyncService = shoppingListItemSyncService;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncService.shoppingListRepo")
  public static void injectShoppingListRepo(ShoppingListSyncService instance,
      ShoppingListRepo shoppingListRepo) {
    instance.shoppingListRepo = shoppingListRepo;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncService.toggles")
  public static void injectToggles(ShoppingListSyncService instance, Toggles toggles) {
    instance.toggles = toggles;
  }

  /**
   * Like the other per-field methods, it performs no null check, so passing null leaves the field
   * null.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncService.shoppingListSyncService")
  public static void injectShoppingListSyncService(ShoppingListSyncService instance,
      ShoppingListSyncMergeService shoppingListSyncService) {
    instance.shoppingListSyncService = shoppingListSyncService;
  }
}
