/*
 * Fills the injectable fields of a MembershipFeedbackFragment from two providers. injectMembers
 * resolves both providers on every call and hands the values to two static setters: one owned by
 * BaseFragment_MembersInjector for the inherited android injector field, and one here for the view
 * model factory field. A caller that needs only one field can use that static setter alone.
 */
package com.taltelin.mobile.membership.enrollment.ui.management;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class MembershipFeedbackFragment_MembersInjector implements MembersInjector<MembershipFeedbackFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MembershipFeedbackFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MembershipFeedbackFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MembershipFeedbackFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MembershipFeedbackFragment instance) {
    // The inherited field is set before the fragment's own field. Each get() runs at injection
    // time, so the provider's binding decides whether the fragment shares its instance with other
    // objects.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.membership.enrollment.ui.management.MembershipFeedbackFragment.viewModelFactory")
  public static void injectViewModelFactory(MembershipFeedbackFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
