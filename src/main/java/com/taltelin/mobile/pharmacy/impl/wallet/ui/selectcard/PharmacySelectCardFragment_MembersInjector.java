/*
 * Fills the injected fields of a PharmacySelectCardFragment: first the base fragment's android
 * injector, then the fragment's own view model factory and navigation helper. Each of the three
 * providers is read once per injectMembers call. Each write goes through a static helper that
 * other injectors can reuse.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacySelectCardFragment_MembersInjector implements MembersInjector<PharmacySelectCardFragment> {
  // Stored as providers, so nothing is resolved until a fragment is injected.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider;

  public PharmacySelectCardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pharmacyNavigatorProvider = pharmacyNavigatorProvider;
  }

  public static MembersInjector<PharmacySelectCardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    return new PharmacySelectCardFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, pharmacyNavigatorProvider);
  }

  // The base-class field is set first, as in the activity injector, and the two fragment fields
  // follow in the order their providers are declared.
  @Override
  public void injectMembers(PharmacySelectCardFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPharmacyNavigator(instance, pharmacyNavigatorProvider.get());
  }

  // Writes straight into the fragment's field, so that field cannot be private; the annotation
  // records which field is set.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard.PharmacySelectCardFragment.viewModelFactory")
  public static void injectViewModelFactory(PharmacySelectCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // The field is named pharmacyNavigator although its type is PharmacyNavigationHelper. The
  // annotation string must match the field name, not the type.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard.PharmacySelectCardFragment.pharmacyNavigator")
  public static void injectPharmacyNavigator(PharmacySelectCardFragment instance,
      PharmacyNavigationHelper pharmacyNavigator) {
    instance.pharmacyNavigator = pharmacyNavigator;
  }
}
