/*
 * Fills the injectable fields of a HomePharmacyFragment after it has been constructed. The create
 * method stores a provider for the Android injector and one for the ViewModel factory. Each
 * injectMembers call then reads both providers and writes the base-class field through
 * BaseFragment_MembersInjector before the fragment's own viewModelFactory field.
 */
package com.taltelin.mobile.pharmacy.impl.home.widget.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePharmacyFragment_MembersInjector implements MembersInjector<HomePharmacyFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomePharmacyFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomePharmacyFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomePharmacyFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomePharmacyFragment instance) {
    // The inherited Android injector field is set through the base class's injector, so this class
    // only handles the field HomePharmacyFragment declares itself.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the base-class step, so by the time the fragment's own field is written, every
    // injected field above it in the hierarchy is already set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.home.widget.ui.HomePharmacyFragment.viewModelFactory")
  public static void injectViewModelFactory(HomePharmacyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct assignment, so viewModelFactory cannot be private. Being static, this method can
    // also be reused by the injectors of subclasses.
    instance.viewModelFactory = viewModelFactory;
  }
}
