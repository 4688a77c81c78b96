/*
 * Injects AddPrescriptionPatientSelectorFragment using providers for a DispatchingAndroidInjector
 * and a ViewModelProvider.Factory. The base member is routed through
 * BaseBottomSheetDialogFragment_MembersInjector rather than the BaseFragment helper the other
 * fragment injectors use, which matches this fragment's different base class. After that, the
 * factory is written directly into the viewModelFactory field, which therefore cannot be private.
 * Nothing is resolved until injectMembers is called.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.patientlist;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddPrescriptionPatientSelectorFragment_MembersInjector implements MembersInjector<AddPrescriptionPatientSelectorFragment> {
  /**
   * Kept unresolved; get() runs on each injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddPrescriptionPatientSelectorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddPrescriptionPatientSelectorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddPrescriptionPatientSelectorFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The bottom-sheet base member must be set before the subclass field, mirroring the class
   * hierarchy. A failure in the factory provider leaves the fragment with only its android
   * injector.
   */
  @Override
  public void injectMembers(AddPrescriptionPatientSelectorFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static entry point that lets a component assign the factory without an injector instance. The
   * annotation names the exact target field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.addprescription.ui.patientlist.AddPrescriptionPatientSelectorFragment.viewModelFactory")
  public static void injectViewModelFactory(AddPrescriptionPatientSelectorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
