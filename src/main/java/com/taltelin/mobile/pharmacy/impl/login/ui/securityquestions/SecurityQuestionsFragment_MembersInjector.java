/*
 * Fills a SecurityQuestionsFragment's injectable fields using providers for the dispatching
 * Android injector and a view model factory. injectMembers fetches one value from each provider.
 * It passes the injector to the base fragment's injector and assigns the factory with the static
 * setter; create builds the same injector as the constructor does.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.securityquestions;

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
public final class SecurityQuestionsFragment_MembersInjector implements MembersInjector<SecurityQuestionsFragment> {
  /**
   * The dependencies are held as providers, so values are looked up for each injection rather than
   * when this injector is built.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SecurityQuestionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SecurityQuestionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SecurityQuestionsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionsFragment instance) {
    // The base fragment field comes first, then the subclass field, so both are set before
    // injectMembers returns.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is a direct field write: the fragment's viewModelFactory has to be reachable from this
   * package, and the annotation identifies it by its full name.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.login.ui.securityquestions.SecurityQuestionsFragment.viewModelFactory")
  public static void injectViewModelFactory(SecurityQuestionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
