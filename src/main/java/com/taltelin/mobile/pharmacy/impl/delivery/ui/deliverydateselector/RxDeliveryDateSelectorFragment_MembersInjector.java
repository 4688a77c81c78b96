/*
 * Fills the injectable fields of a delivery date selector fragment from two providers:
 * injectMembers first hands the inherited android injector to BaseFragment_MembersInjector, then
 * writes the view model factory field directly. The providers are only stored at construction and
 * are asked for values on each injectMembers call, so nothing is resolved before a fragment
 * instance is passed in.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.deliverydateselector;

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
public final class RxDeliveryDateSelectorFragment_MembersInjector implements MembersInjector<RxDeliveryDateSelectorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RxDeliveryDateSelectorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RxDeliveryDateSelectorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RxDeliveryDateSelectorFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RxDeliveryDateSelectorFragment instance) {
    // Base-class fields are set before this class's own field, and each call asks both providers
    // for a value anew.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.delivery.ui.deliverydateselector.RxDeliveryDateSelectorFragment.viewModelFactory")
  public static void injectViewModelFactory(RxDeliveryDateSelectorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment needs the field to be reachable from this package; it overwrites any
    // earlier value, even with null, since nothing checks the argument.
    instance.viewModelFactory = viewModelFactory;
  }
}
