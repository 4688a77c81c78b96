/*
 * Fills a ShoppableWeeklyAdDetailFragment's injected fields. The Android injector goes through the
 * base fragment's injector, then the view model factory is written directly. Only providers are
 * stored, so one injector object can serve many fragment instances, and each call to injectMembers
 * reads both providers again.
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
public final class ShoppableWeeklyAdDetailFragment_MembersInjector implements MembersInjector<ShoppableWeeklyAdDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the ViewModelProvider.Factory that the fragment hands to the lifecycle library to
   * create its view models.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShoppableWeeklyAdDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShoppableWeeklyAdDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ShoppableWeeklyAdDetailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShoppableWeeklyAdDetailFragment instance) {
    // The base fragment's field is set first, then the subclass field.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.circular.view.ShoppableWeeklyAdDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(ShoppableWeeklyAdDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write; the fragment's viewModelFactory field must be visible from this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
