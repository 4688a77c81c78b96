/*
 * Fills the two injectable fields of a PickupPharmacyDetailsFragment after construction.
 * injectMembers reads each stored provider once per call and sets the Android injector held by the
 * base fragment before the view-model factory declared on this fragment. The static
 * injectViewModelFactory writes only that second field, which lets other code set it on its own.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails;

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
public final class PickupPharmacyDetailsFragment_MembersInjector implements MembersInjector<PickupPharmacyDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PickupPharmacyDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PickupPharmacyDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PickupPharmacyDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PickupPharmacyDetailsFragment instance) {
    // The base fragment's field is set through its own injector helper, the same call the other
    // fragment injectors here make, so any change to how that base field is filled stays in one
    // place.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails.PickupPharmacyDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(PickupPharmacyDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
