/*
 * Builds and fills the Dagger-injected fields of an RxTrackerStatusFragment from three providers:
 * the Android injector, the ViewModel factory and the pharmacy navigation helper. The constructor
 * only stores the providers. Each injectMembers call asks every provider for a value and assigns
 * the values in a fixed order. The Android injector goes through BaseFragment_MembersInjector's
 * static helper, and the other two go through the static setters here, which write the fragment's
 * fields directly.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status;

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
public final class RxTrackerStatusFragment_MembersInjector implements MembersInjector<RxTrackerStatusFragment> {
  /**
   * None of the three providers is resolved until injectMembers runs, so creating this injector
   * never builds a dependency.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider;

  public RxTrackerStatusFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pharmacyNavigatorProvider = pharmacyNavigatorProvider;
  }

  public static MembersInjector<RxTrackerStatusFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    return new RxTrackerStatusFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, pharmacyNavigatorProvider);
  }

  @Override
  public void injectMembers(RxTrackerStatusFragment instance) {
    // The base-class field is set before the fragment's own fields, so the inherited part of the
    // fragment is filled first.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPharmacyNavigator(instance, pharmacyNavigatorProvider.get());
  }

  /**
   * Static so a component can set this one field without an injector instance; the annotation
   * records which fragment field the method writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusFragment.viewModelFactory")
  public static void injectViewModelFactory(RxTrackerStatusFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment, so the fragment field has to stay visible to this package and must
    // not be private.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusFragment.pharmacyNavigator")
  public static void injectPharmacyNavigator(RxTrackerStatusFragment instance,
      PharmacyNavigationHelper pharmacyNavigator) {
    // Overwrites any value already held; calling injection twice just replaces the navigator.
    instance.pharmacyNavigator = pharmacyNavigator;
  }
}
