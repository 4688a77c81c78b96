/*
 * Dagger members injector that fills the injected fields of an already constructed
 * PatientProfileFragment. It holds one provider per field, and each injectMembers call pulls a
 * value from every provider and writes it. The base-class Android injector is written first,
 * through BaseFragment_MembersInjector, and then this fragment's view model factory and pharmacy
 * navigator. The static per-field methods can set a single field without an injector instance, the
 * same way this class reuses the base-class method.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.profile;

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
public final class PatientProfileFragment_MembersInjector implements MembersInjector<PatientProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider;

  /**
   * Only stores the providers, so no dependency is created until injectMembers runs.
   */
  public PatientProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pharmacyNavigatorProvider = pharmacyNavigatorProvider;
  }

  public static MembersInjector<PatientProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    return new PatientProfileFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, pharmacyNavigatorProvider);
  }

  @Override
  public void injectMembers(PatientProfileFragment instance) {
    // The inherited field is set before the subclass fields. get() runs on every injection, so
    // whether two fragments share an instance depends on how each binding is scoped.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPharmacyNavigator(instance, pharmacyNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.patientprofile.ui.profile.PatientProfileFragment.viewModelFactory")
  public static void injectViewModelFactory(PatientProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so PatientProfileFragment.viewModelFactory must not be private
    // and must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.patientprofile.ui.profile.PatientProfileFragment.pharmacyNavigator")
  public static void injectPharmacyNavigator(PatientProfileFragment instance,
      PharmacyNavigationHelper pharmacyNavigator) {
    // Like the view model factory, pharmacyNavigator is written as a plain field, so it must not
    // be private either.
    instance.pharmacyNavigator = pharmacyNavigator;
  }
}
