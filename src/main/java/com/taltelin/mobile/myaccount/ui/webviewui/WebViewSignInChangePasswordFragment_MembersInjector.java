/*
 * Fills the dependency fields of an existing WebViewSignInChangePasswordFragment from two
 * providers handed in at construction. Each injectMembers call reads both providers and sets the
 * android injector first, through the base-class injector, then the view model factory, through
 * the static setter at the bottom. The fragment is only filled here, never created.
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
public final class WebViewSignInChangePasswordFragment_MembersInjector implements MembersInjector<WebViewSignInChangePasswordFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WebViewSignInChangePasswordFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WebViewSignInChangePasswordFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WebViewSignInChangePasswordFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The fragment must already exist; calling this again reads both providers again and overwrites
   * both fields.
   */
  @Override
  public void injectMembers(WebViewSignInChangePasswordFragment instance) {
    // The base fragment's field is set before this class's own field, so the base part is filled
    // first.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation's string names the exact field this setter writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInChangePasswordFragment.viewModelFactory")
  public static void injectViewModelFactory(WebViewSignInChangePasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so the field cannot be private; a null argument is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
