/*
 * Sets the injected fields of an existing PaymentCardFragment: the Android injector from its base
 * class, a CheckoutNavigationHelper and a ViewModelProvider.Factory. injectMembers takes one value
 * from each provider and writes them in order: base-class field first, then the navigation helper,
 * then the view model factory. Unlike the other fragment injectors here, this one places its extra
 * field ahead of the view model factory.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.checkout.navigation.CheckoutNavigationHelper;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaymentCardFragment_MembersInjector implements MembersInjector<PaymentCardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This helper is held as a provider like the others, so a new value is requested on each
   * injectMembers call.
   */
  private final Provider<CheckoutNavigationHelper> checkoutNavigationHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PaymentCardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CheckoutNavigationHelper> checkoutNavigationHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.checkoutNavigationHelperProvider = checkoutNavigationHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PaymentCardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CheckoutNavigationHelper> checkoutNavigationHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PaymentCardFragment_MembersInjector(androidInjectorProvider, checkoutNavigationHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentCardFragment instance) {
    // The base-class injector field is set before either of this fragment's own fields.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each inject step calls its provider just before writing. If a provider throws, the fields
    // after it stay unset while the earlier ones keep their new values.
    injectCheckoutNavigationHelper(instance, checkoutNavigationHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentCardFragment.checkoutNavigationHelper")
  public static void injectCheckoutNavigationHelper(PaymentCardFragment instance,
      CheckoutNavigationHelper checkoutNavigationHelper) {
    // Both static setters are plain field writes with no checks, so a null value is stored as
    // given.
    instance.checkoutNavigationHelper = checkoutNavigationHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.PaymentCardFragment.viewModelFactory")
  public static void injectViewModelFactory(PaymentCardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
