/*
 * Sets the injected fields of a RefillsOrderConfirmationDialog for Dagger, holding a provider for
 * the android injector and one for the ViewModelProvider.Factory. injectMembers resolves both each
 * time it runs, hands the first to the BaseDialogFragment injector for the field the dialog
 * inherits, and stores the second in the dialog's own viewModelFactory field.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.confirmation;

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
public final class RefillsOrderConfirmationDialog_MembersInjector implements MembersInjector<RefillsOrderConfirmationDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RefillsOrderConfirmationDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RefillsOrderConfirmationDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RefillsOrderConfirmationDialog_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RefillsOrderConfirmationDialog instance) {
    // The base class field goes first and the dialog's own field second; a throw from either get
    // call leaves the fields after it untouched.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Being static, this lets other code set only viewModelFactory with a factory it already holds;
  // the annotation names that field in full.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.refills.ui.confirmation.RefillsOrderConfirmationDialog.viewModelFactory")
  public static void injectViewModelFactory(RefillsOrderConfirmationDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
