/*
 * Fills a FeatureAlertFragment's injected fields from two providers given at construction.
 * injectMembers() first passes the Android injector to BaseFragment's static injector and then
 * sets viewModelFactory. Each provider is asked for a value on every call, so whether fragments
 * share an instance depends on the provider. The static methods let other injectors set one field
 * at a time.
 */
package com.taltelin.mobile.alerts.feature.view;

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
public final class FeatureAlertFragment_MembersInjector implements MembersInjector<FeatureAlertFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FeatureAlertFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FeatureAlertFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FeatureAlertFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FeatureAlertFragment instance) {
    // The base class field is set first, before this class's own field.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The signature string names the exact field this static setter writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.alerts.feature.view.FeatureAlertFragment.viewModelFactory")
  public static void injectViewModelFactory(FeatureAlertFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must be visible from this package rather
    // than private.
    instance.viewModelFactory = viewModelFactory;
  }
}
