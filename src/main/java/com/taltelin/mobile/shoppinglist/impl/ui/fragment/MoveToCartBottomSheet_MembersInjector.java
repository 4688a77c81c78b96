/*
 * Fills a MoveToCartBottomSheet's two injectable fields from providers given at construction. Each
 * injectMembers call draws one value from each provider. It passes the Android injector to the
 * bottom-sheet base injector's static setter, then stores the view-model factory in the sheet's
 * own field through injectViewModelFactory.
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
public final class MoveToCartBottomSheet_MembersInjector implements MembersInjector<MoveToCartBottomSheet> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Read once per injectMembers call; whether the factory instance is shared between sheets is
   * decided by the provider, not here.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MoveToCartBottomSheet_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MoveToCartBottomSheet> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MoveToCartBottomSheet_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MoveToCartBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.MoveToCartBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(MoveToCartBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Needs a non-null instance and a package-visible field; the factory itself is not checked for
    // null.
    instance.viewModelFactory = viewModelFactory;
  }
}
