/*
 * Supplies AddressEntryFragment with its android injector and view-model factory. Both come from
 * providers stored at construction. injectMembers pulls one value from each per call, routing the
 * injector through BaseFragment_MembersInjector and assigning viewModelFactory itself.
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
public final class AddressEntryFragment_MembersInjector implements MembersInjector<AddressEntryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddressEntryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static factory that only wraps the two providers; nothing is resolved until injectMembers.
  public static MembersInjector<AddressEntryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddressEntryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  // Each call requests new values from both providers, so injecting the same fragment twice
  // overwrites both fields with whatever the providers return the second time.
  @Override
  public void injectMembers(AddressEntryFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field with no checks; the annotation identifies the field by its fully qualified
  // name, and the field must be reachable from this package.
  @InjectedFieldSignature("com.taltelin.mobile.addressbook.impl.ui.AddressEntryFragment.viewModelFactory")
  public static void injectViewModelFactory(AddressEntryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
