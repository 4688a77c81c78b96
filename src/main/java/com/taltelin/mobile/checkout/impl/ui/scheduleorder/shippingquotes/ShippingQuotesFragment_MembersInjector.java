/*
 * Fills the injectable fields of a ShippingQuotesFragment using three providers that are stored at
 * construction and only queried inside injectMembers. Each injectMembers call asks every provider
 * for a value; whether that value is shared or new is up to the provider. The base fragment's
 * Android injector field is set first through BaseFragment_MembersInjector, and then the
 * view-model factory and the address book entry point are written straight onto the fragment.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.addressbook.AddressBookEntryPoint;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShippingQuotesFragment_MembersInjector implements MembersInjector<ShippingQuotesFragment> {
  // Providers rather than ready values are held, so each lookup happens when a fragment is
  // injected, not when this injector is built.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AddressBookEntryPoint> addressBookEntryPointProvider;

  public ShippingQuotesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.addressBookEntryPointProvider = addressBookEntryPointProvider;
  }

  public static MembersInjector<ShippingQuotesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider) {
    return new ShippingQuotesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, addressBookEntryPointProvider);
  }

  @Override
  public void injectMembers(ShippingQuotesFragment instance) {
    // The superclass field is set by BaseFragment_MembersInjector, which keeps the base fragment's
    // own field-setting rule in one place for all its subclasses.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAddressBookEntryPoint(instance, addressBookEntryPointProvider.get());
  }

  // These static setters write one field with no provider involved, so a caller that already holds
  // a value can use them. Because they assign the field directly, the fragment's field must be
  // visible within this package.
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes.ShippingQuotesFragment.viewModelFactory")
  public static void injectViewModelFactory(ShippingQuotesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.shippingquotes.ShippingQuotesFragment.addressBookEntryPoint")
  public static void injectAddressBookEntryPoint(ShippingQuotesFragment instance,
      AddressBookEntryPoint addressBookEntryPoint) {
    instance.addressBookEntryPoint = addressBookEntryPoint;
  }
}
