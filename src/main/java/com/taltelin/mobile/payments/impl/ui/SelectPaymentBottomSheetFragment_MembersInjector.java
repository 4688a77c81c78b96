/*
 * Fills the injected fields of a SelectPaymentBottomSheetFragment from three Dagger providers.
 * injectMembers first sets the Android injector through the base class injector, then the
 * ViewModel factory, then the payment type bundle, and it reads every provider again on each call.
 * The static inject methods write one field each, so other injectors or components can set those
 * fields without building this object.
 */
package com.taltelin.mobile.payments.impl.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.payments.PaymentTypeBundle;
import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SelectPaymentBottomSheetFragment_MembersInjector implements MembersInjector<SelectPaymentBottomSheetFragment> {
  /**
   * Supplies the injector that the base bottom sheet class receives; it is set through that
   * class's own injector, not through a method here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PaymentTypeBundle> paymentTypeBundleProvider;

  public SelectPaymentBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PaymentTypeBundle> paymentTypeBundleProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.paymentTypeBundleProvider = paymentTypeBundleProvider;
  }

  public static MembersInjector<SelectPaymentBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PaymentTypeBundle> paymentTypeBundleProvider) {
    return new SelectPaymentBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, paymentTypeBundleProvider);
  }

  /**
   * The base class field is set before the subclass fields, and each provider.get runs on every
   * call, so scoping decides whether fragments share instances.
   */
  @Override
  public void injectMembers(SelectPaymentBottomSheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPaymentTypeBundle(instance, paymentTypeBundleProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must be reachable from this package and must
   * not be private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.payments.impl.ui.SelectPaymentBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(SelectPaymentBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct write for paymentTypeBundle, which also relies on package-level access to the
   * field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.payments.impl.ui.SelectPaymentBottomSheetFragment.paymentTypeBundle")
  public static void injectPaymentTypeBundle(SelectPaymentBottomSheetFragment instance,
      PaymentTypeBundle paymentTypeBundle) {
    instance.paymentTypeBundle = paymentTypeBundle;
  }
}
