/*
 * Fills the injectable fields of a PharmacyLoginEntryFragment from three providers given at
 * construction. Each injectMembers call takes one value from each provider. It hands the
 * dispatching Android injector to the shared base-fragment injector, then writes the view model
 * factory and the navigation helper through the two static setters. Callers that already hold
 * those values can call the static setters directly, without building an injector.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.entry;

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
public final class PharmacyLoginEntryFragment_MembersInjector implements MembersInjector<PharmacyLoginEntryFragment> {
  /**
   * The providers are stored unresolved, so no dependency is obtained until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider;

  public PharmacyLoginEntryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pharmacyNavigatorProvider = pharmacyNavigatorProvider;
  }

  public static MembersInjector<PharmacyLoginEntryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    return new PharmacyLoginEntryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, pharmacyNavigatorProvider);
  }

  @Override
  public void injectMembers(PharmacyLoginEntryFragment instance) {
    // The base-class field is set before this class's own fields, and every get() happens at
    // injection time, once for each fragment injected.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPharmacyNavigator(instance, pharmacyNavigatorProvider.get());
  }

  /**
   * This setter assigns the field directly, so the fragment's viewModelFactory must be visible to
   * this package; the annotation records the full name of that field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.login.ui.entry.PharmacyLoginEntryFragment.viewModelFactory")
  public static void injectViewModelFactory(
      PharmacyLoginEntryFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the factory setter, this writes pharmacyNavigator straight into the fragment, so that
   * field also cannot be private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.login.ui.entry.PharmacyLoginEntryFragment.pharmacyNavigator")
  public static void injectPharmacyNavigator(
      PharmacyLoginEntryFragment instance, PharmacyNavigationHelper pharmacyNavigator) {
    instance.pharmacyNavigator = pharmacyNavigator;
  }
}
