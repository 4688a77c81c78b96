/*
 * Injects MembershipConfirmEnrollmentFragment from three providers. injectMembers hands the
 * Android injector to BaseFragment_MembersInjector for the superclass field. It then sets the
 * fragment's viewModelFactory and banner fields through the static methods below, which write the
 * fields directly. No provider is read until injectMembers runs.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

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
public final class MembershipConfirmEnrollmentFragment_MembersInjector implements MembersInjector<MembershipConfirmEnrollmentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Supplies the TaltelinBanner written into the fragment's banner field. It is read once per
  // injectMembers call.
  private final Provider<TaltelinBanner> bannerProvider;

  public MembershipConfirmEnrollmentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  // Creates an injector with the same parameter order as the constructor, without reading any
  // provider.
  public static MembersInjector<MembershipConfirmEnrollmentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new MembershipConfirmEnrollmentFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  // Order runs from the superclass field to the fragment's own fields, view model factory first
  // and then banner. Each provider's get() runs once per call, so any failure inside a provider
  // surfaces here and leaves later fields unset.
  @Override
  public void injectMembers(MembershipConfirmEnrollmentFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipConfirmEnrollmentFragment.viewModelFactory")
  public static void injectViewModelFactory(MembershipConfirmEnrollmentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Plain assignment with no null check. The banner field must remain reachable from this package
  // for this to compile.
  @InjectedFieldSignature("com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipConfirmEnrollmentFragment.banner")
  public static void injectBanner(MembershipConfirmEnrollmentFragment instance,
      TaltelinBanner banner) {
    instance.banner = banner;
  }
}
