/*
 * Injects an AccountOnBoardingLastFragment. The constructor only stores one Provider for the
 * android injector and one for the view model factory. injectMembers later resolves both and
 * assigns them in order: the inherited BaseFragment part first, then the fragment's
 * viewModelFactory field.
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
public final class AccountOnBoardingLastFragment_MembersInjector implements MembersInjector<AccountOnBoardingLastFragment> {
  // get() on these fields is deferred to injectMembers, so building this injector resolves
  // nothing.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AccountOnBoardingLastFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountOnBoardingLastFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AccountOnBoardingLastFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountOnBoardingLastFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Whatever viewModelFactoryProvider returns, including null, is written unchanged, since no
    // check is made here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation carries the target field's fully qualified name as a string, so renaming the
  // field leaves that string out of step unless it is changed too.
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.AccountOnBoardingLastFragment.viewModelFactory")
  public static void injectViewModelFactory(AccountOnBoardingLastFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
