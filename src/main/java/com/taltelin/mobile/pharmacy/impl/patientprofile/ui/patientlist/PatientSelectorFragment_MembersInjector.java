/*
 * Fills the injectable fields of a PatientSelectorFragment, a bottom-sheet fragment like the
 * allergies and billing screens. injectMembers takes one value from each provider when called. The
 * Android injector goes into the inherited field through the bottom-sheet base injector, and the
 * view model factory goes into the fragment's own viewModelFactory field. The providers are stored
 * at construction but not touched until injection, so the same injector can be reused across
 * fragment instances.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.patientlist;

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
public final class PatientSelectorFragment_MembersInjector implements MembersInjector<PatientSelectorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PatientSelectorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PatientSelectorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PatientSelectorFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The inherited field is assigned before the subclass's own field, so base-class setup is in
   * place first.
   */
  @Override
  public void injectMembers(PatientSelectorFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain field assignment, so viewModelFactory must be accessible from this package. Static, so
   * it can be invoked with an already-obtained factory and no injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.patientprofile.ui.patientlist.PatientSelectorFragment.viewModelFactory")
  public static void injectViewModelFactory(PatientSelectorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
