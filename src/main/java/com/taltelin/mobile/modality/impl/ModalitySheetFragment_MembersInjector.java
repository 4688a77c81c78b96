/*
 * Fills the injectable fields of an already constructed ModalitySheetFragment rather than building
 * one. injectMembers pulls one value from each of four providers and writes them in a fixed order.
 * The Android injector goes first, through the BaseBottomSheetDialogFragment injector. The view
 * model factory, bootstrap notifier and address book entry point follow, written directly into
 * fields of the fragment. The static inject methods let other code set a single field without a
 * provider.
 */
package com.taltelin.mobile.modality.impl;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.addressbook.AddressBookEntryPoint;
import com.taltelin.mobile.bootstrap.BootstrapNotifier;
import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ModalitySheetFragment_MembersInjector implements MembersInjector<ModalitySheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<AddressBookEntryPoint> addressBookEntryPointProvider;

  // The providers are stored unresolved, and each injectMembers call makes a fresh get on every
  // one. Whether two fragments receive the same objects therefore depends on each provider's
  // scope.
  public ModalitySheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.addressBookEntryPointProvider = addressBookEntryPointProvider;
  }

  // The return type is the MembersInjector interface, so callers depend only on injectMembers and
  // not on this class.
  public static MembersInjector<ModalitySheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<AddressBookEntryPoint> addressBookEntryPointProvider) {
    return new ModalitySheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bootstrapNotifierProvider, addressBookEntryPointProvider);
  }

  @Override
  public void injectMembers(ModalitySheetFragment instance) {
    // The inherited field is set before the fragment's own fields. Those fields are assigned
    // directly, so they must be reachable from this package and cannot be private.
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    injectAddressBookEntryPoint(instance, addressBookEntryPointProvider.get());
  }

  // The annotation records the fully qualified field that this method writes. It must name the
  // same field as the assignment below if the fragment field is renamed.
  @InjectedFieldSignature("com.taltelin.mobile.modality.impl.ModalitySheetFragment.viewModelFactory")
  public static void injectViewModelFactory(ModalitySheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modality.impl.ModalitySheetFragment.bootstrapNotifier")
  public static void injectBootstrapNotifier(ModalitySheetFragment instance,
      BootstrapNotifier bootstrapNotifier) {
    instance.bootstrapNotifier = bootstrapNotifier;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modality.impl.ModalitySheetFragment.addressBookEntryPoint")
  public static void injectAddressBookEntryPoint(ModalitySheetFragment instance,
      AddressBookEntryPoint addressBookEntryPoint) {
    instance.addressBookEntryPoint = addressBookEntryPoint;
  }
}
