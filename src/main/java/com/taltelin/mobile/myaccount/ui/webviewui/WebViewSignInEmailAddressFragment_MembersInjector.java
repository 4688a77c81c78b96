/*
 * Sets the two injected fields of a WebViewSignInEmailAddressFragment, using the same pattern as
 * the change-password injector. The constructor stores one provider per field. Each injectMembers
 * call then asks each provider for a value and writes it into the fragment. The base-class field
 * always comes before the view model factory.
 */
package com.taltelin.mobile.myaccount.ui.webviewui;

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
public final class WebViewSignInEmailAddressFragment_MembersInjector implements MembersInjector<WebViewSignInEmailAddressFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WebViewSignInEmailAddressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WebViewSignInEmailAddressFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WebViewSignInEmailAddressFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Calling this twice asks the providers twice and replaces both fields; nothing is cached
   * between calls.
   */
  @Override
  public void injectMembers(WebViewSignInEmailAddressFragment instance) {
    // The android injector belongs to the base fragment, so it is delegated to the base injector
    // rather than written here.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInEmailAddressFragment.viewModelFactory")
  public static void injectViewModelFactory(WebViewSignInEmailAddressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The assignment reaches the field from another class, which works only while the field is not
    // private; any earlier value is replaced.
    instance.viewModelFactory = viewModelFactory;
  }
}
