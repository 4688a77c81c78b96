/*
 * Produces ShoppingListSyncInteractor instances for Dagger from a ShoppingListSyncMergeService and
 * a ShoppingListItemSyncService. Both providers are stored at construction and resolved on each
 * get(), merge service first. The results are passed to newInstance, which always constructs a new
 * interactor.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListSyncInteractor_Factory implements Factory<ShoppingListSyncInteractor> {
  private final Provider<ShoppingListSyncMergeService> shoppingListSyncMergeServiceProvider;

  /**
   * Resolved only inside get(), so obtaining the item sync service, and any work its provider
   * does, happens each time an interactor is requested.
   */
  private final Provider<ShoppingListItemSyncService> shoppingListItemSyncServiceProvider;

  public ShoppingListSyncInteractor_Factory(
      Provider<ShoppingListSyncMergeService> shoppingListSyncMergeServiceProvider,
      Provider<ShoppingListItemSyncService> shoppingListItemSyncServiceProvider) {
    this.shoppingListSyncMergeServiceProvider = shoppingListSyncMergeServiceProvider;
    this.shoppingListItemSyncServiceProvider = shoppingListItemSyncServiceProvider;
  }

  @Override
  public ShoppingListSyncInteractor get() {
    return newInstance(shoppingListSyncMergeServiceProvider.get(), shoppingListItemSyncServiceProvider.get());
  }

  public static ShoppingListSyncInteractor_Factory create(
      Provider<ShoppingListSyncMergeService> shoppingListSyncMergeServiceProvider,
      Provider<ShoppingListItemSyncService> shoppingListItemSyncServiceProvider) {
    return new ShoppingListSyncInteractor_Factory(shoppingListSyncMergeServiceProvider, shoppingListItemSyncServiceProvider);
  }

  /**
   * Builds an interactor from services already in hand; the merge service comes first, matching
   * the constructor.
   */
  public static ShoppingListSyncInteractor newInstance(
      ShoppingListSyncMergeService shoppingListSyncMergeService,
      ShoppingListItemSyncService shoppingListItemSyncService) {
    return new ShoppingListSyncInteractor(shoppingListSyncMergeService, shoppingListItemSyncService);
  }
}
