/*
 * Fills the injectable fields of a CheckoutPriceChangeFragment from three providers held since
 * construction. injectMembers takes one value from each provider per call and hands it to a field
 * setter. The Android injector goes through the base fragment's injector. The view model factory
 * and the adapter go through the two static setters here. The static setters write the fields
 * directly, so those fields on the fragment must stay visible within this package.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.pricechange;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.adapter.CheckoutPriceChangeAdapter;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutPriceChangeFragment_MembersInjector implements MembersInjector<CheckoutPriceChangeFragment> {
  /**
   * Supplies the base fragment's Android injector and is read only from injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CheckoutPriceChangeAdapter> adapterProvider;

  public CheckoutPriceChangeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CheckoutPriceChangeAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CheckoutPriceChangeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CheckoutPriceChangeAdapter> adapterProvider) {
    return new CheckoutPriceChangeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CheckoutPriceChangeFragment instance) {
    // The base-class field is set first, then this class's two fields. Each provider is asked once
    // per injectMembers call, so injecting the same fragment twice asks every provider again.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The annotation string records the fragment field this setter writes, so it has to name the
   * same field as the assignment below.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.CheckoutPriceChangeFragment.viewModelFactory")
  public static void injectViewModelFactory(CheckoutPriceChangeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.CheckoutPriceChangeFragment.adapter")
  public static void injectAdapter(CheckoutPriceChangeFragment instance,
      CheckoutPriceChangeAdapter adapter) {
    instance.adapter = adapter;
  }
}
