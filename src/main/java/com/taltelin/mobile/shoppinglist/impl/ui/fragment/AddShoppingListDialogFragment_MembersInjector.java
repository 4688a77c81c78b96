/*
 * Sets the injectable fields of an AddShoppingListDialogFragment from two providers kept since
 * construction. injectMembers first hands the dispatching Android injector to the base
 * dialog-fragment injector for the inherited field. It then writes a ViewModelProvider.Factory
 * into the fragment's own viewModelFactory field through injectViewModelFactory.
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
public final class AddShoppingListDialogFragment_MembersInjector implements MembersInjector<AddShoppingListDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Storing the providers creates nothing. Their get methods run only when injectMembers is
  // called, once each per call.
  public AddShoppingListDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddShoppingListDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddShoppingListDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddShoppingListDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Public and static so a single field can be set without the whole injector. The plain
  // assignment requires viewModelFactory to be non-private and reachable from this package.
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.AddShoppingListDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(AddShoppingListDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
