/*
 * Builds ShoppingListSelectionSheetViewModel instances from two providers, resolving both on each
 * get and passing them to newInstance, which calls the view model constructor; nothing is cached
 * between calls.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListSelectionSheetViewModel_Factory implements Factory<ShoppingListSelectionSheetViewModel> {
  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Keeps both providers unresolved and unchecked; a null one fails only when get dereferences it.
   */
  public ShoppingListSelectionSheetViewModel_Factory(
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public ShoppingListSelectionSheetViewModel get() {
    // The interactor provider is asked before the LAFSelectors provider, matching the
    // constructor's parameter order.
    return newInstance(shoppingListInteractorProvider.get(), lafSelectorsProvider.get());
  }

  public static ShoppingListSelectionSheetViewModel_Factory create(
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new ShoppingListSelectionSheetViewModel_Factory(shoppingListInteractorProvider, lafSelectorsProvider);
  }

  /**
   * Constructs directly from resolved instances; get and any direct caller share this one path.
   */
  public static ShoppingListSelectionSheetViewModel newInstance(
      ShoppingListInteractor shoppingListInteractor, LAFSelectors lafSelectors) {
    return new ShoppingListSelectionSheetViewModel(shoppingListInteractor, lafSelectors);
  }
}
