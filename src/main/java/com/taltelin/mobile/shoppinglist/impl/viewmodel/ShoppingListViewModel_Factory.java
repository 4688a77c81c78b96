/*
 * Builds ShoppingListViewModel instances from fourteen dependencies, each reached through a
 * javax.inject Provider. The constructor or create stores the providers without resolving them.
 * Each call to get resolves all fourteen in parameter order and passes them to newInstance, the
 * one place the view model constructor runs. Apart from the providers the factory keeps no state,
 * so every get produces a new view model. The dependency order here begins with the repository and
 * ends with LAFSelectors, unlike the list library factories, so lists cannot be copied between
 * them.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.shoppinglist.impl.action.AuthStatus;
import com.taltelin.mobile.shoppinglist.impl.action.CartAction;
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction;
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus;
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics;
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor;
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor;
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncInteractor;
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListWebServiceInteractor;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo;
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Left without values, the metadata annotations mark this binding as unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListViewModel_Factory implements Factory<ShoppingListViewModel> {
  /**
   * Fourteen providers are held unresolved; ShoppingListRepository here and ShoppingListRepo below
   * are separate bindings, each resolved through its own provider.
   */
  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider;

  private final Provider<ShoppingListWebServiceInteractor> shoppingListWebServiceInteractorProvider;

  private final Provider<CartAction> cartActionProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider;

  private final Provider<SearchAction> searchActionProvider;

  private final Provider<StoreModeStatus> storeModeStatusProvider;

  private final Provider<AuthStatus> authStatusProvider;

  private final Provider<ShoppingListRepo> shoppingListRepoProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Copies each provider into its field without invoking or null-checking it, so building the
   * factory has no side effects; a null provider fails only when get reaches it.
   */
  public ShoppingListViewModel_Factory(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider,
      Provider<ShoppingListWebServiceInteractor> shoppingListWebServiceInteractorProvider,
      Provider<CartAction> cartActionProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider, Provider<Toggles> togglesProvider,
      Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider,
      Provider<SearchAction> searchActionProvider, Provider<StoreModeStatus> storeModeStatusProvider,
      Provider<AuthStatus> authStatusProvider, Provider<ShoppingListRepo> shoppingListRepoProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.shoppingListSyncInteractorProvider = shoppingListSyncInteractorProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.shoppingListItemsCacheInteractorProvider = shoppingListItemsCacheInteractorProvider;
    this.shoppingListWebServiceInteractorProvider = shoppingListWebServiceInteractorProvider;
    this.cartActionProvider = cartActionProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.togglesProvider = togglesProvider;
    this.shoppingListAnalyticsProvider = shoppingListAnalyticsProvider;
    this.searchActionProvider = searchActionProvider;
    this.storeModeStatusProvider = storeModeStatusProvider;
    this.authStatusProvider = authStatusProvider;
    this.shoppingListRepoProvider = shoppingListRepoProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public ShoppingListViewModel get() {
    // Calls get on all fourteen providers, left to right, once per invocation. If a provider
    // throws, the later ones are never asked and no view model is built. Any reuse of dependency
    // objects across calls comes from the providers' bindings, since the factory stores no
    // results.
    return newInstance(shoppingListRepositoryProvider.get(), shoppingListSyncInteractorProvider.get(), shoppingListInteractorProvider.get(), shoppingListItemsCacheInteractorProvider.get(), shoppingListWebServiceInteractorProvider.get(), cartActionProvider.get(), taltelinPreferencesManagerProvider.get(), togglesProvider.get(), shoppingListAnalyticsProvider.get(), searchActionProvider.get(), storeModeStatusProvider.get(), authStatusProvider.get(), shoppingListRepoProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * Static wrapper around the constructor with no added logic.
   */
  public static ShoppingListViewModel_Factory create(
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider,
      Provider<ShoppingListWebServiceInteractor> shoppingListWebServiceInteractorProvider,
      Provider<CartAction> cartActionProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider, Provider<Toggles> togglesProvider,
      Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider,
      Provider<SearchAction> searchActionProvider, Provider<StoreModeStatus> storeModeStatusProvider,
      Provider<AuthStatus> authStatusProvider, Provider<ShoppingListRepo> shoppingListRepoProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new ShoppingListViewModel_Factory(shoppingListRepositoryProvider, shoppingListSyncInteractorProvider, shoppingListInteractorProvider, shoppingListItemsCacheInteractorProvider, shoppingListWebServiceInteractorProvider, cartActionProvider, taltelinPreferencesManagerProvider, togglesProvider, shoppingListAnalyticsProvider, searchActionProvider, storeModeStatusProvider, authStatusProvider, shoppingListRepoProvider, lafSelectorsProvider);
  }

  /**
   * Builds the view model from already resolved instances without touching any provider; get
   * funnels through here, so there is a single construction path.
   */
  public static ShoppingListViewModel newInstance(
      ShoppingListRepository shoppingListRepository,
      ShoppingListSyncInteractor shoppingListSyncInteractor,
      ShoppingListInteractor shoppingListInteractor,
      ShoppingListItemsCacheInteractor shoppingListItemsCacheInteractor,
      ShoppingListWebServiceInteractor shoppingListWebServiceInteractor, CartAction cartAction,
      TaltelinPreferencesManager taltelinPreferencesManager, Toggles toggles,
      ShoppingListAnalytics shoppingListAnalytics, SearchAction searchAction,
      StoreModeStatus storeModeStatus, AuthStatus authStatus, ShoppingListRepo shoppingListRepo,
      LAFSelectors lafSelectors) {
    // Arguments pass straight through in parameter order, which has to equal the view model
    // constructor's order; changing a dependency means editing this call, get, create and the
    // factory constructor together.
    return new ShoppingListViewModel(shoppingListRepository, shoppingListSyncInteractor, shoppingListInteractor, shoppingListItemsCacheInteractor, shoppingListWebServiceInteractor, cartAction, taltelinPreferencesManager, toggles, shoppingListAnalytics, searchAction, storeModeStatus, authStatus, shoppingListRepo, lafSelectors);
  }
}
