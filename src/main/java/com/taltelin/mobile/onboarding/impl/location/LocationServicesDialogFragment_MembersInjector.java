/*
 * Fills the injected fields of an already constructed LocationServicesDialogFragment.
 * injectMembers reads one value from each of its two providers. It sets the Android injector
 * through the base dialog fragment's injector, then sets the view-model factory through
 * injectViewModelFactory. The providers are read on every call, so injecting the same fragment
 * again may assign different objects.
 */
package com.taltelin.mobile.onboarding.impl.location;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocationServicesDialogFragment_MembersInjector implements MembersInjector<LocationServicesDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LocationServicesDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LocationServicesDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LocationServicesDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LocationServicesDialogFragment instance) {
    // The androidInjector field is set by the base class's injector, so this class never assigns
    // it itself.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.onboarding.impl.location.LocationServicesDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(LocationServicesDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The assignment is direct, so viewModelFactory must not be private in
    // LocationServicesDialogFragment. The field stays null until injectMembers or this method
    // runs.
    instance.viewModelFactory = viewModelFactory;
  }
}
