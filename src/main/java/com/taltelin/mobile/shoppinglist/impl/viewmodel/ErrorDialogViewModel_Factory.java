/*
 * Supplies ErrorDialogViewModel instances from seven Providers: the list interactor, LAFSelectors,
 * the items cache interactor, the preferences manager, Toggles, the store mode status and the list
 * state controller. The constructor and create() only store the providers. get() resolves all
 * seven in field order and forwards them to newInstance(), which calls the ErrorDialogViewModel
 * constructor in the same order. Because the providers are the only fields and are final, a single
 * factory can be reused for every view model it builds.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus;
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController;
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor;
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorDialogViewModel_Factory implements Factory<ErrorDialogViewModel> {
  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<StoreModeStatus> storeModeStatusProvider;

  /**
   * Here the state controller is the last dependency, while the CreateListDialogViewModel and
   * ListDetailsViewModel factories take it first. Each factory follows its own view model's
   * constructor, so the order is not shared between them.
   */
  private final Provider<ListStateController> stateControllerProvider;

  public ErrorDialogViewModel_Factory(
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<Toggles> togglesProvider, Provider<StoreModeStatus> storeModeStatusProvider,
      Provider<ListStateController> stateControllerProvider) {
    // These assignments only capture references and no provider is queried here. A provider that
    // fails is therefore only noticed when get() is called.
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.shoppingListItemsCacheInteractorProvider = shoppingListItemsCacheInteractorProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.togglesProvider = togglesProvider;
    this.storeModeStatusProvider = storeModeStatusProvider;
    this.stateControllerProvider = stateControllerProvider;
  }

  @Override
  public ErrorDialogViewModel get() {
    // Arguments are evaluated left to right. If any provider throws, for example the fourth, the
    // exception leaves get(), providers five to seven are never asked, and no view model is
    // constructed.
    return newInstance(shoppingListInteractorProvider.get(), lafSelectorsProvider.get(), shoppingListItemsCacheInteractorProvider.get(), taltelinPreferencesManagerProvider.get(), togglesProvider.get(), storeModeStatusProvider.get(), stateControllerProvider.get());
  }

  public static ErrorDialogViewModel_Factory create(
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListItemsCacheInteractor> shoppingListItemsCacheInteractorProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<Toggles> togglesProvider, Provider<StoreModeStatus> storeModeStatusProvider,
      Provider<ListStateController> stateControllerProvider) {
    return new ErrorDialogViewModel_Factory(shoppingListInteractorProvider, lafSelectorsProvider, shoppingListItemsCacheInteractorProvider, taltelinPreferencesManagerProvider, togglesProvider, storeModeStatusProvider, stateControllerProvider);
  }

  /**
   * Takes the seven objects directly, with no Provider involved, and passes them by position. A
   * reordered ErrorDialogViewModel constructor needs this call reordered too.
   */
  public static ErrorDialogViewModel newInstance(
      ShoppingListInteractor shoppingListInteractor, LAFSelectors lafSelectors,
      ShoppingListItemsCacheInteractor shoppingListItemsCacheInteractor,
      TaltelinPreferencesManager taltelinPreferencesManager, Toggles toggles,
      StoreModeStatus storeModeStatus, ListStateController stateController) {
    return new ErrorDialogViewModel(shoppingListInteractor, lafSelectors, shoppingListItemsCacheInteractor, taltelinPreferencesManager, toggles, storeModeStatus, stateController);
  }
}
