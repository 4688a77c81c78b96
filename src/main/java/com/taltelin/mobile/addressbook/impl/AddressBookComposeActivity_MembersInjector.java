/*
 * Fills the injectable fields of an AddressBookComposeActivity that already exists, since an
 * Android activity is created by the system rather than through a constructor. injectMembers()
 * pulls one value from each of three providers and writes them in a fixed order. The base-activity
 * Android injector goes first, through the base class's own injector, followed by the view-model
 * factory and then the entry point. Each static inject method sets a single field and can be
 * called apart from injectMembers().
 */
package com.taltelin.mobile.addressbook.impl;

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
public final class AddressBookComposeActivity_MembersInjector implements MembersInjector<AddressBookComposeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<AddressBookEntryPoint> addressBookEntryPointProvider;

  public AddressBookComposeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.addressBookEntryPointProvider = addressBookEntryPointProvider;
  }

  public static MembersInjector<AddressBookComposeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider) {
    return new AddressBookComposeActivity_MembersInjector(androidInjectorProvider, vmFactoryProvider, addressBookEntryPointProvider);
  }

  @Override
  public void injectMembers(AddressBookComposeActivity instance) {
    // Base-class fields are set before this class's own, by delegating to the base activity's
    // injector instead of assigning that field here.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAddressBookEntryPoint(instance, addressBookEntryPointProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.addressbook.impl.AddressBookComposeActivity.vmFactory")
  public static void injectVmFactory(AddressBookComposeActivity instance,
      ViewModelProvider.Factory vmFactory) {
    // Because the field is assigned directly, it cannot be private in the activity; it must stay
    // visible to this package for this line to compile.
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.addressbook.impl.AddressBookComposeActivity.addressBookEntryPoint")
  public static void injectAddressBookEntryPoint(AddressBookComposeActivity instance,
      AddressBookEntryPoint addressBookEntryPoint) {
    // The same visibility rule holds for the entry-point field, and the value is stored exactly as
    // passed, with no null check.
    instance.addressBookEntryPoint = addressBookEntryPoint;
  }
}
