/*
 * Fills the injected fields of a LoginAddEditCardFragment. injectMembers takes one value from each
 * of two providers and writes them into the fragment: first the Android injector, through the
 * base-fragment injector, then the view-model factory, directly. The static create and
 * injectViewModelFactory methods let a Dagger component build this injector, or set the single
 * field, without holding an instance.
 */
package com.taltelin.mobile.wallet.ui.addeditcard;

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
public final class LoginAddEditCardFragment_MembersInjector implements MembersInjector<LoginAddEditCardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginAddEditCardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginAddEditCardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginAddEditCardFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginAddEditCardFragment instance) {
    // The inherited field is set through BaseFragment_MembersInjector, so injection of the
    // superclass stays in one place. Each get() may return a new or a shared object, depending on
    // how the provider is bound.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.wallet.ui.addeditcard.LoginAddEditCardFragment.viewModelFactory")
  public static void injectViewModelFactory(LoginAddEditCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This writes the field directly, so viewModelFactory must not be private and must be visible
    // within this package. The annotation records which field this method fills.
    instance.viewModelFactory = viewModelFactory;
  }
}
