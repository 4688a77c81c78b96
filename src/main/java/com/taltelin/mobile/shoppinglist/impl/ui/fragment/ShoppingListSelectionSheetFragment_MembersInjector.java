/*
 * Gives a ShoppingListSelectionSheetFragment its two dependencies. injectMembers calls each
 * provider once and passes the android injector to the setter in BaseBottomSheetDialogFragment's
 * injector. It then stores the ViewModelProvider.Factory in the fragment's viewModelProvider
 * field.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShoppingListSelectionSheetFragment_MembersInjector implements MembersInjector<ShoppingListSelectionSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  /**
   * Keeps both providers without calling them until injectMembers runs. create forwards them in
   * this same order.
   */
  public ShoppingListSelectionSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ShoppingListSelectionSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new ShoppingListSelectionSheetFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ShoppingListSelectionSheetFragment instance) {
    // The inherited field is set before the sheet's own field, the same base-then-subclass order
    // the other fragment injectors here use.
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  /**
   * The field name says viewModelProvider, but the value is a ViewModelProvider.Factory. The
   * direct write needs the field to be non-private, and a null from the provider is stored without
   * a check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListSelectionSheetFragment.viewModelProvider")
  public static void injectViewModelProvider(ShoppingListSelectionSheetFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
