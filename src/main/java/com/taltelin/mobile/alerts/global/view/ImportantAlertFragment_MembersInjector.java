/*
 * Injects an ImportantAlertFragment's fields from two providers, following the same pattern as the
 * activity injector. injectMembers hands the Android injector to BaseFragment_MembersInjector for
 * the superclass field and then assigns viewModelFactory. Each call reads both providers again, so
 * repeated injection may store different objects if the bindings are unscoped.
 */
package com.taltelin.mobile.alerts.global.view;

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
public final class ImportantAlertFragment_MembersInjector implements MembersInjector<ImportantAlertFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ImportantAlertFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns a new injector on each call; no instance is shared between callers.
   */
  public static MembersInjector<ImportantAlertFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ImportantAlertFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ImportantAlertFragment instance) {
    // The base fragment's field is set before the subclass field, and a failure from either
    // provider leaves the fragment partly injected.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.alerts.global.view.ImportantAlertFragment.viewModelFactory")
  public static void injectViewModelFactory(ImportantAlertFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field without checks; a null factory is stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
