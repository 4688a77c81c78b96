/*
 * Builds ShoppingListSyncMergeService objects for Dagger from six dependency providers. The
 * factory holds one provider per constructor argument. get pulls a value from each provider and
 * passes the values, in constructor order, to newInstance, which calls the constructor directly.
 * create only wraps the providers, so no dependency is resolved until get runs.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote;

import android.content.Context;

import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.util.syncmanager.SyncTimerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The factory keeps no instance, so every get call constructs a new service; whether its
 * dependencies are shared depends only on what each provider returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListSyncMergeService_Factory implements Factory<ShoppingListSyncMergeService> {
  private final Provider<Context> contextProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ListWebServiceAdapter> listWebServiceAdapterProvider;

  private final Provider<SyncTimerManager> syncTimerManagerProvider;

  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<Toggles> togglesProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers creation of
   * any dependency.
   */
  public ShoppingListSyncMergeService_Factory(Provider<Context> contextProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ListWebServiceAdapter> listWebServiceAdapterProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider) {
    this.contextProvider = contextProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.listWebServiceAdapterProvider = listWebServiceAdapterProvider;
    this.syncTimerManagerProvider = syncTimerManagerProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.togglesProvider = togglesProvider;
  }

  /**
   * Calls each of the six providers once per invocation, in declaration order, then delegates to
   * newInstance; a provider that throws ends the call before any service is constructed.
   */
  @Override
  public ShoppingListSyncMergeService get() {
    return newInstance(contextProvider.get(), shoppingListRepositoryProvider.get(), listWebServiceAdapterProvider.get(), syncTimerManagerProvider.get(), shoppingListRepoProvider.get(), togglesProvider.get());
  }

  public static ShoppingListSyncMergeService_Factory create(Provider<Context> contextProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ListWebServiceAdapter> listWebServiceAdapterProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider,
      Provider<ShoppingListRepo> shoppingListRepoProvider, Provider<Toggles> togglesProvider) {
    return new ShoppingListSyncMergeService_Factory(contextProvider, shoppingListRepositoryProvider, listWebServiceAdapterProvider, syncTimerManagerProvider, shoppingListRepoProvider, togglesProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a service without providers; the
   * arguments go straight to the constructor in the same order.
   */
  public static ShoppingListSyncMergeService newInstance(Context context,
      ShoppingListRepository shoppingListRepository,
      ListWebServiceAdapter listWebServiceAdapter, SyncTimerManager syncTimerManager,
      ShoppingListRepo shoppingListRepo, Toggles toggles) {
    return new ShoppingListSyncMergeService(context, shoppingListRepository, listWebServiceAdapter, syncTimerManager, shoppingListRepo, toggles);
  }
}
