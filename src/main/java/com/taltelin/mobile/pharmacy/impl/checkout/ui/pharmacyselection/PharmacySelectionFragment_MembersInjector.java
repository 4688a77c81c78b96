/*
 * Injects the fields of PharmacySelectionFragment. injectMembers first passes an android injector
 * to the base fragment's injector, then assigns the fragment's own viewModelFactory, resolving
 * each provider at injection time. Unlike the checkout activity injector, only these two values
 * are set.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.pharmacyselection;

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
public final class PharmacySelectionFragment_MembersInjector implements MembersInjector<PharmacySelectionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PharmacySelectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Wraps the two providers without resolving them; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<PharmacySelectionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PharmacySelectionFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PharmacySelectionFragment instance) {
    // The base-fragment helper sets the androidInjector field, so that field is assigned through
    // its injector rather than here.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field write, so the field must be reachable from this package; the annotation names the
   * exact field this method targets.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.checkout.ui.pharmacyselection.PharmacySelectionFragment.viewModelFactory")
  public static void injectViewModelFactory(PharmacySelectionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
