/*
 * Fills three injectable fields of a B2CAuthenticationLoadingFragment: the base-fragment Android
 * injector, a navigator and a view-model factory. Providers arrive once through the constructor or
 * create. Each injectMembers call reads them afresh and assigns the results in that order.
 */
package com.taltelin.mobile.authentication.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.authentication.action.AuthNavigator;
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
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class B2CAuthenticationLoadingFragment_MembersInjector implements MembersInjector<B2CAuthenticationLoadingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthNavigator> navigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Only stores the providers; none is called here, so nothing is built until injection.
  public B2CAuthenticationLoadingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthNavigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<B2CAuthenticationLoadingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthNavigator> navigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new B2CAuthenticationLoadingFragment_MembersInjector(androidInjectorProvider, navigatorProvider, viewModelFactoryProvider);
  }

  // The base fragment's injector is set before the fragment's own two fields. Each provider is
  // read once per call, and its result, null included, is assigned without a check.
  @Override
  public void injectMembers(B2CAuthenticationLoadingFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly, so navigator must stay reachable from this package under the name
  // given in the annotation string.
  @InjectedFieldSignature("com.taltelin.mobile.authentication.ui.B2CAuthenticationLoadingFragment.navigator")
  public static void injectNavigator(B2CAuthenticationLoadingFragment instance,
      AuthNavigator navigator) {
    instance.navigator = navigator;
  }

  // Same direct write as above; this is the last field set, so the fragment has every injected
  // value only after this returns.
  @InjectedFieldSignature("com.taltelin.mobile.authentication.ui.B2CAuthenticationLoadingFragment.viewModelFactory")
  public static void injectViewModelFactory(B2CAuthenticationLoadingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
