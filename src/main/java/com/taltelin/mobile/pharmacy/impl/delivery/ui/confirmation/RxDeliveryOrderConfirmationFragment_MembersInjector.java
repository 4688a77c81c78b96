/*
 * Completes an RxDeliveryOrderConfirmationFragment by writing three injected fields on it.
 * injectMembers first sets the Android injector through the base fragment's injector. It then sets
 * the fragment's own view model factory and navigation helper fields, each taken from its provider
 * on that call. The static inject methods let other injectors set the same fields one at a time.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.confirmation;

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
public final class RxDeliveryOrderConfirmationFragment_MembersInjector implements MembersInjector<RxDeliveryOrderConfirmationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the PharmacyNavigationHelper that ends up in the fragment's pharmacyNavigator field;
   * the provider name differs from the field name but both refer to the same dependency.
   */
  private final Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider;

  public RxDeliveryOrderConfirmationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pharmacyNavigatorProvider = pharmacyNavigatorProvider;
  }

  public static MembersInjector<RxDeliveryOrderConfirmationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    return new RxDeliveryOrderConfirmationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, pharmacyNavigatorProvider);
  }

  @Override
  public void injectMembers(RxDeliveryOrderConfirmationFragment instance) {
    // The base fragment's field is set before the fragment's own fields, following the class
    // hierarchy.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPharmacyNavigator(instance, pharmacyNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.delivery.ui.confirmation.RxDeliveryOrderConfirmationFragment.viewModelFactory")
  public static void injectViewModelFactory(RxDeliveryOrderConfirmationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so viewModelFactory in the fragment cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.delivery.ui.confirmation.RxDeliveryOrderConfirmationFragment.pharmacyNavigator")
  public static void injectPharmacyNavigator(RxDeliveryOrderConfirmationFragment instance,
      PharmacyNavigationHelper pharmacyNavigator) {
    // Follows the same pattern as injectViewModelFactory: the fragment's pharmacyNavigator field
    // must be reachable from this package.
    instance.pharmacyNavigator = pharmacyNavigator;
  }
}
