/*
 * Builds SortListViewModel instances for Dagger by taking one value from each of seven providers
 * and passing them, in a fixed order, to the view model's constructor. The providers are stored
 * once, at construction. Each get() call asks every provider again, so whether a dependency object
 * is reused depends on how that provider was bound, not on this class. create() wraps a set of
 * providers in a new factory. newInstance() lets a caller that already holds concrete dependencies
 * build the view model directly.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.mobile.shoppinglist.impl.action.StoreModeStatus;
import com.taltelin.mobile.shoppinglist.impl.analytics.ShoppingListAnalytics;
import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController;
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SortListViewModel_Factory implements Factory<SortListViewModel> {
  /**
   * The seven provider fields are final and set only by the constructor; get() reads them in the
   * same order the constructor parameters list them.
   */
  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<ListStateController> stateControllerProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider;

  private final Provider<StoreModeStatus> storeModeStatusProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public SortListViewModel_Factory(Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ListStateController> stateControllerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<Toggles> togglesProvider,
      Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider,
      Provider<StoreModeStatus> storeModeStatusProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.stateControllerProvider = stateControllerProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.togglesProvider = togglesProvider;
    this.shoppingListAnalyticsProvider = shoppingListAnalyticsProvider;
    this.storeModeStatusProvider = storeModeStatusProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public SortListViewModel get() {
    // Java evaluates these arguments left to right, so a provider with side effects runs after
    // every provider listed before it. The argument positions must line up with newInstance's
    // parameters, or a dependency would reach the wrong constructor slot.
    return newInstance(shoppingListInteractorProvider.get(), stateControllerProvider.get(), taltelinPreferencesManagerProvider.get(), togglesProvider.get(), shoppingListAnalyticsProvider.get(), storeModeStatusProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it makes a new factory on every call and
   * does not check the providers for null.
   */
  public static SortListViewModel_Factory create(
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<ListStateController> stateControllerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<Toggles> togglesProvider,
      Provider<ShoppingListAnalytics> shoppingListAnalyticsProvider,
      Provider<StoreModeStatus> storeModeStatusProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new SortListViewModel_Factory(shoppingListInteractorProvider, stateControllerProvider, taltelinPreferencesManagerProvider, togglesProvider, shoppingListAnalyticsProvider, storeModeStatusProvider, lafSelectorsProvider);
  }

  /**
   * Skips the providers entirely: each argument goes straight to the SortListViewModel constructor
   * in the same position.
   */
  public static SortListViewModel newInstance(ShoppingListInteractor shoppingListInteractor,
      ListStateController stateController, TaltelinPreferencesManager taltelinPreferencesManager,
      Toggles toggles, ShoppingListAnalytics shoppingListAnalytics,
      StoreModeStatus storeModeStatus, LAFSelectors lafSelectors) {
    return new SortListViewModel(shoppingListInteractor, stateController, taltelinPreferencesManager, toggles, shoppingListAnalytics, storeModeStatus, lafSelectors);
  }
}
