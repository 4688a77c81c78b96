/*
 * Injects PrescriptionRefillDetailsFragment with the Android injector, through the base fragment
 * injector, and with its own viewModelFactory field, through the static helper here. The two
 * providers are captured when the injector is built and are read only inside injectMembers.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.refilldetails;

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
public final class PrescriptionRefillDetailsFragment_MembersInjector implements MembersInjector<PrescriptionRefillDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PrescriptionRefillDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Does the same as calling the constructor, but returns the result typed as MembersInjector.
   */
  public static MembersInjector<PrescriptionRefillDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PrescriptionRefillDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Each call draws a new value from both providers and sets the inherited injector field before
   * the view model factory.
   */
  @Override
  public void injectMembers(PrescriptionRefillDetailsFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment requires viewModelFactory to be accessible from this package. The
   * annotation carries the field's fully qualified name, and a null argument is simply stored.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.refilldetails.PrescriptionRefillDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(PrescriptionRefillDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
