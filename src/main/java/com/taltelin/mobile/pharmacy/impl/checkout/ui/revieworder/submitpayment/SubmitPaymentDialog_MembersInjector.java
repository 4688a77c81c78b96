/*
 * Fills the two injectable fields of a SubmitPaymentDialog. The constructor stores the providers.
 * injectMembers resolves them and writes the values: the android injector through
 * BaseDialogFragment_MembersInjector, because that field belongs to the dialog's base class, and
 * the view model factory through the static injectViewModelFactory.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.submitpayment;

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
public final class SubmitPaymentDialog_MembersInjector implements MembersInjector<SubmitPaymentDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SubmitPaymentDialog_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubmitPaymentDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubmitPaymentDialog_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubmitPaymentDialog instance) {
    // The base dialog field is set before the subclass field. If this provider throws, the view
    // model factory is never written.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.submitpayment.SubmitPaymentDialog.viewModelFactory")
  public static void injectViewModelFactory(SubmitPaymentDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This writes the field directly, so SubmitPaymentDialog.viewModelFactory must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
