/*
 * Fills the injectable fields of an OrderCompleteFragment after it has been created.
 * injectMembers() first sets the inherited Android injector through BaseFragment_MembersInjector.
 * It then writes the checkout navigation helper and the view model factory into the fragment's own
 * fields. The two static inject methods can also be called on their own to set a single field.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.checkout.navigation.CheckoutNavigationHelper;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OrderCompleteFragment_MembersInjector implements MembersInjector<OrderCompleteFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that belongs to the fragment's base class rather than
   * to OrderCompleteFragment itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CheckoutNavigationHelper> checkoutNavigationHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OrderCompleteFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CheckoutNavigationHelper> checkoutNavigationHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.checkoutNavigationHelperProvider = checkoutNavigationHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrderCompleteFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CheckoutNavigationHelper> checkoutNavigationHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OrderCompleteFragment_MembersInjector(androidInjectorProvider, checkoutNavigationHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderCompleteFragment instance) {
    // The base-class field is set before the fragment's own fields. Each of the three providers is
    // read once per injectMembers() call.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCheckoutNavigationHelper(instance, checkoutNavigationHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field written below. The assignment compiles only while
   * OrderCompleteFragment keeps a field of this name and type that this package can reach.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteFragment.checkoutNavigationHelper")
  public static void injectCheckoutNavigationHelper(OrderCompleteFragment instance,
      CheckoutNavigationHelper checkoutNavigationHelper) {
    // Plain assignment: any earlier value is overwritten, and a null argument is stored as is.
    instance.checkoutNavigationHelper = checkoutNavigationHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.completedorder.OrderCompleteFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderCompleteFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
