/*
 * Fills the two injectable fields of AddPrescriptionConfirmationDialog. The Android injector is
 * set through the BaseDialogFragment injector's helper, and the ViewModelProvider.Factory through
 * this class's own static method. injectMembers() fetches one value from each stored provider per
 * call, in that order. None of the BasePharmacyActivity fields apply here, so no PharmacyUtil,
 * Build or configuration component is injected.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.confirmation;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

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
public final class AddPrescriptionConfirmationDialog_MembersInjector implements MembersInjector<AddPrescriptionConfirmationDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Providers are stored as given and only asked for values inside injectMembers(), so a null
  // provider fails there, not here.
  public AddPrescriptionConfirmationDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddPrescriptionConfirmationDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddPrescriptionConfirmationDialog_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddPrescriptionConfirmationDialog instance) {
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly, so it must not be private in AddPrescriptionConfirmationDialog.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.addprescription.ui.confirmation.AddPrescriptionConfirmationDialog.viewModelFactory")
  public static void injectViewModelFactory(AddPrescriptionConfirmationDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
