/*
 * Injects the dependencies of a WebViewBioMetricSignInFragment. Construction keeps two Providers
 * without resolving them. Each injectMembers call then gets the android injector and passes it to
 * BaseFragment_MembersInjector, and after that gets the view model factory and assigns it to the
 * fragment's viewModelFactory field, so the superclass field is filled first.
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
public final class WebViewBioMetricSignInFragment_MembersInjector implements MembersInjector<WebViewBioMetricSignInFragment> {
  // Held unresolved, and get() is called once for each injectMembers invocation.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WebViewBioMetricSignInFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WebViewBioMetricSignInFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WebViewBioMetricSignInFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WebViewBioMetricSignInFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The subclass field is written last, after the inherited android injector field has been
    // handled.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The assignment reaches the field directly, so it must be visible to this package, and the
  // annotation records its full name as text.
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.WebViewBioMetricSignInFragment.viewModelFactory")
  public static void injectViewModelFactory(WebViewBioMetricSignInFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
