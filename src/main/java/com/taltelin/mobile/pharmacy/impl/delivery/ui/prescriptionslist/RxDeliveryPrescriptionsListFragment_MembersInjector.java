/*
 * Injects a prescriptions list fragment: injectMembers delegates the inherited android injector
 * field to BaseFragment_MembersInjector, then sets this fragment's view model factory field. The
 * two providers are held from construction and dereferenced only when injectMembers runs, once
 * each per call.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.prescriptionslist;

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
public final class RxDeliveryPrescriptionsListFragment_MembersInjector implements MembersInjector<RxDeliveryPrescriptionsListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores providers without calling them, so building the injector does not trigger any provider.
   */
  public RxDeliveryPrescriptionsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RxDeliveryPrescriptionsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RxDeliveryPrescriptionsListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RxDeliveryPrescriptionsListFragment instance) {
    // The base-class injector is written before the view model factory; both values come from
    // provider calls made during this method.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.delivery.ui.prescriptionslist.RxDeliveryPrescriptionsListFragment.viewModelFactory")
  public static void injectViewModelFactory(RxDeliveryPrescriptionsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites the field unconditionally; the annotation above records the fully qualified name
    // of the field being set.
    instance.viewModelFactory = viewModelFactory;
  }
}
