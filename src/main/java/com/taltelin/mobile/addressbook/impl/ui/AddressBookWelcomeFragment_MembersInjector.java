/*
 * Injects AddressBookWelcomeFragment in two steps. The android injector goes through the shared
 * BaseFragment_MembersInjector helper, and the view-model factory is written straight into the
 * fragment's viewModelFactory field. Both values come from providers held since construction and
 * are requested afresh each time injectMembers runs.
 */
package com.taltelin.mobile.addressbook.impl.ui;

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
public final class AddressBookWelcomeFragment_MembersInjector implements MembersInjector<AddressBookWelcomeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddressBookWelcomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Equivalent to calling the constructor; no provider is touched here.
  public static MembersInjector<AddressBookWelcomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddressBookWelcomeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  // If the provider in the first step throws, viewModelFactory is left unset, since the second
  // step never runs.
  @Override
  public void injectMembers(AddressBookWelcomeFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Can be used on its own to set just this field; it does not check the value for null.
  @InjectedFieldSignature("com.taltelin.mobile.addressbook.impl.ui.AddressBookWelcomeFragment.viewModelFactory")
  public static void injectViewModelFactory(AddressBookWelcomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
