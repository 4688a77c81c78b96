/*
 * Fills the injectable fields of a PromosFragment. The constructor or create stores two providers,
 * and each injectMembers call reads both of them. It hands the DispatchingAndroidInjector to
 * BaseFragment_MembersInjector and writes the ViewModelProvider.Factory through the static
 * injectViewModelFactory.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.promos;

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
public final class PromosFragment_MembersInjector implements MembersInjector<PromosFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PromosFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PromosFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PromosFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PromosFragment instance) {
    // The base-class field is set before the fragment's own field. Both providers are asked again
    // on every call, so injecting the same fragment twice stores whatever they return the second
    // time.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.promos.PromosFragment.viewModelFactory")
  public static void injectViewModelFactory(PromosFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so PromosFragment.viewModelFactory must not be private to this
    // package. A null factory is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
