/*
 * Sets the injected fields of a ShoppableWeeklyAdFragment: the base fragment's Android injector
 * first, then the fragment's own view model factory. The providers are kept and called afresh on
 * every injection, so the scope of each binding decides whether fragments share instances.
 */
package com.taltelin.mobile.circular.view;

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
public final class ShoppableWeeklyAdFragment_MembersInjector implements MembersInjector<ShoppableWeeklyAdFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Read once for each injectMembers call, not once when this injector is built.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShoppableWeeklyAdFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Wraps the two providers in a new injector without calling either provider yet.
   */
  public static MembersInjector<ShoppableWeeklyAdFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ShoppableWeeklyAdFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShoppableWeeklyAdFragment instance) {
    // Delegating to the base fragment's injector keeps the superclass field logic in one place.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.circular.view.ShoppableWeeklyAdFragment.viewModelFactory")
  public static void injectViewModelFactory(ShoppableWeeklyAdFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly; a private field here would not compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
