/*
 * Fills the three injectable fields of a PharmacyReviewOrderFragment. The constructor keeps one
 * provider per field. injectMembers resolves each provider once and hands the value to a setter,
 * in this order: the inherited android injector through BaseFragment_MembersInjector, then
 * viewModelFactory, then pharmacyNavigator. The two static setters take the fragment as a
 * parameter and touch no state of this injector, so each one can be called alone to set a single
 * field.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder;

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
public final class PharmacyReviewOrderFragment_MembersInjector implements MembersInjector<PharmacyReviewOrderFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Source of the PharmacyNavigationHelper that is written into the fragment's pharmacyNavigator
   * field.
   */
  private final Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider;

  public PharmacyReviewOrderFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pharmacyNavigatorProvider = pharmacyNavigatorProvider;
  }

  public static MembersInjector<PharmacyReviewOrderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    return new PharmacyReviewOrderFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, pharmacyNavigatorProvider);
  }

  @Override
  public void injectMembers(PharmacyReviewOrderFragment instance) {
    // The base-class field is set before the subclass fields. The calls run one after another, so
    // a provider that throws leaves every later field unset.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPharmacyNavigator(instance, pharmacyNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.PharmacyReviewOrderFragment.viewModelFactory")
  public static void injectViewModelFactory(PharmacyReviewOrderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so the viewModelFactory field must not be private.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The annotation's string names the exact field that this setter writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.PharmacyReviewOrderFragment.pharmacyNavigator")
  public static void injectPharmacyNavigator(PharmacyReviewOrderFragment instance,
      PharmacyNavigationHelper pharmacyNavigator) {
    // This is a direct write as well, so pharmacyNavigator must also be visible from this package.
    instance.pharmacyNavigator = pharmacyNavigator;
  }
}
