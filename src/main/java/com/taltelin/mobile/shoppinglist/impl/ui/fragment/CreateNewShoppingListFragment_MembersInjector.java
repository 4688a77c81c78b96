/*
 * Sets the injectable fields of a CreateNewShoppingListFragment, using the same base
 * dialog-fragment injector as the dialogs above. Two providers are held from construction, and
 * injectMembers reads each once. It writes the dispatching Android injector into the inherited
 * field and then a ViewModelProvider.Factory into the fragment's viewModelFactory field.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CreateNewShoppingListFragment_MembersInjector implements MembersInjector<CreateNewShoppingListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreateNewShoppingListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateNewShoppingListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreateNewShoppingListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateNewShoppingListFragment instance) {
    // The inherited field comes first, keeping the superclass-to-subclass order. Values pass
    // through unchecked, so a null from either provider ends up in its field.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation records the exact field written,
  // CreateNewShoppingListFragment.viewModelFactory, which must be visible from this package.
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.CreateNewShoppingListFragment.viewModelFactory")
  public static void injectViewModelFactory(CreateNewShoppingListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
