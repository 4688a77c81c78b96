/*
 * Supplies CreateListDialogViewModel instances from two Providers. get() resolves a
 * ListStateController and a ShoppingListInteractor and passes them through newInstance() to the
 * view model's constructor.
 */
package com.taltelin.mobile.shoppinglist.impl.viewmodel;

import com.taltelin.mobile.shoppinglist.impl.interactor.ListStateController;
import com.taltelin.mobile.shoppinglist.impl.interactor.ShoppingListInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateListDialogViewModel_Factory implements Factory<CreateListDialogViewModel> {
  /**
   * The field is named for a list action interactor but typed as a ListStateController, and get()
   * passes its value as the first constructor argument.
   */
  private final Provider<ListStateController> listActionInteractorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  public CreateListDialogViewModel_Factory(
      Provider<ListStateController> listActionInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    this.listActionInteractorProvider = listActionInteractorProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
  }

  @Override
  public CreateListDialogViewModel get() {
    // Providers are resolved left to right, the state controller first. Each call constructs a new
    // view model, and if the first provider throws, the second is never queried.
    return newInstance(listActionInteractorProvider.get(), shoppingListInteractorProvider.get());
  }

  public static CreateListDialogViewModel_Factory create(
      Provider<ListStateController> listActionInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    return new CreateListDialogViewModel_Factory(listActionInteractorProvider, shoppingListInteractorProvider);
  }

  public static CreateListDialogViewModel newInstance(ListStateController listActionInteractor,
      ShoppingListInteractor shoppingListInteractor) {
    return new CreateListDialogViewModel(listActionInteractor, shoppingListInteractor);
  }
}
