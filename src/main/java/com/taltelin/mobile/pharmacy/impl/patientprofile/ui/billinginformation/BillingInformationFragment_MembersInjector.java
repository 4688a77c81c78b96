/*
 * Sets the injectable fields of a BillingInformationFragment. injectMembers draws a value from
 * each stored provider at call time and assigns it. The Android injector is delegated to the
 * bottom-sheet base class's injector, and viewModelFactory is written directly. Because values are
 * fetched per call and not cached here, repeated injections may see whatever the providers return
 * at that moment.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.billinginformation;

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
public final class BillingInformationFragment_MembersInjector implements MembersInjector<BillingInformationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BillingInformationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BillingInformationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BillingInformationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The order matters: the superclass field is filled first, then the fragment's own view model
   * factory, the same sequence used for the other bottom-sheet fragments.
   */
  @Override
  public void injectMembers(BillingInformationFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A direct field write, so the fragment's viewModelFactory must not be private. The static form
   * lets the same assignment be reused by callers that supply their own factory.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.patientprofile.ui.billinginformation.BillingInformationFragment.viewModelFactory")
  public static void injectViewModelFactory(BillingInformationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
