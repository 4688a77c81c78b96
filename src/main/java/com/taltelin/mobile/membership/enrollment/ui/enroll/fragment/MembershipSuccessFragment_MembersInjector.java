/*
 * Injects MembershipSuccessFragment from three providers. injectMembers passes the Android
 * injector to BaseFragment_MembersInjector, which owns that superclass field. It then sets the
 * fragment's viewModelFactory and membershipEnrollmentOutwardNavigator fields through the static
 * methods below. Each value comes from its provider at the moment of injection, not when the
 * injector is built.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.membership.enrollment.navigation.MembershipEnrollmentOutwardNavigator;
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
public final class MembershipSuccessFragment_MembersInjector implements MembersInjector<MembershipSuccessFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Supplies the navigator written into the fragment's membershipEnrollmentOutwardNavigator field.
  // Like the other providers, it is asked once per injectMembers call.
  private final Provider<MembershipEnrollmentOutwardNavigator> membershipEnrollmentOutwardNavigatorProvider;

  public MembershipSuccessFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MembershipEnrollmentOutwardNavigator> membershipEnrollmentOutwardNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.membershipEnrollmentOutwardNavigatorProvider = membershipEnrollmentOutwardNavigatorProvider;
  }

  // Only wraps the three providers. None is read until injectMembers is called.
  public static MembersInjector<MembershipSuccessFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MembershipEnrollmentOutwardNavigator> membershipEnrollmentOutwardNavigatorProvider) {
    return new MembershipSuccessFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, membershipEnrollmentOutwardNavigatorProvider);
  }

  // Sets the superclass field first, then the view model factory, then the navigator. A provider
  // that throws stops the sequence, leaving the fields after it unset on the fragment.
  @Override
  public void injectMembers(MembershipSuccessFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMembershipEnrollmentOutwardNavigator(instance, membershipEnrollmentOutwardNavigatorProvider.get());
  }

  // Writes the fragment's own viewModelFactory field directly, so that field must be visible from
  // this package.
  @InjectedFieldSignature("com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipSuccessFragment.viewModelFactory")
  public static void injectViewModelFactory(MembershipSuccessFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Direct assignment of the navigator, stored as given, including null. Making the field private
  // would break this call.
  @InjectedFieldSignature("com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipSuccessFragment.membershipEnrollmentOutwardNavigator")
  public static void injectMembershipEnrollmentOutwardNavigator(MembershipSuccessFragment instance,
      MembershipEnrollmentOutwardNavigator membershipEnrollmentOutwardNavigator) {
    instance.membershipEnrollmentOutwardNavigator = membershipEnrollmentOutwardNavigator;
  }
}
