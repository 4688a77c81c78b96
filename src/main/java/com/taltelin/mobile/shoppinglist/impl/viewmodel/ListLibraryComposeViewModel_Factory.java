/*
 * Builds ListLibraryComposeViewModel instances for Dagger from eleven dependencies, each supplied
 * through a javax.inject Provider. The constructor or create captures the providers once. Every
 * call to get resolves all eleven and passes them to newInstance, the single place the view
 * model's constructor is invoked. The factory holds no other state and caches nothing, so each get
 * returns a new view model.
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
 * With no values given, these metadata annotations record that the binding has no scope and no
 * qualifiers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListLibraryComposeViewModel_Factory implements Factory<ListLibraryComposeViewModel> {
  /**
   * Each dependency is kept as a Provider rather than an instance, so nothing is created or looked
   * up when the factory is built; resolution waits until get is called.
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
   * Stores the providers as given, without calling them or checking them for null; a null provider
   * only surfaces as a NullPointerException on the first get.
   */
  public ListLibraryComposeViewModel_Factory(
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
  public ListLibraryComposeViewModel get() {
    // Resolves every provider once per call, left to right in parameter order, so a provider that
    // throws stops construction before later providers are asked. Whether two calls receive the
    // same dependency objects depends on the bindings behind the providers, not on this factory.
    return newInstance(shoppingListInteractorProvider.get(), shoppingListSyncInteractorProvider.get(), shoppingListItemsCacheInteractorProvider.get(), lafSelectorsProvider.get(), stateControllerProvider.get(), authStatusProvider.get(), cartActionProvider.get(), shoppingListAnalyticsProvider.get(), togglesProvider.get(), taltelinPreferencesManagerProvider.get(), storeModeStatusProvider.get());
  }

  /**
   * Static counterpart of the constructor that adds no logic, so wiring code can obtain the
   * factory without naming its constructor.
   */
  public static ListLibraryComposeViewModel_Factory create(
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider,
      Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<ListStateController> stateControllerProvider,
      Provider<AuthStatus> authStatusProvider, Provider<CartAction> cartActionProvider,
      Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider, Provider<Toggles> togglesProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<StoreModeStatus> storeModeStatusProvider) {
    return new ListLibraryComposeViewModel_Factory(shoppingListInteractorProvider, shoppingListSyncInteractorProvider, shoppingListItemsCacheInteractorProvider, lafSelectorsProvider, stateControllerProvider, authStatusProvider, cartActionProvider, shoppingListAnalyticsProvider, togglesProvider, taltelinPreferencesManagerProvider, storeModeStatusProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, so it works without any providers;
   * get routes through here, keeping one construction path for both uses.
   */
  public static ListLibraryComposeViewModel newInstance(
      ShoppingListInteractor shoppingListInteractor,
      ShoppingListSyncInteractor shoppingListSyncInteractor,
      ShoppingListItemsCacheInteractor shoppingListItemsCacheInteractor, LAFSelectors lafSelectors,
      ListStateController stateController, AuthStatus authStatus, CartAction cartAction,
      ShoppingListAnalytics shoppingListAnalytics, Toggles toggles,
      TaltelinPreferencesManager taltelinPreferencesManager, StoreModeStatus storeModeStatus) {
    // Arguments are forwarded in the order of the parameters above, which must match the view
    // model constructor; adding or reordering a dependency means changing this call, get, create
    // and the factory constructor together.
    return new ListLibraryComposeViewModel(shoppingListInteractor, shoppingListSyncInteractor, shoppingListItemsCacheInteractor, lafSelectors, stateController, authStatus, cartAction, shoppingListAnalytics, toggles, taltelinPreferencesManager, storeModeStatus);
  }
}
