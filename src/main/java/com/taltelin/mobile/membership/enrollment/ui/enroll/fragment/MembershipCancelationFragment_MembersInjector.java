/*
 * Injects MembershipCancelationFragment from two providers. injectMembers first passes the Android
 * injector to BaseBottomSheetDialogFragment_MembersInjector, which owns that superclass field. It
 * then assigns the fragment's own viewModelFactory field directly, taking each value from its
 * provider at injection time.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipCancelationFragment_MembersInjector implements MembersInjector<MembershipCancelationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MembershipCancelationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MembershipCancelationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MembershipCancelationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  // The superclass field is set before the fragment's own field. Each call reads both providers
  // again, so a second injection of the same fragment can replace both values.
  @Override
  public void injectMembers(MembershipCancelationFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Direct field write, so viewModelFactory must stay visible from this package. A null from the
  // provider is assigned without any check.
  @InjectedFieldSignature("com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipCancelationFragment.viewModelFactory")
  public static void injectViewModelFactory(MembershipCancelationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
