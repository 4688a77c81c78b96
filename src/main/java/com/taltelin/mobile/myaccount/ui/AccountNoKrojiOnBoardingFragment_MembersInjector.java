/*
 * Fills the injectable fields of an AccountNoKrojiOnBoardingFragment for Dagger. Each
 * injectMembers call reads each stored Provider once, first passing the android injector to
 * BaseFragment_MembersInjector and then writing the view model factory into the fragment's own
 * field, so the base-class field is set before the subclass one.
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
public final class AccountNoKrojiOnBoardingFragment_MembersInjector implements MembersInjector<AccountNoKrojiOnBoardingFragment> {
  // The Providers are only stored here, and no dependency is resolved until injectMembers calls
  // get().
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountNoKrojiOnBoardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountNoKrojiOnBoardingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountNoKrojiOnBoardingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountNoKrojiOnBoardingFragment instance) {
    // The get() calls happen at injection time, so injecting the same fragment twice asks each
    // provider again.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The field is assigned directly, so viewModelFactory cannot be private, and the annotation
  // records that field's full name as a string.
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.AccountNoKrojiOnBoardingFragment.viewModelFactory")
  public static void injectViewModelFactory(AccountNoKrojiOnBoardingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
