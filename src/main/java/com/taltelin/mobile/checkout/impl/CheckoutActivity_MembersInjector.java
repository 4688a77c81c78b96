/*
 * Fills the injectable fields of an existing CheckoutActivity. injectMembers reads one value from
 * each of the three providers and writes it into the activity. The Android injector is set through
 * the shared BaseActivity_MembersInjector before the two checkout-specific fields are set. The
 * static inject methods assign fields directly, so those fields must be reachable from this
 * package and cannot be private.
 */
package com.taltelin.mobile.checkout.impl;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.checkout.navigation.CheckoutNavigationHelper;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CheckoutNavigationHelper> checkoutNavigationHelperProvider;

  public CheckoutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CheckoutNavigationHelper> checkoutNavigationHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.checkoutNavigationHelperProvider = checkoutNavigationHelperProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CheckoutNavigationHelper> checkoutNavigationHelperProvider) {
    return new CheckoutActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, checkoutNavigationHelperProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // Each provider is queried once per injectMembers call. Calling injectMembers again on the
    // same activity overwrites all three fields with new provider results.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCheckoutNavigationHelper(instance, checkoutNavigationHelperProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. Because the method is
   * public and static, a caller can set this one field without touching the other two.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.CheckoutActivity.viewModelFactory")
  public static void injectViewModelFactory(CheckoutActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.CheckoutActivity.checkoutNavigationHelper")
  public static void injectCheckoutNavigationHelper(CheckoutActivity instance,
      CheckoutNavigationHelper checkoutNavigationHelper) {
    instance.checkoutNavigationHelper = checkoutNavigationHelper;
  }
}
