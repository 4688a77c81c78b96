/*
 * Fills the injectable fields of a TippingBottomSheetFragment. Two providers are kept from
 * construction, and injectMembers reads both on every call. It passes the
 * DispatchingAndroidInjector to BaseBottomSheetDialogFragment_MembersInjector and the
 * ViewModelProvider.Factory to the static injectViewModelFactory.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.tipping;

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
public final class TippingBottomSheetFragment_MembersInjector implements MembersInjector<TippingBottomSheetFragment> {
  /**
   * The provider is stored without a null check. A null provider fails with a NullPointerException
   * when injectMembers calls get().
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TippingBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TippingBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TippingBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TippingBottomSheetFragment instance) {
    // The base dialog field is set first, then the fragment's view-model factory. Repeating
    // injection on one fragment queries both providers again and overwrites the earlier values.
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.tipping.TippingBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(TippingBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so TippingBottomSheetFragment.viewModelFactory must not be
    // private to this package. Null is stored as passed.
    instance.viewModelFactory = viewModelFactory;
  }
}
