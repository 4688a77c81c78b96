/*
 * Fills the injectable fields of VerifyEmailPostCreateAccountFragment: the android injector
 * defined on its base fragment, then its viewModelFactory. Both come from providers kept since
 * construction and read fresh on every injectMembers call. Until that call runs, the fragment's
 * fields remain null.
 */
package com.taltelin.mobile.registration.ui;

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
    "rawtypes"
})
public final class VerifyEmailPostCreateAccountFragment_MembersInjector implements MembersInjector<VerifyEmailPostCreateAccountFragment> {
  // Provider for the DispatchingAndroidInjector passed on to the base fragment's setter.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Provider for the ViewModelProvider.Factory that becomes the fragment's viewModelFactory.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VerifyEmailPostCreateAccountFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Returns a new injector over the given providers on every call; nothing is cached.
  public static MembersInjector<VerifyEmailPostCreateAccountFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VerifyEmailPostCreateAccountFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerifyEmailPostCreateAccountFragment instance) {
    // Base-fragment state is written first, then this fragment's own field, following the class
    // hierarchy.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field named in the annotation directly, so that field cannot be private.
  @InjectedFieldSignature("com.taltelin.mobile.registration.ui.VerifyEmailPostCreateAccountFragment.viewModelFactory")
  public static void injectViewModelFactory(VerifyEmailPostCreateAccountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
