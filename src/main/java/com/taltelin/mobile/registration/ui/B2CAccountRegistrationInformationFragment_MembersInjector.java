/*
 * Fills the injectable fields of B2CAccountRegistrationInformationFragment: first the android
 * injector declared on its base fragment, then its own viewModelFactory. The two providers are
 * stored once and queried on every injectMembers call, so whether instances are shared depends on
 * those providers. injectMembers must run before the fragment reads either field, or they stay
 * null.
 */
package com.taltelin.mobile.registration.ui;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class B2CAccountRegistrationInformationFragment_MembersInjector implements MembersInjector<B2CAccountRegistrationInformationFragment> {
  // Source of the DispatchingAndroidInjector handed to the base fragment's setter.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Source of the ViewModelProvider.Factory written into the fragment's viewModelFactory field.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public B2CAccountRegistrationInformationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static entry point that wraps the two providers in a new injector; it keeps no cache.
  public static MembersInjector<B2CAccountRegistrationInformationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new B2CAccountRegistrationInformationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(B2CAccountRegistrationInformationFragment instance) {
    // Base-class fields are written before the subclass field, following the class hierarchy from
    // top to bottom.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the field this setter writes. Direct assignment from this class requires
  // that field to be at least package-private.
  @InjectedFieldSignature("com.taltelin.mobile.registration.ui.B2CAccountRegistrationInformationFragment.viewModelFactory")
  public static void injectViewModelFactory(B2CAccountRegistrationInformationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
