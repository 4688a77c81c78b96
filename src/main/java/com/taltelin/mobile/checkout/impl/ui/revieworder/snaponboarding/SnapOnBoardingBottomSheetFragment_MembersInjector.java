/*
 * Fills the injectable fields of a SnapOnBoardingBottomSheetFragment. It keeps an injector
 * provider and a view-model-factory provider, and on each injectMembers call it reads both. The
 * injector goes to BaseBottomSheetDialogFragment_MembersInjector and the factory to the static
 * injectViewModelFactory.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding;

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
public final class SnapOnBoardingBottomSheetFragment_MembersInjector implements MembersInjector<SnapOnBoardingBottomSheetFragment> {
  /**
   * Neither provider is checked for null at construction. A missing one surfaces as a
   * NullPointerException during injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SnapOnBoardingBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SnapOnBoardingBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SnapOnBoardingBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SnapOnBoardingBottomSheetFragment instance) {
    // The base-class field is written first, then the fragment's own field. Each call queries both
    // providers again rather than reusing earlier results.
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding.SnapOnBoardingBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(SnapOnBoardingBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly, so SnapOnBoardingBottomSheetFragment.viewModelFactory must
    // stay visible to this package. A null value is stored unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
