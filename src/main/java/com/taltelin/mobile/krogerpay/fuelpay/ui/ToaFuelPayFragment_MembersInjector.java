/*
 * Injects ToaFuelPayFragment. injectMembers sets the inherited Android injector through
 * BaseFragment_MembersInjector, then stores a ViewModelProvider.Factory in the fragment's
 * viewModelFactory field.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui;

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
public final class ToaFuelPayFragment_MembersInjector implements MembersInjector<ToaFuelPayFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // The provider is asked once per injectMembers call, so each fragment instance gets whatever the
  // graph binds for ViewModelProvider.Factory at that time.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ToaFuelPayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ToaFuelPayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ToaFuelPayFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ToaFuelPayFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // This assigns instance.viewModelFactory directly, so the field must stay non-private. Renaming
  // the field also requires updating the signature string in this annotation.
  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.ToaFuelPayFragment.viewModelFactory")
  public static void injectViewModelFactory(ToaFuelPayFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
