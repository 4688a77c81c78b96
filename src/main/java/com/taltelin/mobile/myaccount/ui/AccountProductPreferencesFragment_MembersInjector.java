/*
 * Sets the injected fields of an AccountProductPreferencesFragment. Two Providers are captured at
 * construction and read only when injectMembers runs, once each per call. The android injector is
 * handed to BaseFragment_MembersInjector for the inherited field, and after that the view model
 * factory is assigned to the fragment's own viewModelFactory field.
 */
package com.taltelin.mobile.myaccount.ui;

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
    "rawtypes",
    "earlyinit"
})
public final class AccountProductPreferencesFragment_MembersInjector implements MembersInjector<AccountProductPreferencesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // The factory is fetched from this provider on every injection, not cached in this injector.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountProductPreferencesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountProductPreferencesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountProductPreferencesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountProductPreferencesFragment instance) {
    // The base helper is called before the subclass field is written, which matches the
    // superclass-first order of injection.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The direct field write needs the field to be non-private within this package, and the
  // annotation string names exactly that field.
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.AccountProductPreferencesFragment.viewModelFactory")
  public static void injectViewModelFactory(AccountProductPreferencesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
