/*
 * Supplies CreateNewShoppingListViewModel instances from a single ShoppingListInteractor provider.
 * create() wraps the constructor, get() resolves the provider and newInstance() builds the view
 * model.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel;

import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateNewShoppingListViewModel_Factory implements Factory<CreateNewShoppingListViewModel> {
  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  public CreateNewShoppingListViewModel_Factory(
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
  }

  @Override
  public CreateNewShoppingListViewModel get() {
    // The interactor is fetched at call time, not when the factory is built, and every call yields
    // a new view model object.
    return newInstance(shoppingListInteractorProvider.get());
  }

  public static CreateNewShoppingListViewModel_Factory create(
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    return new CreateNewShoppingListViewModel_Factory(shoppingListInteractorProvider);
  }

  public static CreateNewShoppingListViewModel newInstance(
      ShoppingListInteractor shoppingListInteractor) {
    return new CreateNewShoppingListViewModel(shoppingListInteractor);
  }
}
