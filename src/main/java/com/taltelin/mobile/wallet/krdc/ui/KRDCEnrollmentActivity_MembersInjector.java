/*
 * Fills the injectable fields of a KRDCEnrollmentActivity from three providers. injectMembers
 * first passes the Android injector field to the base activity's injector, then sets the
 * view-model factory and the address-book entry point. The static inject methods let each field be
 * set on its own. The providers are read again on every injection, so this class keeps no values.
 */
package com.taltelin.mobile.wallet.krdc.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.addressbook.AddressBookEntryPoint;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class KRDCEnrollmentActivity_MembersInjector implements MembersInjector<KRDCEnrollmentActivity> {
  /**
   * Source of the dispatching injector. BaseActivity_MembersInjector stores it, not this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AddressBookEntryPoint> addressBookEntryPointProvider;

  public KRDCEnrollmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.addressBookEntryPointProvider = addressBookEntryPointProvider;
  }

  public static MembersInjector<KRDCEnrollmentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider) {
    return new KRDCEnrollmentActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, addressBookEntryPointProvider);
  }

  @Override
  public void injectMembers(KRDCEnrollmentActivity instance) {
    // Sets the base-class field first, so superclass members are injected before the subclass's
    // own fields.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAddressBookEntryPoint(instance, addressBookEntryPointProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.wallet.krdc.ui.KRDCEnrollmentActivity.viewModelFactory")
  public static void injectViewModelFactory(KRDCEnrollmentActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory in KRDCEnrollmentActivity must be visible
    // from this package and cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.wallet.krdc.ui.KRDCEnrollmentActivity.addressBookEntryPoint")
  public static void injectAddressBookEntryPoint(KRDCEnrollmentActivity instance,
      AddressBookEntryPoint addressBookEntryPoint) {
    // Same direct assignment for addressBookEntryPoint. A null from the provider is stored as it
    // is, with no check here.
    instance.addressBookEntryPoint = addressBookEntryPoint;
  }
}
