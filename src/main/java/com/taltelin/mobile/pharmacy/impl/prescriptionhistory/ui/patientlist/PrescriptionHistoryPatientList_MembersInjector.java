/*
 * Fills the injectable fields of the PrescriptionHistoryPatientList bottom sheet. These are the
 * Android injector declared on its base dialog fragment and the ViewModelProvider.Factory the
 * sheet uses for its view models. Each provider is read only when injectMembers runs, once per
 * injection. The static injectViewModelFactory performs the single field write on its own, so the
 * factory can be assigned without a provider.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.patientlist;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for injecting fields of the {@link PrescriptionHistoryPatientList} class.
 */
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionHistoryPatientList_MembersInjector implements MembersInjector<PrescriptionHistoryPatientList> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Keeps both providers unread; create does the same as this constructor.
   */
  public PrescriptionHistoryPatientList_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PrescriptionHistoryPatientList> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PrescriptionHistoryPatientList_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PrescriptionHistoryPatientList instance) {
    // The base dialog's field is injected first through that base class's own helper, then the
    // subclass field; changing the sheet's base class means changing this call to that base's
    // injector.
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects a value rather than a {@link javax.inject.Provider} of that value into the {@code viewModelFactory} field of an instance
   * of {@code com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatientList}.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatientList.viewModelFactory")
  public static void injectViewModelFactory(PrescriptionHistoryPatientList instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain assignment, so viewModelFactory must not be private; null is stored without
    // any check.
    instance.viewModelFactory = viewModelFactory;
  }
}
