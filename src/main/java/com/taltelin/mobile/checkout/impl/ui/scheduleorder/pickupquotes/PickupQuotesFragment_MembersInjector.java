/*
 * Fills the injectable fields of a PickupQuotesFragment from three stored providers, following
 * Dagger's MembersInjector contract. Each injectMembers call takes one value from each provider
 * and writes it into the instance in a fixed order: first the Android injector, then the
 * view-model factory, then the pickup-time adapter. The static inject methods each set a single
 * field and can be called on their own, for example to set one dependency in a test.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes;

import androidx.lifecycle.ViewModelProvider;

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
public final class PickupQuotesFragment_MembersInjector implements MembersInjector<PickupQuotesFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks them again; whether
   * that gives a new object or a shared one depends on how each provider is bound.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<GroupedQuoteTimeAdapter> pickupTimeAdapterProvider;

  public PickupQuotesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GroupedQuoteTimeAdapter> pickupTimeAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pickupTimeAdapterProvider = pickupTimeAdapterProvider;
  }

  public static MembersInjector<PickupQuotesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GroupedQuoteTimeAdapter> pickupTimeAdapterProvider) {
    return new PickupQuotesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, pickupTimeAdapterProvider);
  }

  @Override
  public void injectMembers(PickupQuotesFragment instance) {
    // The Android injector field is set through the base fragment's own static injector; the two
    // fields declared on this fragment are set by the methods below.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPickupTimeAdapter(instance, pickupTimeAdapterProvider.get());
  }

  /**
   * The annotation names the field this method writes, and the plain assignment requires that
   * field to be accessible from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesFragment.viewModelFactory")
  public static void injectViewModelFactory(PickupQuotesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.PickupQuotesFragment.pickupTimeAdapter")
  public static void injectPickupTimeAdapter(PickupQuotesFragment instance,
      GroupedQuoteTimeAdapter pickupTimeAdapter) {
    instance.pickupTimeAdapter = pickupTimeAdapter;
  }
}
