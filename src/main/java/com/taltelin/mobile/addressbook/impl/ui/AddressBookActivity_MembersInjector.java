/*
 * Fills the injected fields of AddressBookActivity from three providers held since construction.
 * injectMembers asks each provider for one value per call. It first sets the android injector
 * through BaseActivity_MembersInjector, then sets the view-model factory and the entry point
 * directly. The static inject methods each write a single field, so they can be called one at a
 * time without building this object.
 */
package com.taltelin.mobile.addressbook.impl.ui;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressBookActivity_MembersInjector implements MembersInjector<AddressBookActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<AddressBookEntryPoint> addressBookEntryPointProvider;

  public AddressBookActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.addressBookEntryPointProvider = addressBookEntryPointProvider;
  }

  // Static equivalent of the constructor; it only stores the providers and fetches nothing until
  // injectMembers runs.
  public static MembersInjector<AddressBookActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider) {
    return new AddressBookActivity_MembersInjector(androidInjectorProvider, vmFactoryProvider, addressBookEntryPointProvider);
  }

  // Runs the base-class step before the activity's own fields. A provider that throws stops the
  // sequence and leaves the later fields unset.
  @Override
  public void injectMembers(AddressBookActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAddressBookEntryPoint(instance, addressBookEntryPointProvider.get());
  }

  // Assigns the field directly, so vmFactory must stay visible to this package; the annotation
  // records which field this method fills.
  @InjectedFieldSignature("com.taltelin.mobile.addressbook.impl.ui.AddressBookActivity.vmFactory")
  public static void injectVmFactory(AddressBookActivity instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  // Same pattern for addressBookEntryPoint: a plain assignment with no null check.
  @InjectedFieldSignature("com.taltelin.mobile.addressbook.impl.ui.AddressBookActivity.addressBookEntryPoint")
  public static void injectAddressBookEntryPoint(AddressBookActivity instance,
      AddressBookEntryPoint addressBookEntryPoint) {
    instance.addressBookEntryPoint = addressBookEntryPoint;
  }
}
