/*
 * Fills the injectable fields of an existing DigitalReceiptDetailsFragment. injectMembers first
 * hands the DispatchingAndroidInjector to the base-fragment injector and then sets the view model
 * factory through injectViewModelFactory, so the inherited member is set before the fragment's own
 * field. Both providers are resolved again on each injection.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.digitalreceipt;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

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
public final class DigitalReceiptDetailsFragment_MembersInjector implements MembersInjector<DigitalReceiptDetailsFragment> {
  // Resolved per injection and passed on to BaseFragment_MembersInjector, which handles the
  // inherited field.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DigitalReceiptDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DigitalReceiptDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DigitalReceiptDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DigitalReceiptDetailsFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly, so viewModelFactory must stay visible to this package, and making
  // it private would break this assignment. The annotation records the field's full name.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.digitalreceipt.DigitalReceiptDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(DigitalReceiptDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
