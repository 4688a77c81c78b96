/*
 * Fills the injectable fields of an AutoRefillEnrollmentFragment from two providers. injectMembers
 * takes one value from each provider and writes them in a fixed order: first the Android injector,
 * through the base fragment's injector helper, then the view-model factory into the fragment's own
 * field. Providers are read at injection time, not at construction, so each injection gets
 * whatever the providers return at that moment.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AutoRefillEnrollmentFragment_MembersInjector implements MembersInjector<AutoRefillEnrollmentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AutoRefillEnrollmentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AutoRefillEnrollmentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AutoRefillEnrollmentFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AutoRefillEnrollmentFragment instance) {
    // The inherited base-fragment field is written before the subclass field, so the superclass
    // part of the fragment is filled first.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.autorefill.ui.enrollment.AutoRefillEnrollmentFragment.viewModelFactory")
  public static void injectViewModelFactory(AutoRefillEnrollmentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so viewModelFactory must stay non-private and visible from this
    // package for this class to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
