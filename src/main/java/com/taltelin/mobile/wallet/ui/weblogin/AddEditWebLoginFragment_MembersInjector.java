/*
 * Injects an AddEditWebLoginFragment. injectMembers takes the Android injector and a
 * ViewModelProvider.Factory from its two providers and stores them on the fragment: the first
 * through the base-fragment injector, for the inherited field, and the second through
 * injectViewModelFactory. Both providers are fixed at construction, and create is the static entry
 * point a component uses to obtain this injector.
 */
package com.taltelin.mobile.wallet.ui.weblogin;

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
public final class AddEditWebLoginFragment_MembersInjector implements MembersInjector<AddEditWebLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddEditWebLoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddEditWebLoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddEditWebLoginFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddEditWebLoginFragment instance) {
    // The inherited field is filled before the fragment's own field, so the superclass part of the
    // object is complete first.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.wallet.ui.weblogin.AddEditWebLoginFragment.viewModelFactory")
  public static void injectViewModelFactory(AddEditWebLoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain assignment with no null check. The annotation names the field this method writes.
    instance.viewModelFactory = viewModelFactory;
  }
}
