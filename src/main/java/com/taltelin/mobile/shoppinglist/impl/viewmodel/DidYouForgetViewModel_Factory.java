/*
 * Supplies DidYouForgetViewModel instances from four Providers: a PersonalizationAction,
 * LAFSelectors, an items cache interactor and a ShoppingListInteractor. The constructor and
 * create() capture the providers unresolved. get() pulls one value from each in declaration order,
 * and newInstance() passes them by position to the view model constructor. Nothing else is kept
 * between calls.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.impl.action.PersonalizationAction;
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor;
import com.taltelin.mobile.shoppinglist.impl.network.data.ShoppingListItemsCacheInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DidYouForgetViewModel_Factory implements Factory<DidYouForgetViewModel> {
  private final Provider<PersonalizationAction> personalizationActionProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Typed as ShoppingListItemsCacheInteractor, and newInstance() hands its value over as the third
   * argument, between the selectors and the list interactor.
   */
  private final Provider<ShoppingListItemsCacheInteractor> cacheInteractorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  public DidYouForgetViewModel_Factory(
      Provider<PersonalizationAction> personalizationActionProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListItemsCacheInteractor> cacheInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    this.personalizationActionProvider = personalizationActionProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.cacheInteractorProvider = cacheInteractorProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
  }

  @Override
  public DidYouForgetViewModel get() {
    // The four providers are asked in this order on every call, so a provider that creates fresh
    // objects makes one per view model built.
    return newInstance(personalizationActionProvider.get(), lafSelectorsProvider.get(), cacheInteractorProvider.get(), shoppingListInteractorProvider.get());
  }

  public static DidYouForgetViewModel_Factory create(
      Provider<PersonalizationAction> personalizationActionProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ShoppingListItemsCacheInteractor> cacheInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    return new DidYouForgetViewModel_Factory(personalizationActionProvider, lafSelectorsProvider, cacheInteractorProvider, shoppingListInteractorProvider);
  }

  /**
   * Parameters mirror the DidYouForgetViewModel constructor one for one. Adding or reordering a
   * constructor dependency means changing this signature, create(), the constructor, get() and the
   * fields together.
   */
  public static DidYouForgetViewModel newInstance(
      PersonalizationAction personalizationAction, LAFSelectors lafSelectors,
      ShoppingListItemsCacheInteractor cacheInteractor,
      ShoppingListInteractor shoppingListInteractor) {
    return new DidYouForgetViewModel(personalizationAction, lafSelectors, cacheInteractor, shoppingListInteractor);
  }
}
