/*
 * Fills the injectable fields of an AutoRefillPatientSelectorFragment, a bottom-sheet dialog
 * fragment, from two providers. injectMembers reads each provider once per call. It first hands
 * the Android injector to the bottom-sheet base class's injector helper, then stores the
 * view-model factory in the fragment's own field. A new fragment instance gets fresh provider
 * values, while reusing this injector on the same fragment overwrites both fields.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui.patientlist;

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
public final class AutoRefillPatientSelectorFragment_MembersInjector implements MembersInjector<AutoRefillPatientSelectorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AutoRefillPatientSelectorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AutoRefillPatientSelectorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AutoRefillPatientSelectorFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AutoRefillPatientSelectorFragment instance) {
    // The base bottom-sheet helper is used here instead of the plain fragment helper, because this
    // fragment's inherited injector field lives in the dialog base class.
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.autorefill.ui.patientlist.AutoRefillPatientSelectorFragment.viewModelFactory")
  public static void injectViewModelFactory(AutoRefillPatientSelectorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field assignment, so the fragment's viewModelFactory must be non-private
    // and reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
