/*
 * Builds ListLibraryViewModel instances from the same eleven dependencies, in the same order, as
 * the compose list library factory. Providers are stored at construction and left unresolved. Each
 * get asks every provider for an instance and hands the results to newInstance, which alone calls
 * the view model constructor. No instance is cached, so repeated get calls yield distinct view
 * models.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.shoppinglist.impl.action.AuthStatus;
import com.taltelin.mobile.shoppinglist.impl.action.CartAction;
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus;
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics;
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController;
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor;
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor;
import com.taltelin.mobile.shoppinglist.impl.network.data.remote.ShoppingListSyncInteractor;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty metadata annotations: this binding carries no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListLibraryViewModel_Factory implements Factory<ListLibraryViewModel> {
  /**
   * Fields hold providers, not dependencies, so building the factory triggers no lookups; each is
   * final and assigned exactly once in the constructor.
   */
  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider;

  private final Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ListStateController> stateControllerProvider;

  private final Provider<AuthStatus> authStatusProvider;

  private final Provider<CartAction> cartActionProvider;

  private final Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<StoreModeStatus> storeModeStatusProvider;

  /**
   * Assigns the eleven providers unchanged and calls none of them; nulls are not rejected here and
   * only fail when get dereferences them.
   */
  public ListLibraryViewModel_Factory(
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider,
      Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<ListStateController> stateControllerProvider,
      Provider<AuthStatus> authStatusProvider, Provider<CartAction> cartActionProvider,
      Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider, Provider<Toggles> togglesProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<StoreModeStatus> storeModeStatusProvider) {
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.shoppingListSyncInteractorProvider = shoppingListSyncInteractorProvider;
    this.shoppingListItemsCacheInteractorProvider = shoppingListItemsCacheInteractorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.stateControllerProvider = stateControllerProvider;
    this.authStatusProvider = authStatusProvider;
    this.cartActionProvider = cartActionProvider;
    this.shoppingListAnalyticsProvider = shoppingListAnalyticsProvider;
    this.togglesProvider = togglesProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.storeModeStatusProvider = storeModeStatusProvider;
  }

  @Override
  public ListLibraryViewModel get() {
    // Each provider is asked exactly once per call, in declaration order; an exception from any
    // provider aborts the call before the view model is constructed. Sharing of dependency objects
    // between calls is decided by the providers' bindings.
    return newInstance(shoppingListInteractorProvider.get(), shoppingListSyncInteractorProvider.get(), shoppingListItemsCacheInteractorProvider.get(), lafSelectorsProvider.get(), stateControllerProvider.get(), authStatusProvider.get(), cartActionProvider.get(), shoppingListAnalyticsProvider.get(), togglesProvider.get(), taltelinPreferencesManagerProvider.get(), storeModeStatusProvider.get());
  }

  /**
   * Pure delegation to the constructor, giving wiring code a static way to obtain the factory.
   */
  public static ListLibraryViewModel_Factory create(
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider,
      Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<ListStateController> stateControllerProvider,
      Provider<AuthStatus> authStatusProvider, Provider<CartAction> cartActionProvider,
      Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider, Provider<Toggles> togglesProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<StoreModeStatus> storeModeStatusProvider) {
    return new ListLibraryViewModel_Factory(shoppingListInteractorProvider, shoppingListSyncInteractorProvider, shoppingListItemsCacheInteractorProvider, lafSelectorsProvider, stateControllerProvider, authStatusProvider, cartActionProvider, shoppingListAnalyticsProvider, togglesProvider, taltelinPreferencesManagerProvider, storeModeStatusProvider);
  }

  /**
   * Accepts resolved instances so the view model can be built without providers; get also ends
   * here, so construction logic lives in one spot.
   */
  public static ListLibraryViewModel newInstance(ShoppingListInteractor shoppingListInteractor,
      ShoppingListSyncInteractor shoppingListSyncInteractor,
      ShoppingListItemsCacheInteractor shoppingListItemsCacheInteractor,
      LAFSelectors lafSelectors, ListStateController stateController, AuthStatus authStatus,
      CartAction cartAction, ShoppingListAnalytics shoppingListAnalytics, Toggles toggles,
      TaltelinPreferencesManager taltelinPreferencesManager, StoreModeStatus storeModeStatus) {
    // The argument order must track the view model constructor exactly; a dependency change has to
    // be made here, in get, in create and in the factory constructor at once.
    return new ListLibraryViewModel(shoppingListInteractor, shoppingListSyncInteractor, shoppingListItemsCacheInteractor, lafSelectors, stateController, authStatus, cartAction, shoppingListAnalytics, toggles, taltelinPreferencesManager, storeModeStatus);
  }
}
