/*
 * Supplies the two injected dependencies of an AccountOnBoardingInitialFragment. Both Providers
 * are kept from construction, and every injectMembers call reads each of them once. The android
 * injector goes through the shared BaseFragment_MembersInjector helper, and then the view model
 * factory lands in the fragment's viewModelFactory field.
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
public final class AccountOnBoardingInitialFragment_MembersInjector implements MembersInjector<AccountOnBoardingInitialFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountOnBoardingInitialFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static factory equivalent to the constructor, returning the result as the MembersInjector
  // interface type.
  public static MembersInjector<AccountOnBoardingInitialFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountOnBoardingInitialFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountOnBoardingInitialFragment instance) {
    // Base-class injection runs first, so the inherited field is populated before the subclass
    // field below.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Being static, this can set the field without an injector instance, and the direct assignment
  // means the field is at least package-visible.
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.AccountOnBoardingInitialFragment.viewModelFactory")
  public static void injectViewModelFactory(AccountOnBoardingInitialFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
