/*
 * Fills a PharmacyMenuFragment's three injectable fields from providers held since construction.
 * Each injectMembers call resolves every provider once and writes the inherited android injector
 * through BaseFragment_MembersInjector. It then writes the fragment's viewModelFactory and
 * pharmacyNavigator fields via the static helpers below. The wiring matches
 * NewPharmacyMenuFragment's injector apart from the navigation field's name.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PharmacyMenuFragment_MembersInjector implements MembersInjector<PharmacyMenuFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider;

  public PharmacyMenuFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pharmacyNavigatorProvider = pharmacyNavigatorProvider;
  }

  public static MembersInjector<PharmacyMenuFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    return new PharmacyMenuFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, pharmacyNavigatorProvider);
  }

  @Override
  public void injectMembers(PharmacyMenuFragment instance) {
    // The base injector runs first, so the inherited field is set before the fragment's own.
    // Because values come from get() at this point, a provider that throws leaves every later
    // field unset.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPharmacyNavigator(instance, pharmacyNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuFragment.viewModelFactory")
  public static void injectViewModelFactory(PharmacyMenuFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuFragment.pharmacyNavigator")
  public static void injectPharmacyNavigator(PharmacyMenuFragment instance,
      PharmacyNavigationHelper pharmacyNavigator) {
    // Plain field assignment: a null value is stored unchanged, and calling the helper again
    // overwrites the previous navigator.
    instance.pharmacyNavigator = pharmacyNavigator;
  }
}
