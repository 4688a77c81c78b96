/*
 * Supplies ProfileCompletionProductPreferenceFragment with its dependencies. Two Providers are
 * kept and read only when injectMembers runs. The Android injector goes to the base fragment
 * first, and the fragment's own view-model factory is assigned after it.
 */
package com.taltelin.mobile.profilecompletion.impl.view;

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
public final class ProfileCompletionProductPreferenceFragment_MembersInjector implements MembersInjector<ProfileCompletionProductPreferenceFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProfileCompletionProductPreferenceFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static factory that only holds on to the providers; no dependency is created when the injector
  // is made.
  public static MembersInjector<ProfileCompletionProductPreferenceFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProfileCompletionProductPreferenceFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  // get is called on both providers at every injection, so whether instances are shared between
  // fragments depends on binding scope. A null provider fails here with a NullPointerException.
  @Override
  public void injectMembers(ProfileCompletionProductPreferenceFragment instance) {
    // Superclass state is set first, since field injection fills inherited fields before the
    // subclass's own fields.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Because it assigns the field directly, viewModelFactory cannot be private. Being static, this
  // method can set it on any instance without an injector object.
  @InjectedFieldSignature("com.taltelin.mobile.profilecompletion.impl.view.ProfileCompletionProductPreferenceFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfileCompletionProductPreferenceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
