/*
 * Fills the injected fields of an AddPrescriptionDialog that already exists, rather than
 * constructing one. The two providers are captured at construction. injectMembers pulls one value
 * from each and writes them in. The base bottom sheet field is delegated to that class's own
 * injector, and the dialog's view model factory is set through injectViewModelFactory.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.addprescription;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AddPrescriptionDialog_MembersInjector implements MembersInjector<AddPrescriptionDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddPrescriptionDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddPrescriptionDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddPrescriptionDialog_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddPrescriptionDialog instance) {
    // The inherited field is filled before the dialog's own field. Values are fetched from the
    // providers each time injectMembers runs, not when the injector is made.
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.addprescription.AddPrescriptionDialog.viewModelFactory")
  public static void injectViewModelFactory(AddPrescriptionDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly, so viewModelFactory in AddPrescriptionDialog must stay
    // visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
