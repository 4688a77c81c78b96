/*
 * Populates a MyPushPreferencesFragment with its two dependencies. The injector holds a Provider
 * for each, and injectMembers calls get() on both during every call. It routes the android
 * injector through BaseFragment_MembersInjector and then stores the view model factory in the
 * fragment's viewModelFactory field, in that order.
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
public final class MyPushPreferencesFragment_MembersInjector implements MembersInjector<MyPushPreferencesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyPushPreferencesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Returns a new injector around the same two providers, just as calling the constructor would.
  public static MembersInjector<MyPushPreferencesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyPushPreferencesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyPushPreferencesFragment instance) {
    // Nothing is resolved before this point, so a provider that fails to produce a value fails
    // here, during injection.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static, so the field can be set from outside an injector instance, and the assignment
  // overwrites any earlier value.
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyPushPreferencesFragment.viewModelFactory")
  public static void injectViewModelFactory(MyPushPreferencesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
