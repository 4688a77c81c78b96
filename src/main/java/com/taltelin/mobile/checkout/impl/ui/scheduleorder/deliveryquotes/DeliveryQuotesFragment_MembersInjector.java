/*
 * Fills the four injectable fields of a DeliveryQuotesFragment. These are the Android injector
 * kept by the base fragment, a ViewModelProvider.Factory, a GroupedQuoteTimeAdapter and an
 * AddressBookEntryPoint. injectMembers draws one value from each provider per call and assigns it
 * through a static setter. It starts with the base-class field and then sets the three fields
 * declared on the fragment itself. Each static setter names its target field in an annotation, so
 * it can also be called on its own.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.addressbook.AddressBookEntryPoint;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.GroupedQuoteTimeAdapter;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeliveryQuotesFragment_MembersInjector implements MembersInjector<DeliveryQuotesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the value for the fragment field named deliveryTimeAdapter, even though the type is
   * GroupedQuoteTimeAdapter.
   */
  private final Provider<GroupedQuoteTimeAdapter> deliveryTimeAdapterProvider;

  private final Provider<AddressBookEntryPoint> addressBookEntryPointProvider;

  public DeliveryQuotesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GroupedQuoteTimeAdapter> deliveryTimeAdapterProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deliveryTimeAdapterProvider = deliveryTimeAdapterProvider;
    this.addressBookEntryPointProvider = addressBookEntryPointProvider;
  }

  public static MembersInjector<DeliveryQuotesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GroupedQuoteTimeAdapter> deliveryTimeAdapterProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider) {
    return new DeliveryQuotesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, deliveryTimeAdapterProvider, addressBookEntryPointProvider);
  }

  @Override
  public void injectMembers(DeliveryQuotesFragment instance) {
    // The base field is set first, then the view model factory, the adapter and the address book
    // entry point, each from a single get() call. This order is visible only if a provider has
    // side effects.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeliveryTimeAdapter(instance, deliveryTimeAdapterProvider.get());
    injectAddressBookEntryPoint(instance, addressBookEntryPointProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes.DeliveryQuotesFragment.viewModelFactory")
  public static void injectViewModelFactory(DeliveryQuotesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the adapter field directly with no null check, and a second call replaces the earlier
   * adapter.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes.DeliveryQuotesFragment.deliveryTimeAdapter")
  public static void injectDeliveryTimeAdapter(DeliveryQuotesFragment instance,
      GroupedQuoteTimeAdapter deliveryTimeAdapter) {
    instance.deliveryTimeAdapter = deliveryTimeAdapter;
  }

  /**
   * Same pattern as the other setters: a plain assignment, so a null entry point is stored as
   * given.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes.DeliveryQuotesFragment.addressBookEntryPoint")
  public static void injectAddressBookEntryPoint(DeliveryQuotesFragment instance,
      AddressBookEntryPoint addressBookEntryPoint) {
    instance.addressBookEntryPoint = addressBookEntryPoint;
  }
}
