/*
 * Supplies ListDetailsViewModel instances, the widest dependency set in this package, from
 * thirteen Providers. These cover the list state controller, toggles, preferences, the items cache
 * and sync interactors, the list interactor, LAFSelectors, analytics, cart, search, store mode
 * status, EspotUtil and personalization. The constructor and create() store the providers without
 * resolving them. get() resolves all thirteen in a fixed order and feeds them to newInstance(),
 * which calls the ListDetailsViewModel constructor by position. The providers are the only state,
 * and each is final.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel;

import com.taltelin.mobile.espot.util.EspotUtil;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.shoppinglist.impl.action.CartAction;
import com.taltelin.mobile.shoppinglist.impl.action.PersonalizationAction;
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction;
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListDetailsViewModel_Factory implements Factory<ListDetailsViewModel> {
  /**
   * The state controller leads this constructor's parameter list, so it is resolved before every
   * other dependency on each get() call.
   */
  private final Provider<ListStateController> stateControllerProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider;

  /**
   * Among the factories in this package, only this one takes a ShoppingListSyncInteractor. It is
   * passed fifth, right after the cache interactor.
   */
  private final Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider;

  /**
   * CartAction, SearchAction and StoreModeStatus are passed ninth to eleventh, and EspotUtil and
   * PersonalizationAction follow as the last two arguments.
   */
  private final Provider<CartAction> cartActionProvider;

  private final Provider<SearchAction> searchActionProvider;

  private final Provider<StoreModeStatus> storeModeStatusProvider;

  private final Provider<EspotUtil> espotUtilProvider;

  private final Provider<PersonalizationAction> personalizationActionProvider;

  /**
   * Parameter order here matches the field order and the order get() uses. Keeping the three in
   * step avoids handing a provider to the wrong slot when a dependency is added.
   */
  public ListDetailsViewModel_Factory(Provider<ListStateController> stateControllerProvider,
      Provider<Toggles> togglesProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider,
      Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider,
      Provider<CartAction> cartActionProvider, Provider<SearchAction> searchActionProvider,
      Provider<StoreModeStatus> storeModeStatusProvider, Provider<EspotUtil> espotUtilProvider,
      Provider<PersonalizationAction> personalizationActionProvider) {
    // Only references are stored, and no provider is asked for a value. Building this factory is
    // therefore cheap even with thirteen dependencies, and a broken provider shows up only in
    // get().
    this.stateControllerProvider = stateControllerProvider;
    this.togglesProvider = togglesProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.shoppingListItemsCacheInteractorProvider = shoppingListItemsCacheInteractorProvider;
    this.shoppingListSyncInteractorProvider = shoppingListSyncInteractorProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.shoppingListAnalyticsProvider = shoppingListAnalyticsProvider;
    this.cartActionProvider = cartActionProvider;
    this.searchActionProvider = searchActionProvider;
    this.storeModeStatusProvider = storeModeStatusProvider;
    this.espotUtilProvider = espotUtilProvider;
    this.personalizationActionProvider = personalizationActionProvider;
  }

  @Override
  public ListDetailsViewModel get() {
    // The thirteen providers are queried left to right on every call, and the result is always a
    // new ListDetailsViewModel. If, say, the ninth provider (cart action) throws, the last four
    // are never asked, and no view model is built.
    return newInstance(stateControllerProvider.get(), togglesProvider.get(), taltelinPreferencesManagerProvider.get(), shoppingListItemsCacheInteractorProvider.get(), shoppingListSyncInteractorProvider.get(), shoppingListInteractorProvider.get(), lafSelectorsProvider.get(), shoppingListAnalyticsProvider.get(), cartActionProvider.get(), searchActionProvider.get(), storeModeStatusProvider.get(), espotUtilProvider.get(), personalizationActionProvider.get());
  }

  /**
   * Same parameter list as the constructor, and it does nothing beyond calling it. Callers that
   * take the static route get the same unresolved-provider behaviour.
   */
  public static ListDetailsViewModel_Factory create(
      Provider<ListStateController> stateControllerProvider, Provider<Toggles> togglesProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider,
      Provider<ShoppingListSyncInteractor> shoppingListSyncInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider,
      Provider<CartAction> cartActionProvider, Provider<SearchAction> searchActionProvider,
      Provider<StoreModeStatus> storeModeStatusProvider, Provider<EspotUtil> espotUtilProvider,
      Provider<PersonalizationAction> personalizationActionProvider) {
    return new ListDetailsViewModel_Factory(stateControllerProvider, togglesProvider, taltelinPreferencesManagerProvider, shoppingListItemsCacheInteractorProvider, shoppingListSyncInteractorProvider, shoppingListInteractorProvider, lafSelectorsProvider, shoppingListAnalyticsProvider, cartActionProvider, searchActionProvider, storeModeStatusProvider, espotUtilProvider, personalizationActionProvider);
  }

  /**
   * The thirteen arguments go straight to the ListDetailsViewModel constructor by position. A
   * change to that constructor's signature has to be copied here, in get(), create(), the
   * constructor and the field list.
   */
  public static ListDetailsViewModel newInstance(ListStateController stateController, Toggles toggles,
      TaltelinPreferencesManager taltelinPreferencesManager,
      ShoppingListItemsCacheInteractor shoppingListItemsCacheInteractor,
      ShoppingListSyncInteractor shoppingListSyncInteractor,
      ShoppingListInteractor shoppingListInteractor, LAFSelectors lafSelectors,
      ShoppingListAnalytics shoppingListAnalytics, CartAction cartAction,
      SearchAction searchAction, StoreModeStatus storeModeStatus, EspotUtil espotUtil,
      PersonalizationAction personalizationAction) {
    return new ListDetailsViewModel(stateController, toggles, taltelinPreferencesManager, shoppingListItemsCacheInteractor, shoppingListSyncInteractor, shoppingListInteractor, lafSelectors, shoppingListAnalytics, cartAction, searchAction, storeModeStatus, espotUtil, personalizationAction);
  }
}
