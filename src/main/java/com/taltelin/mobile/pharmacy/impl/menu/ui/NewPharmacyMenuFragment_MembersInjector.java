/*
 * Populates a NewPharmacyMenuFragment's injectable fields from three providers. injectMembers
 * draws one value from each provider per call and writes it into the fragment. The inherited
 * android injector goes through BaseFragment_MembersInjector, then the viewModelFactory and
 * pharmacyNavigationHelper fields go through this class's static helpers. Those helpers assign a
 * given value with no provider involved, so a caller already holding the dependencies can use them
 * directly.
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
public final class NewPharmacyMenuFragment_MembersInjector implements MembersInjector<NewPharmacyMenuFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PharmacyNavigationHelper> pharmacyNavigationHelperProvider;

  public NewPharmacyMenuFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigationHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pharmacyNavigationHelperProvider = pharmacyNavigationHelperProvider;
  }

  public static MembersInjector<NewPharmacyMenuFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigationHelperProvider) {
    return new NewPharmacyMenuFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, pharmacyNavigationHelperProvider);
  }

  @Override
  public void injectMembers(NewPharmacyMenuFragment instance) {
    // The superclass field is set first, then the fragment's own fields in order. Every provider
    // is queried on each injection, so injecting the same fragment twice replaces all three
    // fields.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPharmacyNavigationHelper(instance, pharmacyNavigationHelperProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.menu.ui.NewPharmacyMenuFragment.viewModelFactory")
  public static void injectViewModelFactory(NewPharmacyMenuFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.menu.ui.NewPharmacyMenuFragment.pharmacyNavigationHelper")
  public static void injectPharmacyNavigationHelper(NewPharmacyMenuFragment instance,
      PharmacyNavigationHelper pharmacyNavigationHelper) {
    // Direct assignment requires the fragment field to be accessible from this package, so it
    // cannot be private. A null argument is stored as is.
    instance.pharmacyNavigationHelper = pharmacyNavigationHelper;
  }
}
