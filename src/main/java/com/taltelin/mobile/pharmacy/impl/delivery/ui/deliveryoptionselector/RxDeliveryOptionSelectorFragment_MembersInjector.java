/*
 * Populates an option selector fragment's injected fields: injectMembers sets the inherited
 * android injector through BaseFragment_MembersInjector and then assigns the view model factory
 * field. Construction and create only keep the two providers, and values are fetched from them at
 * every injectMembers call.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.deliveryoptionselector;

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
public final class RxDeliveryOptionSelectorFragment_MembersInjector implements MembersInjector<RxDeliveryOptionSelectorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RxDeliveryOptionSelectorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static alternative to the constructor, returning the injector behind the MembersInjector
   * interface.
   */
  public static MembersInjector<RxDeliveryOptionSelectorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RxDeliveryOptionSelectorFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RxDeliveryOptionSelectorFragment instance) {
    // Inherited field first, own field second; calling injectMembers again on the same fragment
    // replaces both values with new provider results.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.delivery.ui.deliveryoptionselector.RxDeliveryOptionSelectorFragment.viewModelFactory")
  public static void injectViewModelFactory(RxDeliveryOptionSelectorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no null check, so the field must not be private for this same-package
    // class to reach it.
    instance.viewModelFactory = viewModelFactory;
  }
}
